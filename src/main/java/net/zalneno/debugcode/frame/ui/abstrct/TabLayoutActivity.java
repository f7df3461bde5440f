/*
 * Implements init by inflating the tab layout into rootView and connecting a ViewPager to a
 * TabLayout. Subclasses supply the page titles and the fragments. The two lists are matched by
 * position, so they must have the same order, with at least as many titles as fragments.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecyclerViewFragment;

/**
 * 标签页: 每个标签一个RecyclerViewFragment, 标题与页面按同一顺序
 */
public abstract class TabLayoutActivity extends RootActivity2 {
	protected TabLayout tabLayout;
	protected ViewPager viewPager;

	@Override
	protected void init() {
		LinearLayout root = (LinearLayout) findViewById(R.id.rootView);
		getLayoutInflater().inflate(R.layout.activity_tab_layout, root, true);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.tabPager);
		final List<String> titles = getTabTitles();
		final List<RecyclerViewFragment> fragments = getFragmentInstances();
		// The off-screen limit equals the page count, so every page is kept alive. With 3 tabs,
		// none is destroyed while the user swipes.
		viewPager.setOffscreenPageLimit(fragments.size());
		// The adapter returns the same fragment instances from the captured list and never creates
		// new ones.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// If there are fewer titles than fragments, titles.get throws
				// IndexOutOfBoundsException.
				return titles.get(position);
			}
		});
		// Called after setAdapter, so the tabs are built from the adapter's page titles.
		tabLayout.setupWithViewPager(viewPager);
	}

	@NonNull
	protected abstract List<String> getTabTitles();

	@NonNull
	protected abstract List<RecyclerViewFragment> getFragmentInstances();
}
