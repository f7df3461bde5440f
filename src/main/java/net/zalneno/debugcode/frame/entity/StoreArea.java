/*
 * Store area entry filled by Gson from upper-case JSON keys (ID, NAME, COUNT, CITYID, EMAPID). It
 * also carries a UI field, click, that starts as "up".
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreArea implements Serializable {
    @SerializedName("ID")
    public int id;
    @SerializedName("NAME")
    public String name;
    @SerializedName("COUNT")
    public String count;
    @SerializedName("CITYID")
    public int cityId;
    @SerializedName("EMAPID")
    public String emapId;

    /**
     * No SerializedName, so Gson fills it only from a key named click; otherwise it keeps "up".
     */
    public String click = "up";

    /**
     * The no-arg constructor lets Gson build instances through it, so the "up" default on click is
     * applied.
     */
    public StoreArea() {
    }

    /**
     * Also leaves click at "up".
     */
    public StoreArea(int id, String name, String count, int cityId, String emapId) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.cityId = cityId;
        this.emapId = emapId;
    }
}
