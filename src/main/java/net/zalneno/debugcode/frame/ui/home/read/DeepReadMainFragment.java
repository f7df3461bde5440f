/*
 * Hosts three news lists in a custom pager behind a three-button radio group, and keeps the
 * checked button and the shown page in step in both directions. onCreateView binds the views and
 * inserts a title bar above the content. It also fills the child fragment list, which belongs to
 * the fragment and not to the view, so a later view on the same instance reuses those children.
 * updateNewsInfo pushes new read and comment counts into the list of the visible child and
 * refreshes that child's adapter.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

/**
 * The type Deep read main fragment.
 */
public class DeepReadMainFragment extends AbsFragment {
	/**
	 * The constant ACTIVE_DEEP_READ.
	 */
	public static final int ACTIVE_DEEP_READ = 1;
	/**
	 * The constant ACTIVE_SHALLOW_READ.
	 */
	public static final int ACTIVE_SHALLOW_READ = 2;
	/**
	 * The constant ACTIVE_LOCAL_READ.
	 */
	public static final int ACTIVE_LOCAL_READ = 3;

	/**
	 * The Pager.
	 */
	@Bind(R.id.winedPager)
	NoScollViewPager pager;

	/**
	 * The Low read.
	 */
	@Bind(R.id.oneButton)
	RadioButton lowRead;

	/**
	 * The He read.
	 */
	@Bind(R.id.twoButton)
	RadioButton heRead;

	/**
	 * The Local read.
	 */
	@Bind(R.id.threeButton)
	RadioButton localRead;

	/**
	 * The Read type group.
	 */
	@Bind(R.id.winedTypeGroup)
	RadioGroup readTypeGroup;

	/**
	 * The Root layout.
	 */
	@Bind(R.id.rootLayout)
	LinearLayout rootLayout;


	/**
	 * Holds the child pages in pager order: index 0 is the first button, 1 the second, 2 the
	 * third.
	 */
	private List<Fragment> fragments = new ArrayList<>();


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deep, null);
		// ButterKnife must run first, because rootLayout, the buttons, the group and the pager
		// stay null until it fills them.
		ButterKnife.bind(this, view);
		LinearLayout titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.title_layout, null);
		TextView titelView = (TextView) titleLayout.findViewById(R.id.title);
		titelView.setText(getString(R.string.kxw));
		// Index 0 puts the title bar in front of the children already in rootLayout.
		rootLayout.addView(titleLayout, 0);
		lowRead.setText(getString(R.string.read));
		heRead.setText(getString(R.string.s_read));
		localRead.setText(getString(R.string.local));
		// The emptiness check stops a second onCreateView from adding another three children to
		// the same list.
		if (fragments.isEmpty()) {
			// Type numbers 1, 2 and 3 become each child's newsTypeId filter. Pages 0 and 2 are
			// FastReadFragment and page 1 is a DeepReadFragment.
			fragments.add(FastReadFragment.newReadFragment(1));
			fragments.add(DeepReadFragment.newReadFragment(2));
			fragments.add(FastReadFragment.newReadFragment(3));
		}

		// The limit equals the page count (3), so every page is kept once it is created and keeps
		// its loaded list across tab switches.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setAdapter(new FMViewPagerAdapter(getChildFragmentManager(), fragments));
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Mirrors a page change into the radio group. Checking a button also fires the
				// group listener below, which then asks for the page already shown.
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
						// The false argument switches pages without the scroll animation.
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
		return view;
	}

	/**
	 * Update news info.
	 *
	 * @param action         the action
	 * @param newsContentId  the news content id
	 * @param readTotal      the read total
	 * @param commentTotal   the comment total
	 */
	public void updateNewsInfo(int action, int newsContentId, int readTotal, int commentTotal) {
		// Only the first child whose user-visible hint is true is searched. The outer break ends
		// the loop whether or not a match was found, and if no child reports visible, nothing
		// changes.
		for (Fragment fragment : fragments) {
			List<News> newses = null;
			BaseAdapter adapter = null;
			if (fragment.getUserVisibleHint()) {
				if (fragment instanceof DeepReadFragment) {
					newses = ((DeepReadFragment) fragment).getDataSource();
					adapter = ((DeepReadFragment) fragment).getNewsAdapter();
				} else if (fragment instanceof FastReadFragment) {
					newses = ((FastReadFragment) fragment).getDataSource();
					adapter = ((FastReadFragment) fragment).getNewsAdapter();
				}
				if (newses != null && adapter != null) {
					for (News news : newses) {
						// Only the first item with this content id is changed. Its read total is
						// always replaced; its comment total is replaced only for
						// ACTION_PV_AND_DISCUSS (1) and not for ACTION_PV (0).
						if (news.getNewsContentId() == newsContentId) {
							news.setReadTotal(readTotal);
							if (action == ACTION_PV_AND_DISCUSS) {
								news.setCommentTotal(commentTotal);
							}
							// The refresh comes after the counts are set, so the redrawn row shows
							// the new numbers. It runs only when a match was found.
							adapter.notifyDataSetChanged();
							break;
						}
					}
				}
				break;
			}
		}
	}


	/**
	 * The constant ACTION_PV.
	 */
	public static final int ACTION_PV = 0;
	/**
	 * The constant ACTION_PV_AND_DISCUSS.
	 */
	public static final int ACTION_PV_AND_DISCUSS = 1;
}
