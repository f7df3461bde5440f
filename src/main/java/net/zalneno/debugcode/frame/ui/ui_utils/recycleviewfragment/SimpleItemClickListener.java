/*
 * Gives long click an empty body so subclasses need implement only onItemClick.
 */
package net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment;

import android.view.View;

public abstract class SimpleItemClickListener<T> implements RecycleItemClickListener<T> {
    public void onItemLongClick(View view, int position, IFragmentAdapter<T> datas) {

    }
}
