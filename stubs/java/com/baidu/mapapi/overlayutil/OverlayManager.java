/*
 * Plain stand-in for the Baidu map overlay helpers (com.baidu.mapapi.overlayutil): an overlay puts
 * its markers on the map it was given and takes them off again.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    private final List<Marker> added = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<Marker> getOverlayOptions();

    public void addToMap() {
        removeFromMap();
        added.addAll(getOverlayOptions());
        baiduMap.markers.addAll(added);
    }

    public void removeFromMap() {
        baiduMap.markers.removeAll(added);
        added.clear();
    }

    public void zoomToSpan() {
        if (!added.isEmpty()) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(added.get(0).position));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return added.contains(marker);
    }
}
