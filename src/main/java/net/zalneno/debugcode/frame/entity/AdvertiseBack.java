/*
 * Wraps the ad list returned by the ad request and exposes only that list.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;

public class AdvertiseBack extends ItemModel {
    private List<Advertise> list;

    public List<Advertise> getList() {
        return list;
    }
}
