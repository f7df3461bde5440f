/*
 * Hosts three news tabs in a pager that a radio group switches, and updates counts in the visible
 * tab after an article screen returns. initialize creates the tabs in a fixed order. Selecting a
 * page checks the matching button, and checking a button moves the pager without animation.
 * onActivityResult reads the counts from the returned intent and passes them to updateNewsInfo.
 * That method updates the matching item in the visible fragment's list through its adapter.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class DeepReadMainActivity extends BaseActivity {

    /**
     * With ACTION_PV only the read total changes. With ACTION_PV_AND_DISCUSS the comment total
     * changes as well.
     */
    public static final int ACTION_PV = 0, ACTION_PV_AND_DISCUSS = 1;
    /** 深读 */
    public static final int ACTIVE_DEEP_READ = 1;
    /** 浅读 */
    public static final int ACTIVE_SHALLOW_READ = 2;
    /** 内地 */
    public static final int ACTIVE_LOCAL_READ = 3;
    @Bind(R.id.oneButton)
    RadioButton lowRead;
    @Bind(R.id.twoButton)
    RadioButton heRead;
    @Bind(R.id.threeButton)
    RadioButton localRead;
    @Bind(R.id.winedPager)
    NoScollViewPager pager;
    @Bind(R.id.winedTypeGroup)
    RadioGroup readTypeGroup;
    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Page index 0–2 matches the list order here and the button order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Examines only the first fragment whose user-visible hint is set, and stops after it whether
     * or not an item matched. It also stops if that fragment is neither reading type. For example,
     * action 1, id 42, read 10 and comment 3 set both counts on the first item with id 42; action
     * 0 sets only the read total.
     */
    public void updateNewsInfo(int action, int newsContentId, int readTotal, int commentTotal) {
        for (Fragment fragment : fragments) {
            // 检测可视fragment
            if (!fragment.getUserVisibleHint()) {
                continue;
            }

            List<News> newses = null;
            BaseAdapter adapter = null;
            if (fragment instanceof DeepReadFragment) {
                newses = ((DeepReadFragment) fragment).getDataSource();
                adapter = ((DeepReadFragment) fragment).getNewsAdapter();
            } else if (fragment instanceof FastReadFragment) {
                newses = ((FastReadFragment) fragment).getDataSource();
                adapter = ((FastReadFragment) fragment).getNewsAdapter();
            }

            if (newses == null || adapter == null) {
                break;
            }

            for (News news : newses) {
                if (news.getNewsContentId() == newsContentId) {
                    news.setReadTotal(readTotal);
                    if (action == ACTION_PV_AND_DISCUSS) {
                        news.setCommentTotal(commentTotal);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            break;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_deep_three_item;
    }

    @Override
    protected void initialize() {
        ButterKnife.bind(this);
        lowRead.setText(getString(R.string.read));
        heRead.setText(getString(R.string.s_read));
        localRead.setText(getString(R.string.local));

        fragments.add(FastReadFragment.newReadFragment(ACTIVE_DEEP_READ));
        fragments.add(DeepReadFragment.newReadFragment(ACTIVE_SHALLOW_READ));
        fragments.add(FastReadFragment.newReadFragment(ACTIVE_LOCAL_READ));
        // A limit equal to the tab count keeps all three fragments alive, so each list stays
        // loaded across page changes.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reflects a page change, including a swipe, on the matching button.
                switch (position) {
                    case 0:
                        lowRead.setChecked(true);
                        break;
                    case 1:
                        heRead.setChecked(true);
                        break;
                    case 2:
                        localRead.setChecked(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        readTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.oneButton:
                        // false switches pages immediately, without a smooth scroll.
                        pager.setCurrentItem(0, false);
                        break;
                    case R.id.twoButton:
                        pager.setCurrentItem(1, false);
                        break;
                    case R.id.threeButton:
                        pager.setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 1 with flag 2. A flag of 0 or a missing flag returns early, and
        // any other flag does nothing. Count extras that are missing default to 0.
        if (resultCode == 1) {
            int flag = data.getIntExtra("flag", 0);
            if (flag == 0) {
                return;
            }

            if (flag == 2) {
                int action = data.getIntExtra("action", 0);
                int newsContentId = data.getIntExtra("newsContentId", 0);
                int readTotal = data.getIntExtra("readTotal", 0);
                int commentTotal = data.getIntExtra("commentTotal", 0);
                updateNewsInfo(action, newsContentId, readTotal, commentTotal);
            }
        }
    }
}
