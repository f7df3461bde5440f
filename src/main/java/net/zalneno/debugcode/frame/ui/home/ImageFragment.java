/*
 * Shows one picture in the welcome layout. getInstance stores the path in the arguments under
 * "picPath", and onCreateView reads it back and loads the image through ImageLoader with the app's
 * full display options.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;

/**
 * 欢迎页图片
 */

public class ImageFragment extends Fragment
{
    /**
     * The path goes into the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static ImageFragment getInstance(String picPath)
    {
        ImageFragment f = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("picPath",picPath);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.activity_welcome, null);
        ImageView img = (ImageView) rootView.findViewById(R.id.welcomeImageAd);
        ImageLoader.getInstance().displayImage(getArguments().get("picPath").toString(), img, FrameApplication.getFullOptions());
        return rootView;
    }

}
