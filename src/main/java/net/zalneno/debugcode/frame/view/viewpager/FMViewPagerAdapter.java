/*
 * Serves a fixed list of fragments to a ViewPager by position. FragmentPagerAdapter keeps the
 * fragments it creates in the FragmentManager and detaches them, rather than destroying them, when
 * they leave the screen.
 */
package net.zalneno.debugcode.frame.view.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组Fragment作为ViewPager的页面
 */
public class FMViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public FMViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // The list is held, not copied, so later changes to it change the pages.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
