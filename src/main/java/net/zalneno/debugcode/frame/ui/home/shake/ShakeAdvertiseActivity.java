/*
 * Shows a stored advertisement image full screen and closes on a tap of the close button or after
 * a five-second countdown. onCreate loads the Advertise row whose adid matches the intent's adID
 * extra and displays its local full image file. The activity is its own Runnable: the Handler runs
 * it once a second to show the remaining seconds and then either repost or finish. onDestroy
 * removes pending posts so no tick runs after the screen is gone.
 */
package net.zalneno.debugcode.frame.ui.home.shake;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;

import org.litepal.crud.DataSupport;

/**
 * 展示摇一摇图片
 */
public class ShakeAdvertiseActivity extends RootActivityNoTitle implements Runnable {
    // 大图关闭按钮
    @Bind(R.id.closeBigAd)
    ImageView closeBtn;
    @Bind(R.id.descTime)
    TextView descTime;

    private int bigShutDown = 5;  // 五秒倒计时，结束后自动关闭
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        closeBtn.setVisibility(View.VISIBLE);

        ImageView iv = (ImageView) findViewById(R.id.image);

        // 根据ID拿广告
        long adID = getIntent().getExtras().getLong("adID");
        List<Advertise> advertises = DataSupport.where(" adid =  " + adID).find(Advertise.class);
        Advertise advertise = advertises.get(0);
        ImageLoader.getInstance().displayImage("file://" + advertise.getLocalFull(), iv, FrameApplication.getFullOptions());

        // 显示倒计时
        descTime.setVisibility(View.VISIBLE);
        handler = new Handler();
        handler.postDelayed(this, 1000); // 1秒后执行倒计时任务
    }

    @OnClick(R.id.closeBigAd)
    public void closeActivity(View view) {
        finish();
    }

    @Override
    public void run() {
        descTime.setText(String.valueOf(bigShutDown));
        // The ticks show 5, 4, 3, 2, 1 at one-second intervals. At 1 the counter is not
        // decremented and the activity finishes, about five seconds after onCreate.
        if (bigShutDown > 1) {
            bigShutDown--;
            handler.postDelayed(this, 1000);
        } else {
            closeActivity(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(this);
    }
}
