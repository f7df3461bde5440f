/*
 * Plain stand-in for the Baidu map overlay helpers (com.baidu.mapapi.overlayutil): a route drawn as
 * a start marker, a marker per step and an end marker.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's overlays, which also draw the path line, this adds only markers: start, each
 * step's entrance and end; no steps gives none.
 */
abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {
    private L route;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(L route) {
        this.route = route;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<Marker> getOverlayOptions() {
        List<Marker> markers = new ArrayList<>();
        if (route == null || route.getAllStep().isEmpty()) {
            return markers;
        }
        List<? extends RouteStep> steps = route.getAllStep();
        markers.add(new Marker(steps.get(0).getEntrance().getLocation(), getStartMarker()));
        for (RouteStep step : steps) {
            markers.add(new Marker(step.getEntrance().getLocation(), null));
        }
        markers.add(new Marker(steps.get(steps.size() - 1).getExit().getLocation(), getTerminalMarker()));
        return markers;
    }
}
