/*
 * Plain stand-in for the Baidu map SDK's route search (com.baidu.mapapi), a route server that is
 * not rebuilt: it answers on the main thread from the two nodes it was given, with the straight
 * distance between them. Driving and walking give one route of one step; transit gives two routes
 * (a walk to the stop, then a bus line). Without an end node it answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Each search builds its whole result at once and posts it; destroy() before the post runs drops
 * the answer, and every search call returns true.
 */
public class RoutePlanSearch {
    private static final int WALK_TO_STOP = 200;
    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Haversine on a 6371000 m sphere; points 0.01° of latitude apart give 1112 m.
     */
    static int metres(PlanNode a, PlanNode b) {
        double lat1 = Math.toRadians(a.location.latitude);
        double lat2 = Math.toRadians(b.location.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.location.longitude - a.location.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static <T extends RouteStep> T step(T step, PlanNode from, PlanNode to, String instructions) {
        step.entrance = new RouteNode(from.location);
        step.exit = new RouteNode(to.location);
        step.instructions = instructions;
        step.distance = metres(from, to);
        return step;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int d = metres(option.from, option.to);
            DrivingRouteLine line = new DrivingRouteLine();
            // Time is d/10 seconds, so 1112 m drives in 111 s; walking uses d*10/12, giving 926 s.
            line.addStep(step(new DrivingRouteLine.DrivingStep(), option.from, option.to, "驾车" + d + "米到达终点"), d, d / 10);
            result.lines.add(line);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (option.from == null || option.to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int d = metres(option.from, option.to);
            WalkingRouteLine line = new WalkingRouteLine();
            line.addStep(step(new WalkingRouteLine.WalkingStep(), option.from, option.to, "步行" + d + "米到达终点"), d, d * 10 / 12);
            result.lines.add(line);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (option.from == null || option.to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int d = metres(option.from, option.to);
            for (int n = 1; n <= 2; n++) {
                TransitRouteLine line = new TransitRouteLine();
                // The walk step starts and ends at the origin, so its own distance is 0 while the
                // line adds 200*n metres.
                TransitRouteLine.TransitStep walk = step(new TransitRouteLine.TransitStep(), option.from, option.from,
                        "步行" + WALK_TO_STOP * n + "米");
                walk.stepType = TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING;
                line.addStep(walk, WALK_TO_STOP * n, WALK_TO_STOP * n * 10 / 12);
                TransitRouteLine.TransitStep bus = step(new TransitRouteLine.TransitStep(), option.from, option.to,
                        "乘坐" + n + "路到达终点");
                bus.stepType = TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE;
                bus.vehicleInfo = new TransitRouteLine.VehicleInfo(n + "路", d / 800 + n);
                line.addStep(bus, d, d / 5);
                result.lines.add(line);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    private void post(final Runnable answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    answer.run();
                }
            }
        });
    }
}
