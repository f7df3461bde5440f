/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WAKLING
        }

        TransitRouteStepType stepType;
        VehicleInfo vehicleInfo;

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }
    }

    public static class VehicleInfo {
        final String title;
        final int passStationNum;

        VehicleInfo(String title, int passStationNum) {
            this.title = title;
            this.passStationNum = passStationNum;
        }

        public String getTitle() {
            return title;
        }

        public int getPassStationNum() {
            return passStationNum;
        }
    }
}
