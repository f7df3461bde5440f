/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.search.core;

public class RouteStep {
    public RouteNode entrance;
    public RouteNode exit;
    public String instructions;
    public int distance;

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getDistance() {
        return distance;
    }
}
