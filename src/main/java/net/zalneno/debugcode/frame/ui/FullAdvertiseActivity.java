/*
 * Shows a full-screen advertisement image from a local file path and closes after a seven-second
 * countdown, or earlier when the image is tapped. onCreate loads the image and posts run one
 * second later. run updates the label and reposts itself until the count runs out, then calls
 * onClick to finish.
 */
package net.zalneno.debugcode.frame.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.R;

public class FullAdvertiseActivity extends AppCompatActivity implements Runnable {

    @Bind(R.id.floating_ad)
    ImageView advertiseImage;
    @Bind(R.id.floating_down)
    TextView floating_down;
    private Handler handler;
    private int bigShutDown = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_full);
        ButterKnife.bind(this);
        String bigPictrueUrl = getIntent().getStringExtra("bigPictrueUrl");
        Log.e("FullAdvertiseActivity", "大图路径：" + bigPictrueUrl);
        ImageLoader.getInstance().displayImage("file://" + bigPictrueUrl, advertiseImage);
        handler = new Handler();
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        // Starting from 7, the label shows 6 down to 1, one per second, and the seventh run, about
        // seven seconds in, finishes the activity.
        if (bigShutDown > 1) {
            bigShutDown--;
            floating_down.setText(String.format(getString(R.string.floating_down), bigShutDown));
            handler.postDelayed(this, 1000);
        } else {
            onClick(null);
        }
    }

    @OnClick(R.id.floating_ad)
    void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending run so it does not call finish or update the label after
        // destruction.
        handler.removeCallbacks(this);
    }
}
