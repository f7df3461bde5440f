/*
 * Runs a shake-to-win screen. init loads the remaining shake count, the points price of an extra
 * shake and the recent winners. Accelerometer events are then filtered by interval, speed and a
 * one-second gap. An accepted shake either opens the purchase dialog (when no shakes remain) or
 * plays vibration, sound and two chained hand animations before asking the server for a result.
 * The sensor listener is removed while an animation or request runs, and the request callbacks add
 * it back only while `resumed` is true, which onResume and onPause maintain.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.entity.ShakeIndexData;
import net.zalneno.debugcode.frame.entity.ShakeResult;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

/**
 * 摇一摇界面
 */
public class ShakeActivity extends RootActivity implements SensorEventListener {

    /**
     * The three view fields are filled by the generated binder when ButterKnife.bind runs in init.
     */
    @Bind(R.id.rockCount)
    TextView rockCountView;

    @Bind(R.id.shake_winer)
    TextView shakeWiner;

    @Bind(R.id.hand)
    ImageView hand;

    //速度阈值，当摇晃速度达到这值后产生作用
    private static final int SPEED_SHRESHOLD = 3300;
    //两次检测的时间间隔
    private static final int UPTATE_INTERVAL_TIME = 70;

    private SensorManager sensorManager = null;
    private Sensor sensor;
    /**
     * True between onResume and onPause, so a server reply that arrives while the screen is paused
     * does not restart sensor events.
     */
    private boolean resumed;

    private Vibrator vibrator = null;
    //手机上一个位置时重力感应坐标
    private float lastX;
    /**
     * These coordinates start at zero, so the first processed event measures its change from the
     * origin.
     */
    private float lastY;
    private float lastZ;
    //上次检测时间
    private long lastUpdateTime;

    /**
     * Time of the last accepted shake. init sets it to the current time, so a shake in the first
     * second after init is ignored.
     */
    private long shakeTime;

    /**
     * Remaining shakes as reported by the server. At zero or below, a shake opens the purchase
     * dialog instead of playing.
     */
    private int rockCount;

    /**
     * Points price of one extra shake. It stays 0 until setViewVal runs, and while it is 0
     * buyChangeClick returns at once.
     */
    private int depositScore;

    private SoundPool soundPool;
    /**
     * Holds the sound IDs returned by SoundPool.load. playSound(0) reads the first entry.
     */
    private List<Integer> soundArray = new ArrayList<Integer>();

