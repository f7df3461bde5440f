/*
 * Screen with three tabs of gift lists. init binds the views, fills a ViewPager with three
 * MyWinedFragment pages for statuses 0 to 2, and keeps the RadioGroup and the pager in step in
 * both directions. The fragments push their totals back through setWinedNum. A result code of 1
 * reloads the first page.
 */
package net.zalneno.debugcode.frame.ui.home;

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
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

public class MyWinedActivity extends RootActivity {
	@Bind(R.id.winedTypeGroup)
	RadioGroup winedTypeGroup;
	@Bind(R.id.oneButton)
	RadioButton noUseBtn;
	@Bind(R.id.twoButton)
	RadioButton alreadyUseBtn;
	@Bind(R.id.threeButton)
	RadioButton alreadyLateBtn;
	@Bind(R.id.winedPager)
	ViewPager pager;
	/**
	 * The index of each fragment equals the status passed to newInstance; the list is kept so
	 * onActivityResult can reach page 0.
	 */
	private List<Fragment> fragments;

	@Override
	protected int getContentResId() {
		return R.layout.activity_home_mywined;
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);
		// A limit of 3 keeps all three pages alive, so switching tabs does not rebuild a fragment
		// or reload its list.
		pager.setOffscreenPageLimit(3);
		fragments = new ArrayList<>();
		fragments.add(MyWinedFragment.newInstance(0));
		fragments.add(MyWinedFragment.newInstance(1));
		fragments.add(MyWinedFragment.newInstance(2));
		pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(),fragments));
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				//nothing to do
			}

			// Checking a button fires the group listener below, which asks for the page already
			// shown. setChecked on a checked button and setCurrentItem on the current page both do
			// nothing, so the two listeners do not loop.
			@Override
			public void onPageSelected(int position) {
				switch (position){
					case 0:
						noUseBtn.setChecked(true);
						break;
					case 1:
						alreadyUseBtn.setChecked(true);
						break;
					case 2:
						alreadyLateBtn.setChecked(true);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				//nothing to do
			}
		});
		winedTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
					case R.id.oneButton:
						// Passing false jumps to the page without the scroll animation.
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

	/**
	 * Called by the fragments after each successful load. Each string resource is a format that
	 * takes its count as the single argument.
	 */
	public void setWinedNum(int noUse,int alreadyUse,int outDate){
		noUseBtn.setText(getString(R.string.no_use,noUse));
		alreadyUseBtn.setText(getString(R.string.already_use,alreadyUse));
		alreadyLateBtn.setText(getString(R.string.already_late,outDate));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any resultCode of 1 triggers this, whatever the requestCode. Only page 0 is reloaded,
		// the tab whose unused gifts open a detail screen for result.
		if(resultCode == 1){
			MyWinedFragment winedFragment = (MyWinedFragment) fragments.get(0);
			winedFragment.reLoadListData();
		}
	}
}
