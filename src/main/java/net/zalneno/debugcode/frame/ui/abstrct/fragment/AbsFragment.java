/*
 * freshUI runs on every resume while the fragment is shown and each time it becomes unhidden, so a
 * hidden fragment is not refreshed until it is shown again.
 */
package net.zalneno.debugcode.frame.ui.abstrct.fragment;

import android.support.v4.app.Fragment;

/**
 * 所有Fragment的基类: isVisible 记录是否正在显示; 显示时(恢复或重新显示)调用 freshUI 刷新界面
 */
public abstract class AbsFragment extends Fragment {
    /**
     * Starts as true so that the first onResume refreshes. onHiddenChanged is not called for a
     * fragment that was never hidden.
     */
    protected boolean isVisible = true;

    /**
     * 子类需要时覆写, 刷新界面数据
     */
    public void freshUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            freshUI();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            freshUI();
        }
    }
}