    /**
     * customDialog shows a shake result and buyDialog offers a purchase. doShakeActive closes both
     * before it acts.
     */
    private CustomDialog customDialog;
    private CustomDialog buyDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_shake;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // 获取当前毫秒值
        shakeTime = System.currentTimeMillis();
        // ButterKnife.bind must come first so the view fields exist before setViewVal writes to
        // them.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //震动
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //SoundPool的初始化
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 5);

        // 获得指数和获奖信息
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        // The progress dialog shown just before this call is dismissed on both the success and the
        // failure path.
        SobAPI.getShakeIndexData(new NormalResultCallback<ShakeIndexData, SobResultEntity<ShakeIndexData>>() {
            @Override
            public void reqBackSuccess(ShakeIndexData resultEntity) {
                dialog.dismiss();
                setViewVal(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                dialog.dismiss();
                new MessageBar(ShakeActivity.this).show(tipMsg);
            }
        });
        //播放的音乐效果
        loadSound();
    }

    /**
     * Overwrites rockCount and depositScore from server data and shows the count. Each award entry
     * is appended as account, "摇中", goods name and " , ". For example, entries A/x and B/y give
     * "A摇中x , B摇中y , ", and an empty list leaves the text empty.
     */
    private void setViewVal(ShakeIndexData resultEntity) {
        rockCount = resultEntity.getRockCount();
        rockCountView.setText(String.valueOf(rockCount));

        depositScore = resultEntity.getDepositScore();

        List<Map<String, String>> winers = resultEntity.getAwardList();
        StringBuilder builder = new StringBuilder();
        for (Map<String, String> map : winers) {
            builder.append(map.get("accountNo")).append("摇中");
            builder.append(map.get("goodsName")).append(" , ");
        }
        shakeWiner.setText(builder.toString());
    }


    public void loadSound() {
        // The list is replaced first, and the load then runs on a new thread, so its ID is added
        // only after the asset has been read.
        soundArray = new ArrayList<Integer>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The second argument of load is the priority, and the returned value is the
                    // ID that play needs.
                    soundArray.add(soundPool.load(getAssets().openFd
                            ("shake_sound_male.mp3"), 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void playSound(int index) {
        // The "sound_config" preference counts as true when it has never been set.
        if(Prefer.getBoolean("sound_config", true)) {
            // Left and right volume are 1, priority is 0, loop count is 0 (play once) and rate is
            // 1 (normal speed).
            soundPool.play(soundArray.get(index), 1, 1, 0, 0, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消重力感应
        resumed = false;
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重力感应
        resumed = true;
        // Events arrive at game rate, and onSensorChanged thins them further to one every 70 ms or
        // more.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // A skipped event does not update the stored time or coordinates, so each delta spans at
        // least 70 ms.
        if (timeInterval < UPTATE_INTERVAL_TIME) return;
        lastUpdateTime = currentUpdateTime;
        // 传感器信息改变时执行该方法
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Speed is the length of the change vector divided by the elapsed milliseconds, times
        // 10000. For example, deltas of 3, 4 and 0 over 100 ms give 5 / 100 × 10000 = 500, well
        // below 3300. At 70 ms the change must reach about 23.1 to pass the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            long endShakeTime = System.currentTimeMillis();
            // A shake 800 ms after the last accepted one is dropped and shakeTime stays the same,
            // so a shake 1001 ms after it is accepted.
            if (endShakeTime - shakeTime > 1000) {
                shakeTime = endShakeTime;
                doShakeActive();
            }
        }
    }

    private void doShakeActive() {
        if(customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        if(buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        // Opening the purchase dialog here still does nothing when depositScore is 0.
        if(rockCount <= 0) {
            buyChangeClick(null);
        } else {
            // Vibrates for 500 ms when the "shake_config" preference is true, which is the
            // default.
            if(Prefer.getBoolean("shake_config", true) && vibrator != null) {
                vibrator.vibrate(500);// 开始震动
            }
            playSound(0);
            // Sensor events stop here so that no new shake can start during the animations or the
            // request. requestShake's callbacks register the listener again.
            sensorManager.unregisterListener(this, sensor);
            Animation reteto = AnimationUtils.loadAnimation(this, R.anim.hand_anim);
            hand.startAnimation(reteto);
            // The end of hand_anim starts hand_anim_deg, and the end of that animation calls
            // requestShake, so the request is sent only after both have played.
            reteto.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation reteto = AnimationUtils.loadAnimation(ShakeActivity.this, R.anim.hand_anim_deg);
                    reteto.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ShakeActivity.this.requestShake();
                        }
                    });
                    hand.startAnimation(reteto);
                }
            });
        }
    }

    /**
     * Joins the IDs of locally stored Advertise rows whose localFull is not empty into a
     * comma-separated string, then sends it with the shake request. IDs 3, 7 and 9 give "3,7,9",
     * and no rows give an empty string.
     */
    private void requestShake() {
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        List<Advertise> advertises = DataSupport.where(" localFull != '' ").find(Advertise.class);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < advertises.size(); i++) {
            Advertise ad = advertises.get(i);
            builder.append(ad.getAdid());
            // The comma is added only between IDs, never after the last one.
            if(i != advertises.size()-1) {
                builder.append(",");
            }
        }
        SobAPI.doShake(builder.toString(), new NormalResultCallback<ShakeResult, SobResultEntity<ShakeResult>>() {
            @Override
            public void reqBackSuccess(ShakeResult resultEntity) {
                dialog.dismiss();
                // Shakes are detected again once the result arrives, if the screen is in the foreground.
                if (resumed) {
                    sensorManager.registerListener(ShakeActivity.this, sensor, SensorManager.SENSOR_DELAY_GAME);
                }
                // The server's count replaces the local one, so the next shake decides between
                // playing and buying from this value.
                rockCount = resultEntity.getRockCount();
                rockCountView.setText(String.valueOf(rockCount));

                boolean award = resultEntity.isAward();
                if(award) {
                    // A dialog that is still showing is dismissed before its reference is
                    // replaced, so it is not left open with no field pointing to it.
                    if( customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    customDialog = new CustomDialog.Builder(ShakeActivity.this)
                            .setTitle("恭喜你")
                            .setMessage("摇中" + resultEntity.getAwardInfo().get("goodsName"))
                            .setPositiveButton(getString(R.string.comfim), null)
                            .create();
                    customDialog.show();
                } else {
                    if(customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    customDialog = new CustomDialog.Builder(ShakeActivity.this)
                            .setTitle("呃呃呃")
                            .setMessage("一定是方位不对，再接再厉！")
                            .setPositiveButton(getString(R.string.comfim), null)
                            .create();
                    customDialog.show();
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                dialog.dismiss();
                // Listening resumes on failure too; otherwise shaking would stay off after an
                // error.
                if (resumed) {
                    sensorManager.registerListener(ShakeActivity.this, sensor, SensorManager.SENSOR_DELAY_GAME);
                }
                new MessageBar(ShakeActivity.this).show(tipMsg);
            }
        });
    }


    @OnClick(R.id.mine_wined)
    public void mineWinedClick(View view) {
        startActivity(new Intent(this, MyWinedActivity.class));
    }

    @OnClick(R.id.buyShakeChange)
    public void buyChangeClick(View view) {
        // The view argument is unused, which lets doShakeActive call this method with null.
        if(depositScore == 0) return;
        buyDialog = new CustomDialog.Builder(this)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final MaterialDialog loadingDialog = ProgressDialog.show(ShakeActivity.this, true);
                        SobAPI.buyShakeChange(new NormalResultCallback<ShakeIndexData, SobResultEntity<ShakeIndexData>>() {
                            @Override
                            public void reqBackSuccess(ShakeIndexData resultEntity) {
                                loadingDialog.dismiss();
                                // A successful purchase returns fresh index data, and setViewVal
                                // applies it, updating rockCount, depositScore and the winner
                                // text.
                                setViewVal(resultEntity);
                            }
                            @Override
                            public void backFailure(String tipMsg) {
                                loadingDialog.dismiss();
                                new MessageBar(ShakeActivity.this).show(tipMsg);
                            }
                        });
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setTitle("温馨提醒")
                .setMessage("你需要花费" + depositScore + "积分来购买一次摇一摇机会")
                .setCancelable(true)
                .create();
        buyDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep this cleanup from failing when init never set up these services.
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
        if(vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (soundPool != null) {
            // Releasing the pool frees the sounds loaded by loadSound.
            soundPool.release();
        }
    }

}
