/*
 * A list of feature entries. NAMES gives the row titles shown through a simple ArrayAdapter, and
 * SCREENS gives the activity opened for the same position, so both arrays must keep the same
 * length and order. A click starts that activity, except that positions from FIRST_MEMBER_ENTRY on
 * open only when the current user is logged in.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.crowdfunding.CrowdfundingActivity;
import net.zalneno.debugcode.frame.ui.home.LocalActiveActivity;
import net.zalneno.debugcode.frame.ui.home.RankListActivity;
import net.zalneno.debugcode.frame.ui.home.ShakeActivity;
import net.zalneno.debugcode.frame.ui.home.StoreActivity;
import net.zalneno.debugcode.frame.ui.home.expense.HomeExpenseActivity;
import net.zalneno.debugcode.frame.ui.home.happyGrab.HappyGrabListActivity;
import net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyDrawListActivity;
import net.zalneno.debugcode.frame.ui.mine.MineCrowdfundingActivity;
import net.zalneno.debugcode.frame.ui.mine.MineExpenseActivity;
import net.zalneno.debugcode.frame.ui.mine.MinePrivilegeActivity;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineWinNoteListActivity;

/**
 * 更多: 每项打开一个功能界面
 */
public class MoreActivity extends RootActivity implements AdapterView.OnItemClickListener {
    /**
     * Each title lines up with the screen class at the same index in SCREENS; e.g. index 11,
     * "我的众筹", opens MineCrowdfundingActivity.
     */
    private static final String[] NAMES = {"兑换中心", "广告列表", "俱乐部", "乐生活", "摇一摇", "欢乐抢", "消费券",
            "排行榜", "同城活动", "一元众筹", "幸运抽奖", "我的众筹", "我的中奖", "我的消费券", "我的特权"};
    private static final Class<?>[] SCREENS = {ChangeActivity.class, AdvertiseListActivity.class, ClubActivity.class,
            StoreActivity.class, ShakeActivity.class, HappyGrabListActivity.class, HomeExpenseActivity.class,
            RankListActivity.class, LocalActiveActivity.class, CrowdfundingActivity.class, LuckyDrawListActivity.class,
            MineCrowdfundingActivity.class, MineWinNoteListActivity.class, MineExpenseActivity.class, MinePrivilegeActivity.class};
    /** The entries from here on are a member's own, opened as the mine tab opens its entries: after the log-in check. */
    private static final int FIRST_MEMBER_ENTRY = 11;

    @Override
    protected int getContentResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        ListView list = (ListView) findViewById(R.id.more_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because of the short-circuit, the user is never consulted for positions 0 to 10. For
        // positions 11 to 14, when isLogin returns false, this method starts no screen.
        if (position < FIRST_MEMBER_ENTRY || FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(this, SCREENS[position]));
    }
}
