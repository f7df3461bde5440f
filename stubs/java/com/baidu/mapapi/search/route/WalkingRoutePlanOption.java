/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode node) {
        from = node;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode node) {
        to = node;
        return this;
    }
}
