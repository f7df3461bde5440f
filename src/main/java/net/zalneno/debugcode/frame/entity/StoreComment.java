/*
 * A store comment that Gson fills from upper-case JSON keys: store id, account, nickname, content,
 * an integer score in vall and the add time as a string.
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreComment implements Serializable {

    @SerializedName("STOREID")
    public int storeid;
    @SerializedName("YHZH")
    public String account;
    @SerializedName("NC")
    public String name;
    @SerializedName("CONTENT")
    public String content;
    @SerializedName("VALL")
    public int vall;
    @SerializedName("ADDTIME")
    public String addtime;
    @SerializedName("STORENAME")
    public String storeName;

}
