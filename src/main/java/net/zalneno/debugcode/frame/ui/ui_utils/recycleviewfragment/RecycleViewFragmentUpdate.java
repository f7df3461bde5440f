/*
 * Two ways to load a list: replace every item, or append.
 */
package net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment;

import java.util.List;

public interface RecycleViewFragmentUpdate<T> {
    void updateNew(List<T> dataSource);

    void updateAppend(List<T> dataSource);
}
