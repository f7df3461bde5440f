/*
 * Shows one ad image from a HappyGrab passed in the intent and, if it was not grabbed today, turns
 * it into a short red-packet game. After the image loads, a first-time tips dialog may appear.
 * Then a one-second countdown on collectScoreBtn runs through this Runnable, and at the end five
 * packets are placed on a RedPacketView overlaid on adRootLayout. Touching a packet pauses the
 * overlay, shows a progress dialog and calls the money or score grab API, chosen by the item's
 * type. A successful grab sets the result with the ad id, removes the overlay, plays a sound and
 * opens GetPacketSuccessActivity. Returning from that screen removes the overlay in every case.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.RedPacketWidget;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseNoTitleActivity;
import net.zalneno.debugcode.frame.ui.dialog.GrabPacketTipsDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.music.MusicUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.ProfessionResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.RedPacketView;

public class HappyGrabADActivity extends BaseNoTitleActivity implements Runnable, View.OnTouchListener {

    /**
     * This value is the request code for GetPacketSuccessActivity and also the result code
     * returned to the caller; HappyGrabListActivity checks for result code 1.
     */
    private static final int GRAB_PACKET = 1;

    @Bind(R.id.progress)
    TextView progressText;

    @Bind(R.id.progressLayout)
    FrameLayout progressLayout;

    @Bind(R.id.collectScoreBtn)
    Button collectScoreBtn;

    @Bind(R.id.adImage)
    ImageView iv;

    @Bind(R.id.adRootLayout)
    FrameLayout adRootLayout;

    /**
     * Read from the "happyGrab" extra in initialize and dereferenced at once, so the extra must be
     * present.
     */
    private HappyGrab happyGrab;

    /**
     * Created only when the item is not grabbed today; otherwise it stays null and the countdown
     * is never posted.
     */
    private Handler handler;

    /**
     * Stays null until the countdown finishes. It is not reset after removePacketView, so the null
     * checks only guard the time before the overlay exists.
     */
    private RedPacketView packetView;
    /**
     * Set to false by removePacketView; after that, onTouch returns false and stops consuming
     * touches on the root layout.
     */
    private boolean rootLayoutTouchable = true;
    /**
     * This same list instance is handed to packetView and iterated by onTouch for hit tests.
     * Copy-on-write iteration does not throw if the list changes during a loop.
     */
    private CopyOnWriteArrayList<RedPacketWidget> widgets = new CopyOnWriteArrayList<>();

    //语音播放
    private MusicUtil musicUtil;


    @Override
    protected int getContentResId() {
        return R.layout.activity_grab_ad;
    }

    /**
     * Seconds still shown on the countdown button. Starting at 2, the button shows "2s", the first
     * run shows "1s", and the second run spawns the packets, about two seconds after the countdown
     * starts.
     */
    private int descTime = 2;
    /**
     * Set only in onLoadingComplete. onDestroy uses it to decide whether the countdown could have
     * been posted.
     */
    private boolean imageLoadFinished = false;

    @Override
    protected void initialize() {
        // Must run before any @Bind field is touched below.
        ButterKnife.bind(this);
        musicUtil = new MusicUtil();
        try {
            // A failure here is only logged and the activity carries on. playVoice later picks
            // sound 0 for a positive amount and sound 1 otherwise.
            musicUtil.loadSound(getAssets().openFd("grabed.mp3"), getAssets().openFd("not_grabed.wav"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        happyGrab = (HappyGrab) getIntent().getSerializableExtra("happyGrab");
        // Items already grabbed today get no countdown button and no handler, so they show the
        // image only.
        if (!happyGrab.isTodayGrabed()) {
            collectScoreBtn.setVisibility(View.VISIBLE);
            collectScoreBtn.setText(String.valueOf(descTime) + "s");
            handler = new Handler();
        }

        // The image is cached in memory and on disk, decoded as RGB_565 and subsampled by an
        // integer factor. One placeholder is used while loading, on failure and for an empty URI.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnFail(R.mipmap.public_default_pic_big)
                .showImageOnLoading(R.mipmap.public_default_pic_big)
                .showImageForEmptyUri(R.mipmap.public_default_pic_big)
                .build();
        ImageLoader.getInstance().displayImage(happyGrab.getContent(), iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // None of the failure reasons triggers an action, so after a failure the progress
                // layout is not hidden and the countdown never starts.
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
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageLoadFinished = true;
                progressLayout.setVisibility(View.GONE);
                // This matches the check that created handler in initialize, so handler is
                // non-null inside this branch.
                if (!happyGrab.isTodayGrabed()) {
                    // The preference defaults to true. On the first grab, the countdown starts
                    // only after the tips dialog is clicked, and that click also stores false so
                    // later grabs skip the dialog.
                    if (Prefer.getBoolean("first_grab_packet", true)) {
                        GrabPacketTipsDialog tipsDialog = new GrabPacketTipsDialog(HappyGrabADActivity.this, 0, new GrabPacketTipsDialog.DialogClickListenner() {
                            @Override
                            public void onClick(View v) {
                                Prefer.put("first_grab_packet", false);
                                handler.postDelayed(HappyGrabADActivity.this, 1000);
                            }
                        });
                        tipsDialog.show();
                    }else {
                        handler.postDelayed(HappyGrabADActivity.this, 1000);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressLayout.setVisibility(View.GONE);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // The percentage of bytes loaded, e.g. current 2560 of total 10240 gives 25. If
                // total is 0, the double division yields NaN (when current is 0) or Infinity,
                // which the int cast turns into 0 or Integer.MAX_VALUE.
                int pro = (int) (((current) / (total * 1.0)) * 100);
                progressText.setText(String.valueOf(pro));
            }
        });
    }

    @OnClick(R.id.closeBigAd)
    public void close(View view) {
        finish();
    }

    /**
     * Called on the main handler once per second. It reposts itself while descTime is above 1; the
     * final call builds the overlay once and does not repost.
     */
    @Override
    public void run() {
        if (descTime > 1) {
            descTime--;
            collectScoreBtn.setText(String.valueOf(descTime) + "s");
            handler.postDelayed(this, 1000);
        } else {
            collectScoreBtn.setVisibility(View.INVISIBLE);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.hongbao);
            // Both sizes come from preferences and default to 0. The stored width must exceed the
            // packet bitmap's width, because nextInt needs a positive bound.
            int height = Prefer.getInt("device_height", 0);
            int width = Prefer.getInt("device_width", 0);
            int maxLeft = width - bitmap.getWidth();
            Random random = new Random();
            // Each packet gets a random x offset in [0, maxLeft), which keeps it fully inside the
            // screen width.
            float[] lefts = new float[5];
            for (int i = 0; i < 5; i++) {
                lefts[i] = random.nextInt(maxLeft);
            }
            // Packets are spread evenly down the screen, centred on multiples of height/5. For
            // example, height 1920 and a 200 px bitmap give tops of -100, 284, 668, 1052 and 1436.
            int junHeight = height / 5;
            for (int i = 0; i < 5; i++) {
                widgets.add(new RedPacketWidget(lefts[i], i * junHeight - (bitmap.getHeight() / 2), i, getResources()));
            }

            packetView = new RedPacketView(this);
            packetView.setWidgets(widgets);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            adRootLayout.addView(packetView, params);
            packetView.setBackgroundColor(getResources().getColor(R.color.trans_houf));
            // Touches are taken on adRootLayout, which holds both the ad image and the overlay,
            // and are hit-tested against the widget rectangles in onTouch.
            adRootLayout.setOnTouchListener(this);
            packetView.setStop(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This resumes the overlay only after the countdown has created it; setStop(false) comes
        // before doDraw.
        if (packetView != null) {
            packetView.setStop(false);
            packetView.doDraw();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (packetView != null) {
            packetView.setStop(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler exists only for items not yet grabbed, and the countdown is posted only after
        // the image has loaded. Both conditions must hold before any pending tick is removed.
        if (imageLoadFinished && handler != null) {
            handler.removeCallbacks(this);
        }
        if (packetView != null) {
            packetView.setStop(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After the overlay is removed, returning false lets the touch go unhandled here.
        if (!rootLayoutTouchable) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test uses each packet's bitmap rectangle with inclusive edges. The loop
                // does not stop at a hit, so a point inside overlapping packets starts one dialog
                // and one request for each of them.
                for (RedPacketWidget redPacketWidget : widgets) {
                    if (
                            (event.getX() >= redPacketWidget.getLeft()
                                    && event.getX() <= redPacketWidget.getLeft() + redPacketWidget.getBitmapWidth())
                                    && (event.getY() >= redPacketWidget.getTop()
                                    && event.getY() <= redPacketWidget.getTop() + redPacketWidget.getBitmapHeight())) {
                        //点中了红包view
                        //暂停动画
                        if (packetView != null) {
                            packetView.setStop(true);
                        }
                        // The dialog is handed to the grab method, and both of its callbacks
                        // dismiss it.
                        final MaterialDialog dialog = ProgressDialog.show(this, true);
                        // Type 2 grabs score; type 1 and any other value grab money.
                        int type = happyGrab.getType();
                        if (type == 1) {
                            grabMoney(dialog);
                        } else if (type == 2) {
                            grabScore(dialog);
                        } else {
                            grabMoney(dialog);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Every event is consumed while the overlay is active, including touches that miss all
        // packets.
        return true;
    }

    /**
     * Sends the grab request for this item. On success, entity is the amount, which is unboxed for
     * playVoice and passed as "grabMoney".
     */
    private void grabMoney(final MaterialDialog dialog) {
        SobAPI.grabPacket(happyGrab.getHappyGrabId(), new ProfessionResultCallback<Integer, SobResultEntity<Integer>>() {
            @Override
            public void reqBackSuccess(Integer entity) {
                dialog.dismiss();
                // Setting the result before opening the next screen lets the list mark this ad as
                // grabbed today even if the user backs out later.
                setResult(GRAB_PACKET, new Intent().putExtra("adId", happyGrab.getAdid()));
                removePacketView();
                playVoice(entity);
                // Opened for a result, so returning from it runs onActivityResult, which removes
                // the overlay again.
                startActivityForResult(new Intent(HappyGrabADActivity.this,
                        GetPacketSuccessActivity.class).putExtra("grabMoney", entity)
                        .putExtra("happyGrabId", happyGrab.getHappyGrabId())
                        .putExtra("type", 1)
                        .putExtra("happyGrabName", happyGrab.getTitle())
                        .putExtra("tips", getTipMsg()), GRAB_PACKET);
            }

            @Override
            public void backFailure(SobResultEntity entity) {
                dialog.dismiss();
                // On failure the overlay resumes, so the user can still tap again while no screen
                // covers it.
                if (packetView != null) {
                    packetView.setStop(false);
                    packetView.doDraw();
                }
                // Code -555 only shows the server message and leaves the game running. Any other
                // failure code plays the not-grabbed sound and opens the result screen without an
                // amount, using the server message as tips. No result is set in either case, so
                // the list is not updated.
                if (entity.getCode() != -555) {
                    playVoice(0);
                    startActivityForResult(new Intent(HappyGrabADActivity.this,
                            GetPacketSuccessActivity.class)
                            .putExtra("happyGrabId", happyGrab.getHappyGrabId())
                            .putExtra("type", 1)
                            .putExtra("happyGrabName", happyGrab.getTitle())
                            .putExtra("tips", entity.getMsg()), GRAB_PACKET);
                } else {
                    new MessageBar(HappyGrabADActivity.this).show(entity.getMsg());
                }
            }
        });
    }

    /**
     * Works the same way as grabMoney but calls the score endpoint and passes type 2 to the result
     * screen.
     */
    private void grabScore(final MaterialDialog dialog) {
        SobAPI.grabScore(happyGrab.getHappyGrabId(), new ProfessionResultCallback<Integer, SobResultEntity<Integer>>() {
            @Override
            public void reqBackSuccess(Integer entity) {
                dialog.dismiss();
                setResult(GRAB_PACKET, new Intent().putExtra("adId", happyGrab.getAdid()));
                removePacketView();
                playVoice(entity);
                startActivityForResult(new Intent(HappyGrabADActivity.this,
                        GetPacketSuccessActivity.class).putExtra("grabMoney", entity)
                        .putExtra("happyGrabId", happyGrab.getHappyGrabId())
                        .putExtra("type", 2)
                        .putExtra("happyGrabName", happyGrab.getTitle())
                        .putExtra("tips", getTipMsg()), GRAB_PACKET);
            }

            @Override
            public void backFailure(SobResultEntity entity) {
                dialog.dismiss();
                if (packetView != null) {
                    packetView.setStop(false);
                    packetView.doDraw();
                }
                if (entity.getCode() != -555) {
                    playVoice(0);
                    startActivityForResult(new Intent(HappyGrabADActivity.this,
                            GetPacketSuccessActivity.class)
                            .putExtra("happyGrabId", happyGrab.getHappyGrabId())
                            .putExtra("type", 2)
                            .putExtra("happyGrabName", happyGrab.getTitle())
                            .putExtra("tips", entity.getMsg()), GRAB_PACKET);
                } else {
                    new MessageBar(HappyGrabADActivity.this).show(entity.getMsg());
                }
            }
        });
    }

    /**
     * Requires packetView to be non-null. Calling it again after the view is gone is harmless,
     * because removing a view that is not a child does nothing.
     */
    private void removePacketView() {

        rootLayoutTouchable = false;
        packetView.setStop(true);
        adRootLayout.removeView(packetView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GRAB_PACKET:
                // This also runs after a failed grab's result screen, so each visit allows at most
                // one completed attempt that reaches the result screen.
                removePacketView();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always finishes the activity and returns true, so the key is not passed on to
            // the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置语音播放方式
     * 当声音开关为开时播放语音
     *
     * @param money
     */
    public void playVoice(int money) {
        // The sound switch defaults to on when no preference is stored. An amount of 0 or less,
        // such as the 0 passed on failure, plays the second sound.
        if (Prefer.getBoolean("sound_config", true)) {
            if (money <= 0) {
                musicUtil.playSound(1);
            } else {
                musicUtil.playSound(0);
            }
        }
    }
}
