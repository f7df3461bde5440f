/*
 * Gson maps the upper-case JSON keys ID and NAME onto cateId and name through @SerializedName.
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 商户一级分类; click 为下拉菜单中的选中状态
 */
public class StoreFirstCate extends ItemModel {
    @SerializedName("ID")
    private int cateId;
    @SerializedName("NAME")
    private String name;

    public int getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    public String click;
}
