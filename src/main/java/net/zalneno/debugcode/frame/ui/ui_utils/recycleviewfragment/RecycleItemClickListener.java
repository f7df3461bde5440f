/*
 * Receives item clicks and long clicks, with the position and the adapter holding the data.
 */
package net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment;

import android.view.View;

public interface RecycleItemClickListener<T> {

    // 长按
    void onItemLongClick(View view, int position, IFragmentAdapter<T> datas);

    // 点击
    void onItemClick(View view, int position, IFragmentAdapter<T> datas);
}
