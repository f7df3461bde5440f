/*
 * Splash screen. On create it starts loading ad images and the notice, shows a splash ad after two
 * seconds and caches a device id if none is stored. It also sets up Baidu statistics, registers
 * the Didi SDK and records whether that worked, deletes a cached database file and checks for a
 * newer release. IndexActivity opens when the splash ad is dismissed or when none is available.
 * The two server callbacks only write to the LitePal database and Prefer, so navigation does not
 * wait for them. Back and Home key presses are consumed, so the user cannot leave this screen that
 * way.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.sdu.didi.openapi.DiDiWebActivity;

import java.io.File;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.HomeAd;
import net.zalneno.debugcode.frame.entity.Image;
import net.zalneno.debugcode.frame.entity.Notice;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.Verson;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.util.cache.DataCache;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

import org.litepal.crud.DataSupport;

public class WelcomeAtivity extends RootActivityNoTitle implements SplashADListener {
    private ImageView image;
    private LinearLayout bottom_tag;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        // The local image stays visible until onADPresent hides it.
        image = (ImageView) findViewById(R.id.welcomeImageAd);
        container = (ViewGroup) findViewById(R.id.splash_container);
        bottom_tag = (LinearLayout) findViewById(R.id.bottom_tag);

        loadAdImagesFromServer();

        // 延迟两秒钟加载“广点通开屏广告”
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The container is made visible just before the ad is built, so the ad has a
                // visible place to draw into.
                container.setVisibility(View.VISIBLE);
                // 第一个字符串为广点通的APPID
                // 第二个字符串为开屏广告的广告位ID
                new SplashAD(WelcomeAtivity.this, container, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", WelcomeAtivity.this, 2000);
            }
        }, 2000);

        //如果没有缓存设备号，则从手机获取
        if (Prefer.getString("device_id", null) == null) {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = telephonyManager.getDeviceId();
            Prefer.put("device_id", device_id);
        }

        /**
         * 百度统计
         */
        StatService.setOn(this, 1);
        StatService.setAppChannel(this, "baidu_pwd", true);
        StatService.setDebugOn(true);

        // Catching Error rather than Exception records "didi_can_use" as false when the SDK cannot
        // be linked or loaded. Exceptions thrown by registerApp are not caught here.
        try {
            //初始化滴滴SDK
            DiDiWebActivity.registerApp("YOUR_DIDI_APP_ID", "YOUR_DIDI_SECRET");

            //是否能正常使用滴滴
            Prefer.put("didi_can_use", true);
        } catch (Error error) {
            Prefer.put("didi_can_use", false);
        }

        /**
         * 清除一些缓存数据库文件
         */
        File file = new File("/data/data/" + getPackageName() + "/databases/abs.db");
        DataCache.deleteFilesByDirectory(file);
        /**
         * 检查版本
         */
        checkNewVerson();
    }

    @Override
    public void onADDismissed() {
        startActivity(new Intent(WelcomeAtivity.this, IndexActivity.class));
        finish();
    }

    @Override
    public void onNoAD(int errorCode) {
        // Having no ad leads to the same navigation as a dismissed one, so the app moves on either
        // way.
        onADDismissed();
    }

    @Override
    public void onADPresent() {
        // The server ad replaces the local image, and the bottom tag is shown alongside it.
        image.setVisibility(View.GONE);
        bottom_tag.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {
    }

    /**
     * 从服务器获取广告图片和消息通知
     */
    private void loadAdImagesFromServer() {

        SobAPI.getADImageAndNote(new NormalResultCallback<HomeAd, SobResultEntity<HomeAd>>() {
            @Override
            public void reqBackSuccess(HomeAd resultEntity) {


                /**
                 * 保存或更新 消息通知
                 */
                DataSupport.deleteAll(Notice.class);
                Notice notice = resultEntity.note;
                if (notice != null) {
                    notice.save();
                }

                /**
                 * 保存或更新 广告图片
                 */
                List<Image> adImages = resultEntity.image;
                // Every new image is tagged with the current user's phone number before it is
                // compared with cached rows.
                for (Image adImage : adImages) {
                    adImage.setAcount(FrameApplication.getUser_2().getMobilePhone());
                }

                List<Image> adCacheImages = DataSupport.findAll(Image.class);
                if (adCacheImages != null && adCacheImages.size() != 0) {
                    for (Image cacheImage : adCacheImages) {
                        for (Image adImage : adImages) {
                            // A collected time carries over only when the ad id and the account
                            // both match. For example, ad 5 collected by account A keeps its time
                            // for A, but a different logged-in account starts without it.
                            if (cacheImage.getAdId() == adImage.getAdId() && adImage.getAcount() != null && adImage.getAcount().equals(cacheImage.getAcount())) {
                                adImage.setCollectedTime(cacheImage.getCollectedTime());
                                break;
                            }
                        }
                    }

                }

                // Cached rows were already read at findAll, so they can be deleted now and
                // replaced by the merged list.
                DataSupport.deleteAll(Image.class);
                DataSupport.saveAll(adImages);
            }
        });
    }


    /**
     * 检查版本
     */
    public void checkNewVerson() {
        SobAPI.checkNewVerson(1, new NormalResultCallback<Verson, SobResultEntity<Verson>>() {
            @Override
            public void reqBackSuccess(Verson resultEntity) {

                // Only the first stored row is updated, copying the three release fields; with no
                // row stored, the response itself is saved.
                Verson cacheVerson = DataSupport.findFirst(Verson.class);
                if (cacheVerson != null) {
                    cacheVerson.setRelease_code(resultEntity.getRelease_code());
                    cacheVerson.setRelease_lowcode(resultEntity.getRelease_lowcode());
                    cacheVerson.setRelease_url(resultEntity.getRelease_url());
                } else {
                    cacheVerson = resultEntity;
                }

                cacheVerson.save();
                // A release newer than this build is what the settings screen offers to download.
                try {
                    // The URL is stored only when the server's release code is strictly greater
                    // than the installed versionCode: release 12 against installed 11 stores it,
                    // but 11 against 11 does not.
                    if (resultEntity.getRelease_code() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode)
                        Prefer.put("new_version_url", resultEntity.getRelease_url());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled, so they do not reach the default handling in
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
