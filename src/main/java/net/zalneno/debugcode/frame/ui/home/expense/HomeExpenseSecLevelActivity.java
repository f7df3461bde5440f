/*
 * Hosts four ticket list pages for one activity, switched by a radio group. Each page is a
 * HomeExpenseFragment with the same activity id but a different order and sort. The title and
 * activity id come from the launching intent, and the action-bar item opens the user's own tickets
 * only when the user is logged in.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

public class HomeExpenseSecLevelActivity extends RootActivity implements	RadioGroup.OnCheckedChangeListener {
	private List<Fragment> fragments;
	private ViewPager pager;
	private int activeId;
	@Override
	protected int getContentResId() {
		return R.layout.head_of_home_expense_sec_level;
	}

	@Override
	@SuppressLint("NewApi")
	protected void createMenu(Menu menu) {
		// setShowAsAction exists only from API 11, so older versions add the item without it.
		if (Build.VERSION.SDK_INT >= 11)
			menu.add(getString(R.string.mine_expense)).setShowAsAction(
					MenuItem.SHOW_AS_ACTION_ALWAYS);
		else
			menu.add(getString(R.string.mine_expense));
	}

	@Override
	protected void init() {
		title.setText(getIntent().getStringExtra("active"));

		((RadioGroup) findViewById(R.id.orderGroup))
				.setOnCheckedChangeListener(this);
		pager = (ViewPager) findViewById(R.id.expensePager);
		// With four pages, a limit of 4 keeps every other page alive while the user switches tabs.
		pager.setOffscreenPageLimit(4);
		// The id defaults to 0 when the extra is absent, and with type 0 every page also refreshes
		// the stored activity list on each load.
		activeId = getIntent().getIntExtra("activeId", 0);
		fragments = new ArrayList<Fragment>();
		fragments.add(HomeExpenseFragment.getExpenseFragment(activeId, "a.createtime", "asc"));
		fragments.add(HomeExpenseFragment.getExpenseFragment(activeId, "distance", "asc"));
		fragments.add(HomeExpenseFragment.getExpenseFragment(activeId, "a.facevalue", "asc"));
		fragments.add(HomeExpenseFragment.getExpenseFragment(activeId, "a.buycount", "desc"));
		pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (FrameApplication.getUser_2().isLogin())
			startActivity(new Intent(this, HomeMyExpenseActivity.class));

		// Returns true whether or not the user is logged in, so a tap while logged out is consumed
		// with no action.
		return true;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each button maps to the page at the same index in fragments, so the order of additions
		// in init must match; pages switch without animation.
		switch (checkedId) {
		case R.id.orderDefault:
			pager.setCurrentItem(0, false);
			break;
		case R.id.orderFar:
			pager.setCurrentItem(1, false);
			break;
		case R.id.orderZhe:
			pager.setCurrentItem(2, false);
			break;
		case R.id.orderMore:
			pager.setCurrentItem(3, false);
			break;
		default:
			break;
		}
	}

}
