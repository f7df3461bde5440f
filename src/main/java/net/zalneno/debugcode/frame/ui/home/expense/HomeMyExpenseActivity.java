/*
 * Shows the user's own tickets in four pages, one MyExpenseFragment for each use status from 0 to
 * 3, switched by a radio group without page animation.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

public class HomeMyExpenseActivity extends RootActivity implements
		RadioGroup.OnCheckedChangeListener {
	@Override
	protected int getContentResId() {
		
		return R.layout.head_of_home_my_expense;
	}

	private List<Fragment> fragments;
	private ViewPager pager;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The page indexes 0 to 3 equal the status passed to each fragment, so the buttons, the
		// pages and the order of additions in init must stay aligned.
		switch (checkedId) {
		case R.id.noUse:
			pager.setCurrentItem(0, false);
			break;
		case R.id.alreadyUse:
			pager.setCurrentItem(1, false);
			break;
		case R.id.alreadyLate:
			pager.setCurrentItem(2, false);
			break;
		case R.id.all:
			pager.setCurrentItem(3, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void init() {
		((RadioGroup) findViewById(R.id.myExpenseGroup)).setOnCheckedChangeListener(this);
		pager = (ViewPager) findViewById(R.id.myExpensePager);
		// With four pages, a limit of 4 keeps every page alive while switching.
		pager.setOffscreenPageLimit(4);
		fragments = new ArrayList<Fragment>();
		fragments.add(MyExpenseFragment.getInstance(0));
		fragments.add(MyExpenseFragment.getInstance(1));
		fragments.add(MyExpenseFragment.getInstance(2));
		fragments.add(MyExpenseFragment.getInstance(3));
		pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(),
				fragments));
	}

}
