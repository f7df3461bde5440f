/*
 * Builds an image banner inside an existing header view: one HeaderImageFragment per URL in
 * dataSource goes into a ViewPager through FMViewPagerAdapter, and one RadioButton dot per URL
 * goes into a RadioGroup. All the work happens in the constructor and the object keeps no fields;
 * the page-change listener holds the dot list and checks the dot whose index matches the selected
 * page.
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

public class PicturesHeader {
	
	/**
	 * Width and height of each dot in pixels, passed straight to the RadioGroup layout params.
	 */
	private static int DOT_SIZE = 12;

	/**
	 * @param context
	 * @param headerView	顶部view
	 * @param dataSource	数据源
	 * @param fm			fragmentmanager
	 * @param isSquare		是否正方形
	 */
    public PicturesHeader(Context context, View headerView, List<String> dataSource, FragmentManager fm, boolean isSquare) {
        ViewPager mViewPager = (ViewPager) headerView.findViewById(R.id.image_viewpager);
        if(isSquare){
        	int screen_width = Prefer.getInt("device_width", 0);
        	// Square mode sets both sides to the width read under "device_width"; the new
        	// FrameLayout params replace whatever the layout gave the pager.
        	mViewPager.setLayoutParams(new FrameLayout.LayoutParams(screen_width, screen_width));
        }
        RadioGroup radioGroup = (RadioGroup) headerView.findViewById(R.id.radio_group);

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DOT_SIZE,DOT_SIZE);
        params.setMargins(5, 0, 5, 0);

        final ArrayList<RadioButton> dots = new ArrayList<RadioButton>();
        for(int i=0;i<dataSource.size();i++){
        	final RadioButton button = new RadioButton(context);
            // Ids run 0 to size-1, so a dot's id equals its page index and check(v.getId())
            // selects the matching dot.
            button.setId(i);
            button.setTextSize(0);
            // An empty drawable and zero text size hide the stock radio circle and label, leaving
            // only the selector background as the dot.
            button.setButtonDrawable(new StateListDrawable());
            button.setBackgroundResource(R.drawable.banner_radiobutton_selector);
            if(dataSource.size() == 1){
            	// With a single image the dot is hidden; INVISIBLE still keeps its space in the
            	// row.
            	button.setVisibility(View.INVISIBLE);
            }
            button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((RadioGroup)v.getParent()).check(v.getId());
				}
			});
            radioGroup.addView(button, i, params);
            dots.add(button);
        }
        
        
        for (String url : dataSource) {
        	fragmentList.add(HeaderImageFragment.newInstance(url));
        }


        mViewPager.setAdapter(new FMViewPagerAdapter(fm, fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Pages and dots are both built from dataSource in the same order, so the page
				// position indexes the right dot.
				dots.get(position).setChecked(true);
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
        
        // Marks the first dot as the starting state; skipped when dataSource is empty, where
        // get(0) would throw.
        if(dots.size()>0){
        	dots.get(0).setChecked(true);
        }
    }
}
