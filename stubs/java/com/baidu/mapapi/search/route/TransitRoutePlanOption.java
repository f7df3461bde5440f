/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode node) {
        from = node;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode node) {
        to = node;
        return this;
    }

    String city;

    public TransitRoutePlanOption city(String value) {
        city = value;
        return this;
    }
}
