/*
 * Shows a full-screen image for an advertisement or picture-and-text item and lets a logged-in
 * user collect a score for it once per day. onCreate reads the item's data from the launching
 * intent and hides the call and website buttons whose value is empty. It hides the collect button
 * when the local LitePal record already holds today's date. The image loads with a percentage
 * readout, and the collect button appears only once loading completes. collectScore calls the
 * server, plays a coin animation and sound, and writes today's date back for the next onCreate to
 * check.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.entity.Image;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.LoadingDialog;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.music.MusicUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

public class CollectScoreActivity extends RootActivityNoTitle {

    @Bind(R.id.collectScoreBtn)
    ImageView collectScoreBtn;
    @Bind(R.id.downScoreImg)
    ImageView downScoreImg;
    @Bind(R.id.progress)
    TextView progressText;
    @Bind(R.id.scores)
    TextView scores;
    @Bind(R.id.progressLayout)
    FrameLayout progressLayout;

    private String imageUrl;
    private long adId;
    /**
     * Set only by hideCollectBtn and read when the image finishes loading, so an item already
     * collected today does not get its collect button shown again.
     */
    private boolean collectedScore;
    /**
     * Holds the coin sound loaded in onCreate, played with playSound(0) when the drop animation
     * ends.
     */
    private MusicUtil musicUtil;
    private String tel;
    private String web;
    /**
     * Values other than 1 and 3, including the 0 an absent extra gives, skip both the local date
     * check and the local update, but collectScore still sends the value to the server.
     */
    private int collectScoreType;//收藏广告（1），收藏图文（3）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_score_normal);
        ButterKnife.bind(this);
        musicUtil = new MusicUtil();
        try {
            // A failed asset open is only logged; the activity still opens, and the later
            // playSound call runs without this sound having been loaded.
            musicUtil.loadSound(getAssets().openFd("receivegold.mp3"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getExtras() must be non-null, so the caller has to supply a bundle; missing numeric keys
        // read as 0 and missing strings as null.
        imageUrl = getIntent().getExtras().getString("imageUrl");
        adId = getIntent().getExtras().getLong("adId");
        tel = getIntent().getExtras().getString("tel");
        web = getIntent().getExtras().getString("web");
        collectScoreType = getIntent().getExtras().getInt("collectScoreType");
        ImageView iv = (ImageView) findViewById(R.id.adImage);
        ImageView websiteIv = (ImageView) findViewById(R.id.website);
        ImageView callIv = (ImageView) findViewById(R.id.call);

        // INVISIBLE rather than GONE keeps the space the icon occupied, so the remaining buttons
        // do not shift.
        if (Util.isEmpty(web)) {
            websiteIv.setVisibility(View.INVISIBLE);
        }

        if (Util.isEmpty(tel)) {
            callIv.setVisibility(View.INVISIBLE);
        }

        // This check runs before displayImage so collectedScore is already set when
        // onLoadingComplete decides whether to show the collect button.
        if (collectScoreType == 3) {
            //图文
            List<Image> ads = DataSupport.where(" adId = ? ", String.valueOf(adId)).find(Image.class);
            if (ads.size() != 0) {
                Image image = ads.get(0);
                String collectedTime = image.getCollectedTime();
                // Dates are compared as yyyy-MM-dd strings in the default time zone, the same
                // format collectScore writes, so the two must stay identical; a null stored date
                // never equals today's string, so an item never collected keeps its button.
                String nowDay = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                if (nowDay.equals(collectedTime)) {
                    hideCollectBtn();
                }
            }
        } else if (collectScoreType == 1) {
            //广告
            List<Advertise> ads = DataSupport.where(" adid = ? ", String.valueOf(adId)).find(Advertise.class);

            // Only the first matching row is consulted, and with no matching row the collect
            // button stays available.
            if (ads.size() != 0) {
                Advertise advertise = ads.get(0);
                String collectedTime = advertise.getCollectedTime();
                String nowDay = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                if (nowDay.equals(collectedTime)) {
                    hideCollectBtn();
                }
            }
        }

        // RGB_565 uses two bytes per pixel and IN_SAMPLE_INT downsamples by a whole-number factor,
        // both reducing bitmap memory; memory and disk caching avoid downloading the same URL
        // again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        ImageLoader.getInstance().displayImage(imageUrl, iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Failure and cancellation only remove the progress overlay and do not show the
                // collect button, so a score can be collected only for an image that actually
                // loaded.
                progressLayout.setVisibility(View.GONE);

                switch (failReason.getType()) {
                    default:
                        return;
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressLayout.setVisibility(View.GONE);
                if (!collectedScore) {
                    collectScoreBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressLayout.setVisibility(View.GONE);
            }

        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Percentage of bytes received: current 512 of total 2048 gives 0.25 × 100 = 25,
                // and the int cast truncates, so 99.9 displays as 99.
                int pro = (int) ((current / (total * 1.0)) * 100);
                progressText.setText(String.valueOf(pro));
            }
        });
    }

    @OnClick(R.id.website)
    public void enterWebsite(View view) {
        // Opens the in-app WebActivity with the web extra as its url; the button is invisible when
        // web is empty.
        startActivity(new Intent(this, WebActivity.class).putExtra("url", web));
    }

    @OnClick(R.id.call)
    public void enterCall(View view) {
        // Asks for confirmation first; the dial action sits on the negative button, while the
        // positive button has no listener and only dismisses the dialog.
        new CustomDialog.Builder(this).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials directly and can throw, for example when the CALL_PHONE
                // permission is missing or no app handles the intent; any exception becomes a
                // message bar instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                    startActivity(intent);
                } catch (Exception e) {
                    new MessageBar(CollectScoreActivity.this).show("无法拨打电话");
                }
            }
        }).setPositiveButton("取消", null).setTitle("温馨提醒").setMessage("是否拨打电话").setCancelable(true).create().show();
    }

    @OnClick(R.id.closeBigAd)
    public void close(View v) {
        finish();
    }

    @OnClick(R.id.collectScoreBtn)
    public void collectScore(View view) {

        // Users who are not logged in get no response to the tap.
        if (FrameApplication.getUser_2().isLogin()) {
            // The loading dialog is dismissed in backFailure and backSuccess; reqBackSuccess does
            // nothing with it.
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            SobAPI.collectScore(collectScoreType, adId, new MapResultCallback() {
                @Override
                public void reqBackSuccess(Map<String, Object> resultEntity) {

                }

                @Override
                public void backFailure(String tipMsg) {
                    dialog.dismiss();
                    new MessageBar(CollectScoreActivity.this).show(tipMsg);
                }

                @Override
                public void backSuccess(String tipMsg) {
                    // Hiding the button before anything else prevents a second collect tap for the
                    // same item while the animation plays.
                    hideCollectBtn();
                    dialog.dismiss();
                    //播放金币音效及动画
                    downScoreImg.setVisibility(View.VISIBLE);
                    // Moves the coin image 150 pixels down from its position over 1000 ms; when it
                    // ends the image is hidden again and the sound plays.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 150);
                    animation.setDuration(1000);
                    downScoreImg.setAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            downScoreImg.setVisibility(View.GONE);
                            musicUtil.playSound(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    animation.startNow();

                    // Stores today's date on the local record so the next onCreate hides the
                    // collect button; Image rows also keep the logged-in user's mobile phone, and
                    // Advertise rows are flagged collected. Without a local row nothing is written
                    // and the button returns next time.
                    if (collectScoreType == 3) {
                        //图文
                        List<Image> ads = DataSupport.where(" adId = ? ", String.valueOf(adId)).find(Image.class);
                        if (ads.size() != 0) {
                            Image image = ads.get(0);
                            image.setCollectedTime(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
                            image.setAcount(FrameApplication.getUser_2().getMobilePhone());
                            image.save();
                        }
                    } else if (collectScoreType == 1) {
                        //广告
                        List<Advertise> ads = DataSupport.where(" adid = ? ", String.valueOf(adId)).find(Advertise.class);
                        if (ads.size() != 0) {
                            Advertise advertise = ads.get(0);
                            advertise.setCollected(true);
                            advertise.setCollectedTime(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
                            advertise.save();
                        }
                    }
                }
            });
        }
    }

    /**
     * Marks the item collected and hides both the button and the score label; INVISIBLE keeps
     * their layout space.
     */
    private void hideCollectBtn() {
        collectedScore = true;
        collectScoreBtn.setVisibility(View.INVISIBLE);
        scores.setVisibility(View.INVISIBLE);
    }
}
