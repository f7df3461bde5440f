/*
 * One page of the header carousel. newInstance stores the image URL in the arguments bundle, and
 * onCreateView reads it back and hands it to the shared image loader with the application's banner
 * display options.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;

/**
 * 头部轮播中的一张图片
 */
public class HeaderImageFragment extends AbsFragment {

    public static HeaderImageFragment newInstance(String url) {
        HeaderImageFragment fragment = new HeaderImageFragment();
        Bundle args = new Bundle();
        // Keeping the URL in the arguments rather than a field lets it survive when the system
        // recreates the fragment from saved state.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_header, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.header_image);
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), image, FrameApplication.getBannerOptions());
        return view;
    }
}
