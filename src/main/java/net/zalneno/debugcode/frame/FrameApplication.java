/*
 * Application entry that installs MultiDex, initializes LitePal and the global ImageLoader, and
 * keeps process-wide static state. That state is the running instance, image display presets, a
 * listener flag and the current user. Each get*Options method builds its DisplayImageOptions on
 * the first call and returns the same object afterwards. The presets differ in their placeholder
 * images, in disk caching and in the avatar rounding. getUser_2 takes the in-memory user first,
 * then the newest stored SobUser, then a new empty one, so it never returns null.
 */
package net.zalneno.debugcode.frame;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import net.zalneno.debugcode.frame.entity.SobUser;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class FrameApplication extends LitePalApplication {
    private static FrameApplication application;
    private static DisplayImageOptions headOptions;
    private static DisplayImageOptions bannerOptions;
    private static DisplayImageOptions noDiskOptions;
    private static DisplayImageOptions fullOptions;
    private static DisplayImageOptions welcomeAdOptions;
    private static DisplayImageOptions normalOptions;
    private static DisplayImageOptions noLoadingOptions;
	private static DisplayImageOptions AdsOptions;
    private static boolean listenerCalled = false;
    private static SobUser user = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // LitePal is set up before the image loader and before any DataSupport query such as the
        // one in getUser_2.
        LitePalApplication.initialize(this);
        initImageLoader(getApplicationContext());
    }

    /**
     * Configures the singleton ImageLoader: lowered thread priority, one cached size per image in
     * memory, MD5-named disk files and newest-first task order.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at 3 on the 1 to 10 scale.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 is 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO makes the most recently requested images load first, for example views that have
        // just scrolled into sight.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    public static DisplayImageOptions getNormalOptions() {
        if (null == normalOptions) {
            // The same placeholder is used for an empty URI, for a failure and during loading, and
            // images are cached in memory and on disk.
            normalOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.public_default_pic_big)
                    .cacheInMemory(true).cacheOnDisk(true).
                            showImageOnFail(R.mipmap.public_default_pic_big).showImageOnLoading(R.mipmap.public_default_pic_big).build();
        }
        return normalOptions;
    }

    public static DisplayImageOptions getNoLoadingOptions() {
        if (null == noLoadingOptions) {
            // Only an empty-URI placeholder is set; no image is shown during loading or on
            // failure.
            noLoadingOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.public_default_pic_big)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return noLoadingOptions;
    }

    public static DisplayImageOptions getHeadOptions() {
        if (null == headOptions) {
            // Avatars use their own placeholder and are drawn with a 360 px corner radius and a 3
            // px margin.
            headOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.touxiang)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnFail(R.mipmap.touxiang).showImageOnLoading(R.mipmap.touxiang)
                    //设置图片显示方式
                    .displayer(new RoundedBitmapDisplayer(360, 3))
                    .build();
        }
        return headOptions;
    }

    public static DisplayImageOptions getBannerOptions() {
        if (null == bannerOptions) {
            bannerOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.defalut_banner)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnFail(R.mipmap.defalut_banner).showImageOnLoading(R.mipmap.defalut_banner)
                    .build();
        }
        return bannerOptions;
    }

    /**
	 * 广告启动页的图片显示
	 */
	public static DisplayImageOptions getAdsOptions() {
		if (null == AdsOptions) {
			// Same default image as getFullOptions, but without a loading placeholder.
			AdsOptions = new DisplayImageOptions.Builder().//
					showImageForEmptyUri(R.mipmap.default_full).showImageOnFail(R.mipmap.default_full).
					cacheInMemory(true).cacheOnDisk(true)

					.build();
		}
		return AdsOptions;
	}
    
    public static DisplayImageOptions getFullOptions() {
        if (null == fullOptions) {
            fullOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.default_full)
                    .cacheInMemory(true).cacheOnDisk(true).
                            showImageOnFail(R.mipmap.default_full).showImageOnLoading(R.mipmap.default_full).build();
        }
        return fullOptions;
    }

    public static DisplayImageOptions getNoDiskOptions() {
        if (null == noDiskOptions) {
            // Memory cache only: images loaded with these options are not written to disk.
            noDiskOptions = new DisplayImageOptions.Builder().//
                    showImageForEmptyUri(R.mipmap.public_default_pic_big)
                    .cacheInMemory(true).
                            showImageOnFail(R.mipmap.public_default_pic_big).showImageOnLoading(R.mipmap.public_default_pic_big).build();
        }
        return noDiskOptions;
    }
    
    public static DisplayImageOptions getWelComeAdOptions() {
		if (null == welcomeAdOptions) {
			welcomeAdOptions = new DisplayImageOptions.Builder().//
					cacheInMemory(true).cacheOnDisk(true).//
					showImageForEmptyUri(R.mipmap.welocme_default)
					.showImageOnFail(R.mipmap.welocme_default).showImageOnLoading(R.mipmap.welocme_default).build();
		}
		return welcomeAdOptions;
	}

    public static FrameApplication getInstance() {
        // Null until onCreate has run.
        return application;
    }

    public static boolean isLinstenerCall() {
        // Static flag that starts false and is changed only through setLinstenerCall.
        return listenerCalled;
    }

    public static void setLinstenerCall(boolean isLinstenerCall) {
        listenerCalled = isLinstenerCall;
    }

    public static void setUser(SobUser user) {
        // Sets only the in-memory user; nothing is stored in the database here.
        FrameApplication.user = user;
    }

    public static SobUser getUser_2() {
        // Order of lookup: the cached user, else the stored row with the highest id, which is then
        // cached. Otherwise a new unsaved SobUser is returned and not cached, so the query runs
        // again on the next call.
        SobUser result = null;
        if (null != user) {
            result = user;
        } else {
            // fall back to the most recently stored user
            List<SobUser> users = DataSupport.order("id desc").find(SobUser.class);
            if (null != users && users.size() > 0) {
                result = users.get(0);
                FrameApplication.user = result;
            } else if (null == result) {
                result = new SobUser();
            }
        }
        return result;
    }
}
