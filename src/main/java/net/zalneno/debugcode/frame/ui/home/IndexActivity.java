/*
 * The home screen, with a bottom bar of six tabs and one fragment per tab, only one of them
 * visible at a time. Checking a tab maps its radio id to an index in TABS and calls show. show
 * hides the current fragment, then either adds the tab's fragment on first use, tagged "tab" plus
 * the index, or shows the one already added. tab looks a fragment up by that tag when the array
 * slot is empty, so fragments restored by the fragment manager are reused and not added twice.
 * Results from screens opened by the tabs are routed to the read tab or the brand-ad tab.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.widget.RadioGroup;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.home.bigAd.BigAdvertiseFragment;
import net.zalneno.debugcode.frame.ui.home.read.DeepReadMainFragment;
import net.zalneno.debugcode.frame.ui.mine.MineFragent;
import net.zalneno.debugcode.frame.util.cache.Prefer;

/**
 * 首页: 底部标签栏, 每个标签一个Fragment, 同一时间只显示一个
 */
public class IndexActivity extends RootActivityNoTitle implements RadioGroup.OnCheckedChangeListener {
    /**
     * The index of a radio id here is also the slot in fragments, the tag suffix and the case in
     * newTab, so tab_read is 1 and tab_big_ad is 4 everywhere.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_read, R.id.tab_active, R.id.tab_crowdfunding,
            R.id.tab_big_ad, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // 屏幕宽高, 各界面按它排列
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Prefer.put("device_width", metrics.widthPixels);
        Prefer.put("device_height", metrics.heightPixels);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.index_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking the home tab fires onCheckedChanged, and that is what adds the first fragment.
        tabs.check(R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                show(i);
            }
        }
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            current.setUserVisibleHint(false);
            transaction.hide(current);
        }
        if (tab(index) == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.index_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // 与ViewPager一样告诉标签页它是否可见, 列表页在可见时才加载
        fragments[index].setUserVisibleHint(true);
        current = fragments[index];
        transaction.commit();
    }

    /**
     * The tabs' screens answer with result 1 and a flag: 1 a brand ad whose points were collected,
     * 2 an article read; the tab that listed it is brought up to date.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Any other flag, including the default 0 when the extra is missing, leaves every tab
            // untouched.
            int flag = data.getIntExtra("flag", 0);
            if (flag == 1) {
                ((BigAdvertiseFragment) tab(4)).updateDataSource(data.getIntExtra("adId", 0));
            } else if (flag == 2) {
                ((DeepReadMainFragment) tab(1)).updateNewsInfo(data.getIntExtra("action", 0),
                        data.getIntExtra("newsContentId", 0), data.getIntExtra("readTotal", 0),
                        data.getIntExtra("commentTotal", 0));
            }
        }
    }

    private Fragment tab(int index) {
        // After a restart the array is empty, but the fragment manager may still hold the tab
        // under its tag; looking it up first avoids adding a second copy.
        if (fragments[index] == null) {
            fragments[index] = getSupportFragmentManager().findFragmentByTag("tab" + index);
        }
        return fragments[index];
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new DeepReadMainFragment();
            case 2:
                return new LocalActiveFragment();
            case 3:
                return new CrowdfundingFragment();
            case 4:
                return new BigAdvertiseFragment();
            // Index 5, tab_mine, is served by the default case.
            default:
                return new MineFragent();
        }
    }
}
