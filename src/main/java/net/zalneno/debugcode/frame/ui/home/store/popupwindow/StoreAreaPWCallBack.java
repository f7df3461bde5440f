/*
 * Callback through which StoreAreaPW reports a chosen area or no choice.
 */
package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

public interface StoreAreaPWCallBack {
    /*
     * 列表筛选条件值
       *
       * param 值标题，值
         */
    void sortReturn(String name, int id);


    /*
    * 点击屏幕，并且未选择下拉项时，重设之间保留值
    */
    void noSelect();
}
