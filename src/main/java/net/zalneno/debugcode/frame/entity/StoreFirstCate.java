package net.zalneno.debugcode.frame.entity;

/**
 * 商户一级分类; click 为下拉菜单中的选中状态
 */
public class StoreFirstCate extends ItemModel {
    private int cateId;
    private String name;

    public int getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    public String click;
}
