/*
 * Reads the "image_path" extra and has the universal image loader show that image in the
 * zoom_image_view view, filling the whole screen without a title.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;

public class LotteryPictureShowActivity extends RootActivityNoTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_picture_show);
        String imagePath = getIntent().getStringExtra("image_path");
        ImageLoader.getInstance().displayImage(imagePath, (ImageView) findViewById(R.id.zoom_image_view));
    }
}
