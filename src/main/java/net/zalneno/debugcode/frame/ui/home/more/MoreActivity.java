package net.zalneno.debugcode.frame.ui.home.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

/**
 * 更多: 每项打开一个功能界面
 */
public class MoreActivity extends RootActivity implements AdapterView.OnItemClickListener {
    private static final String[] NAMES = {"兑换中心", "广告列表", "俱乐部", "乐生活", "摇一摇", "欢乐抢", "消费券",
            "排行榜", "同城活动", "一元众筹", "幸运抽奖"};
    private static final Class<?>[] SCREENS = {ChangeActivity.class, AdvertiseListActivity.class, ClubActivity.class,
            StoreActivity.class, ShakeActivity.class, HappyGrabListActivity.class, HomeExpenseActivity.class,
            RankListActivity.class, LocalActiveActivity.class, CrowdfundingActivity.class, LuckyDrawListActivity.class};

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
        startActivity(new Intent(this, SCREENS[position]));
    }
}
