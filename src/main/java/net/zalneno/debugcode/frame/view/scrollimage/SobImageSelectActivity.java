/*
 * Shows full-screen images in a ViewPager, one page per address in the string array carried by the
 * starting intent. Each page is an ImageView created on demand and filled asynchronously by
 * Universal Image Loader with the app's full display options. The pager removes a page's view when
 * it drops that page. Tapping any image finishes the activity.
 */
package net.zalneno.debugcode.frame.view.scrollimage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;

/**
 * 全屏翻看图片: 图片地址在 "bu" 中的 "mImageArray"; 点图片关闭
 */
public class SobImageSelectActivity extends RootActivityNoTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // Both the bundle extra and the array must be present; if either is missing, this line or
        // getCount fails with a NullPointerException.
        final String[] urls = getIntent().getBundleExtra("bu").getStringArray("mImageArray");
        ViewPager pager = (ViewPager) findViewById(R.id.image_select_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so a comparison by
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(SobImageSelectActivity.this);
                // The image loads in the background and appears in the view when it arrives.
                ImageLoader.getInstance().displayImage(urls[position], image, FrameApplication.getFullOptions());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The discarded page's view is removed rather than kept for reuse, since every
                // page gets a fresh ImageView.
                container.removeView((View) object);
            }
        });
    }
}
