/*
 * Shows the activity_mine_privilege layout with no further setup, since init is empty.
 */
package net.zalneno.debugcode.frame.ui.mine;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;

/**
 * 我的特权
 *
 */
public class MinePrivilegeActivity extends RootActivity {
    @Override
    protected int getContentResId() {
        return R.layout.activity_mine_privilege;
    }

    @Override
    protected void init() {

    }
}
