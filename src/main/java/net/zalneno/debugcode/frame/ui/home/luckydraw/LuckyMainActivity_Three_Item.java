/*
 * Shows three pages in a NoScollViewPager: a RedPacketFragment, then two LuckyTicketFragment lists
 * for the GOOD and CASH categories. A RadioGroup of three buttons acts as tabs. Selecting a page
 * checks its button, and checking a button switches the pager without animation, so the two stay
 * in step. A result code 1 from a launched screen marks the matching HappyGrab in the red packet
 * page as grabbed today.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class LuckyMainActivity_Three_Item extends BaseActivity {

	@Bind(R.id.winedPager) NoScollViewPager pager;

	private List<Fragment> fragments = new ArrayList<>();

	@Bind(R.id.threeButton)
	RadioButton localRead;

	@Bind(R.id.twoButton)
	RadioButton heRead;

	@Bind(R.id.oneButton)
	RadioButton lowRead;

	@Bind(R.id.winedTypeGroup)
	RadioGroup readTypeGroup;


	private RedPacketFragment redPacketFragment;

	@Override protected int getContentResId() {
		return R.layout.fragment_deep_three_item;
	}

	@Override protected void initialize() {
		ButterKnife.bind(this);

		// Labels follow page order: oneButton is page 0, twoButton page 1 and threeButton page 2,
		// the same mapping both listeners use.
		lowRead.setText(getString(R.string.cash_lottery));
		heRead.setText(getString(R.string.coupon_lottery));
		localRead.setText(getString(R.string.real_money));

		fragments.add(redPacketFragment = new RedPacketFragment());

		LuckyTicketFragment cashLucky = LuckyTicketFragment.getInstance(LuckyDrawListActivity.GOOD);
		fragments.add(cashLucky);

		LuckyTicketFragment lucky = LuckyTicketFragment.getInstance(LuckyDrawListActivity.CASH);
		fragments.add(lucky);

		// A limit equal to the page count, three, keeps all pages attached instead of rebuilding
		// them on each switch.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Positions outside 0 to 2 match no case and leave the buttons as they are.
				switch (position){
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
						// Passing false skips the scroll animation; when onPageSelected checks a
						// button, this asks for the page already shown.
						pager.setCurrentItem(0,false);
						break;
					case R.id.twoButton:
						pager.setCurrentItem(1,false);
						break;
					case R.id.threeButton:
						pager.setCurrentItem(2,false);
						break;
				}
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			// Matches by ad id, 0 if the extra is absent, and marks only the first matching entry
			// in the red packet page.
			long adId = data.getLongExtra("adId", 0);
			for (HappyGrab g : redPacketFragment.getDataSource()) {
				if (g.getAdid() == adId) {
					g.setTodayGrabed(true);
					break;
				}
			}
		}
	}
}
