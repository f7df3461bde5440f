/*
 * Receives the sort menu's outcome: a chosen name and value pair, or no choice.
 */
package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

/**
 * 排序下拉菜单的回调: 选中一项, 或关闭时未选择
 */
public interface StoreSortPWCallBack {
    void sortReturn(String sortName, String sortValue);

    void noSelect();
}
