/*
 * Shows one image, loaded by path through Universal Image Loader, with a download percentage over
 * it while it loads. getInstance stores the path in the arguments, and onCreateView reads it back,
 * binds the views and starts the load. The progress overlay hides on completion, failure or
 * cancellation, and the progress listener writes the current percentage into its text.
 */
package net.zalneno.debugcode.frame.ui.ui_utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import net.zalneno.debugcode.frame.R;

public class ADImageFragment extends Fragment {
    @Bind(R.id.adImage)
    ImageView adImageView;
    @Bind(R.id.progress)
    TextView progressText;
    @Bind(R.id.progressLayout)
    FrameLayout progressLayout;

    /**
     * The path goes into the argument bundle under picPath, which the framework restores when it
     * recreates the fragment, so onCreateView can always read it back.
     */
    public static ADImageFragment getInstance(String picPath) {
        ADImageFragment pf = new ADImageFragment();
        Bundle args = new Bundle();
        args.putString("picPath", picPath);
        pf.setArguments(args);
        return pf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ad_image, null);
        // Binding has to come before the load, because the listeners below use the bound overlay
        // and text views.
        ButterKnife.bind(this, rootView);
        // Caches in memory and on disk, decodes as RGB_565 (two bytes per pixel, no alpha) and
        // subsamples by a whole-number factor to cut memory use.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        // Requires arguments set by getInstance; without a picPath entry the toString call throws.
        ImageLoader.getInstance().displayImage(getArguments().get("picPath").toString(), adImageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        // The overlay is hidden first, so it disappears for every failure type
                        // alike.
                        progressLayout.setVisibility(View.GONE);
                        switch (failReason.getType()) {
                            case IO_ERROR:
                                break;
                            case DECODING_ERROR:
                                break;
                            case NETWORK_DENIED:
                                break;
                            case OUT_OF_MEMORY:
                                break;
                            case UNKNOWN:
                                break;
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        progressLayout.setVisibility(View.GONE);
                    }
                },new ImageLoadingProgressListener(){
                    @Override
                    public void onProgressUpdate(String s, View view, int i, int i2) {
                        double d = 1.0;
                        // Multiplying by the double 1.0 makes the division floating-point: 350 of
                        // 1000 bytes gives 0.35, times 100 is 35.0, truncated to 35; plain int
                        // division would give 0.
                        int pro = ((int) (i / (i2 * d) * 100));
                        progressText.setText(String.valueOf(pro));
                    }
                });
        return rootView;
    }
}
