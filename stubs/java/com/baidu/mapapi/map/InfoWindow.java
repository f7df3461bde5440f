/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and route server that is not
 * rebuilt: the members the app calls.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public final View view;
    public final LatLng position;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
    }
}
