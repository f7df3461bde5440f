/*
 * Shows two lists of the user's draw notes in a pager driven by a radio group, with the first tab
 * for cash packets and the second for coupon draws. initialize binds the views, hides the middle
 * button, builds two LuckDrawNoteFragment pages and links the pager and the group in both
 * directions. Swiping checks the matching button, and checking a button moves the pager to its
 * page without animation.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class MineLuckDrawActivity extends BaseActivity {

    private List<Fragment> fragments = new ArrayList<>();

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

    @Override
    protected int getContentResId() {
        return R.layout.fragment_deep;
    }

    @Override
    protected void initialize() {
        ButterKnife.bind(this);
        lowRead.setText(getString(R.string.cash_packet));
        heRead.setVisibility(View.GONE);
        localRead.setText(getString(R.string.coupon_lottery));

        // Page 0 is created with argument 1 and page 1 with argument 0; they pair with the first
        // and third buttons in onPageSelected and onCheckedChanged.
        fragments.add(LuckDrawNoteFragment.getInstance(1));
        fragments.add(LuckDrawNoteFragment.getInstance(0));
        // A limit equal to the page count keeps both fragments alive while switching.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // setChecked triggers onCheckedChanged, which asks for the page that is
                        // already showing.
                        lowRead.setChecked(true);
                        break;
                    case 1:
                        localRead.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });
        readTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // twoButton is hidden, so only these two ids move the pager; any other id is
                // ignored.
                switch (checkedId) {
                    case R.id.oneButton:
                        pager.setCurrentItem(0, false);
                        break;
                    case R.id.threeButton:
                        pager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
