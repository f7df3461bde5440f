/*
 * The user's province, city and district, each as an area code and a name, which Gson maps from
 * upper-case JSON keys. All six values are strings, codes included.
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

public class UserAreaData {
    @SerializedName("SHENGEMAP")
    public String provinceId;//':'320000',
    @SerializedName("SHENGEMAPNAME")
    public String provinceName;//':'江苏',
    @SerializedName("SHIEMAP")
    public String cityId;//':'320100',
    @SerializedName("SHIEMAPNAME")
    public String cityName;//':'南京',
    @SerializedName("QUEMAP")
    public String areaId;//':'320113',
    @SerializedName("QUEMAPNAME")
    public String areaName;//':'栖霞'
}
