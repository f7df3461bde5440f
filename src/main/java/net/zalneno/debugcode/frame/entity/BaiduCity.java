/*
 * A city record with rank fixed at 1; the constructor fills every public field, including the
 * inherited pinyi.
 */
package net.zalneno.debugcode.frame.entity;

public class BaiduCity extends BaiduBase {
    public String name;
    public int citycode;
    public int cityId;
    public int leaf;

    public BaiduCity(String name, String pinyi, int citycode, int cityId, int leaf) {
        this.leaf = leaf;
        this.rank = 1;
        this.name = name;
        this.pinyi = pinyi;
        this.citycode = citycode;
        this.cityId = cityId;
    }
}
