/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
