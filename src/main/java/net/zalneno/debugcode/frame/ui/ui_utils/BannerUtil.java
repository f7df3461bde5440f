/*
 * Drives an image banner: a gallery of images loaded from path strings, with a row of radio
 * buttons as page indicators. The constructor finds both views in the given root and links
 * selection so that the indicator follows the gallery. notifyAdapter replaces the path list,
 * refreshes the adapter, rebuilds one indicator per path and resets both to the first item.
 */
package net.zalneno.debugcode.frame.ui.ui_utils;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.LowFlingGallery;

public class BannerUtil {

    private GalleryAdapter adapter;
    /**
     * Starts empty so the adapter reports zero items before the first notifyAdapter call.
     */
    private List<String> pagerDataSource = new ArrayList<>();
    private LowFlingGallery gallery;
    private RadioGroup radioGroup;
    private Context context;

    public BannerUtil(Context context, View rootView) {
        this.context = context;
        gallery = (LowFlingGallery) rootView.findViewById(R.id.gallery);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);

        adapter = new GalleryAdapter();

        gallery.setAdapter(adapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the radio group holding one button per gallery item in the same order,
                // as notifyAdapter builds them.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 更新Banner
     */
    public void notifyAdapter(List<String> paths) {
        // Keeps the caller's list itself, so later changes to that list reach the adapter.
        this.pagerDataSource = paths;
        adapter.notifyDataSetChanged();
        radioGroup.removeAllViews();
        // Each indicator is 12 by 12 pixels with 5 pixels of space on either side.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(12, 12);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < paths.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // Zero text size and an empty drawable hide the usual circle and label, leaving the
            // selector background as the visible indicator.
            radioButton.setTextSize(0f);
            radioButton.setButtonDrawable(new StateListDrawable());
            radioButton.setBackgroundResource(R.drawable.banner_radiobutton_selector);
            // A lone image gets an invisible indicator; it is still added, so position 0 still
            // maps to a child.
            if (paths.size() == 1) {
                radioButton.setVisibility(View.INVISIBLE);
            }
            radioGroup.addView(radioButton, i, layoutParams);
        }
        // Checks the first indicator and jumps to the first image without animation; an empty list
        // selects nothing.
        if (radioGroup.getChildCount() > 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            gallery.setSelection(0, false);
        }

    }

    private class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pagerDataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // Inflates a fresh header view on each call and starts loading its path with the app's
            // banner display options.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_image_header, parent, false);
            ImageView newsImage = (ImageView) view.findViewById(R.id.header_image);
            ImageLoader.getInstance().displayImage(pagerDataSource.get(position), newsImage, FrameApplication.getBannerOptions());
            return view;
        }
    }
}
