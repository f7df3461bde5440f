/*
 * Builds the same kind of image banner as a reusable object: loadPager fills a header view's
 * ViewPager with one HeaderImageFragment per URL and its RadioGroup with one dot per URL. The dot
 * list is a field, so loadPager can be called again with new data, and the page listener reads
 * whichever dots the latest load built.
 */
package net.zalneno.debugcode.frame.view.viewpager;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.HeaderImageFragment;
import net.zalneno.debugcode.frame.util.cache.Prefer;

public class ViewPagerHeader {
	
	private int DOT_SIZE = 12;
	/**
	 * Cleared and refilled by each loadPager; a dot's index matches its page index.
	 */
	private ArrayList<RadioButton> dots = new ArrayList<RadioButton>();

	/**
	 * @param context
	 * @param headerView	顶部view
	 * @param dataSource	数据源
	 * @param fm			fragmentmanager
	 * @param isSquare		是否正方形
	 */
    public void loadPager(final Context context, View headerView, ArrayList<String> dataSource, FragmentManager fm, boolean isSquare) {
        ViewPager mViewPager = (ViewPager) headerView.findViewById(R.id.image_viewpager);
        if(isSquare){
        	// Square mode sets both sides to the width read under "device_width", replacing the
        	// pager's layout params with FrameLayout ones.
        	int screen_width = Prefer.getInt("device_width", 0);
        	mViewPager.setLayoutParams(new FrameLayout.LayoutParams(screen_width, screen_width));
        }
        RadioGroup radioGroup = (RadioGroup) headerView.findViewById(R.id.radio_group);

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DOT_SIZE,DOT_SIZE);
        params.setMargins(5, 0, 5, 0);

        // Clearing both the list and the group first keeps a second load from stacking new dots
        // after the old ones.
        dots.clear();
        radioGroup.removeAllViews();
        for(int i=0;i<dataSource.size();i++){
        	final RadioButton button = new RadioButton(context);
            // Ids run 0 to size-1, matching page indexes.
            button.setId(i);
            button.setTextSize(0);
            // An empty drawable and zero text size hide the radio circle and label, leaving only
            // the selector background.
            button.setButtonDrawable(new StateListDrawable());
            button.setBackgroundResource(R.drawable.banner_radiobutton_selector);
            if(dataSource.size() == 1){
            	button.setVisibility(View.INVISIBLE);
            }
            dots.add(button);
            radioGroup.addView(button, i, params);
        }
        
        // First dot starts checked; skipped for empty data, where get(0) would throw.
        if(dots.size()>0){
        	dots.get(0).setChecked(true);
        }
        
        for (String url : dataSource) {
        	fragmentList.add(HeaderImageFragment.newInstance(url));
        }


        mViewPager.setAdapter(new FMViewPagerAdapter(fm, fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// These dots get no click handler here; they only follow the pager's selected
				// page.
				dots.get(position).setChecked(true);
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
        
        
    }
}
