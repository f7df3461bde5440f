package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

/**
 * firstCateReturn may fire several times before secondCateReturn or noSelect ends the popup.
 */
public interface StoreCatePWCallBack {
    /*
     * 列表筛选条件一级分类值
       *
       * param 标题，一级分类值
         */
    void firstCateReturn(String name, int id);

    /*
     * 列表筛选条件二级分类值
       *
       * param 一级分类标题，一级分类值
       * param 二级分类标题，二级分类值
         */
    void secondCateReturn(String firstName, int firstId, String secondName, int secondId);

    /*
     * 点击屏幕，并且未选择下拉项时，重设之间保留值
     */
    void noSelect();
}
