/*
 * Shows a fragment with a ViewPager of images built from a URL array, with a row of dot indicators
 * beneath it. newInstance stores the array in the arguments bundle, and onCreateView reads it back
 * and calls loadtopImage. loadtopImage creates one ImageView and one dot per URL up front. The
 * adapter hands out those same views, and the page listener moves the focused dot to match.
 * Tapping any image opens SobImageSelectActivity with the whole URL array.
 */
package net.zalneno.debugcode.frame.view.scrollimage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;

public class PublicScrollImageFM extends Fragment {

    private ViewPager viewPager;// 页卡内容
    private List<ImageView> mImageViews;// 滑动的图片集合

    private String[] mImageUrls;// 图片url
    private LinearLayout viewid;
    private List<View> dots;
    private FrameLayout frameLayout;
    private int currentItem = 0; // 当前图片的索引号

    /**
     * Instances must come from here, since onCreateView reads the array from these arguments under
     * the key mImageUrls.
     */
    public static PublicScrollImageFM newInstance(String[] mImageUrls) {
        PublicScrollImageFM model = new PublicScrollImageFM();
        Bundle bu = new Bundle();
        bu.putStringArray("mImageUrls", mImageUrls);
        model.setArguments(bu);
        return model;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mImageUrls = this.getArguments().getStringArray("mImageUrls");
        // With a null root, the XML root's own layout parameters are not applied to the inflated
        // view.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_public_scroll_image, null);
        viewPager = (ViewPager) view.findViewById(R.id.public_vp);
        frameLayout = (FrameLayout) view.findViewById(R.id.public_vp_f);
        viewid = (LinearLayout) view.findViewById(R.id.public_viewid);
        loadtopImage();
        return view;
    }

    /**
     * 设置顶部图片信息
     */
    public void loadtopImage() {
        mImageViews = new ArrayList<ImageView>();
        for (int i = 0; i < mImageUrls.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            // Empty or null entries show a local placeholder. Only images loaded from a URL get
            // the FIT_XY scale type.
            if (!TextUtils.isEmpty(mImageUrls[i])) {
                ImageLoader.getInstance().displayImage(mImageUrls[i], imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView.setImageResource(R.mipmap.public_default_pic_big);
            }
            imageView.setOnClickListener(new imagesOnclick());
            mImageViews.add(imageView);

        }
        dots = new ArrayList<View>();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pager area is set to a third of the screen height; for example, 640 px on a 1920 px
        // screen.
        int height = dm.heightPixels;
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height / 3));

        // 加载小点操作
        if (mImageUrls != null && mImageUrls.length > 0) {
            for (int i = 0; i < mImageUrls.length; i++) {
                // 添加小点点
                View view = new View(getActivity());
                // Each dot is a 10×10 px view with 3 px on each side, so each one takes up 16 px
                // across the row.
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                        10, 10);
                param.leftMargin = 3;
                param.rightMargin = 3;
                view.setLayoutParams(param);
                view.setBackgroundResource(R.drawable.shop_info_dot_normal);
                dots.add(view);
                viewid.addView(view);
            }
        }
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnPageChangeListener(new MyPageChangeListener());

        getResources();
        // The first dot is highlighted to match page 0, which is where oldPosition in the listener
        // also starts.
        if (!dots.isEmpty()) {
            dots.get(0).setBackgroundResource(
                    R.drawable.shop_info_dot_focused);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The private child fragment manager field of the support Fragment is set to null
            // through reflection. If the field is not found or cannot be set, the error is
            // rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 填充ViewPager页面的适配器
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count equals the URL count, which matches the sizes of mImageViews and
            // dots.
            return mImageUrls.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added and returned as the page key, so isViewFromObject can
            // compare by identity. destroyItem removes the view from the container, but the list
            // keeps it for when the page is instantiated again.
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Viewpager的监听器
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        //记录前一个item的位置
        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // Page and dot indices match because one dot was made per URL. oldPosition lets only
            // the previously focused dot be reset.
            currentItem = index;
            dots.get(oldPosition).setBackgroundResource(
                    R.drawable.shop_info_dot_normal);
            dots.get(index).setBackgroundResource(
                    R.drawable.shop_info_dot_focused);
            oldPosition = index;
        }
    }

    public class imagesOnclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Every image opens the same screen with the full array under mImageArray, wrapped in
            // a bundle stored as the extra bu. The tapped position is not passed.
            Intent intent = new Intent(getActivity(),
                    SobImageSelectActivity.class);
            Bundle bu = new Bundle();
            bu.putStringArray("mImageArray", mImageUrls);
            intent.putExtra("bu", bu);
            startActivity(intent);
        }
    }
}
