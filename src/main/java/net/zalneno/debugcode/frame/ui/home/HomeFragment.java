/*
 * Drives the home tab: a looping cover-flow of ad images, a notice text, a location label and
 * three launch buttons. The selected ad's picture is blurred into a full-screen background. Ads
 * and the notice are first shown from the LitePal database, then replaced by the server result
 * when it differs, and that result is written back. Location comes from a Baidu callback, is
 * stored on the current user and reported to the server, whose reply sets area ids and starts
 * DownloadService. Blurred bitmaps are cached per ad index in mMemoryCache, which is cleared
 * whenever the ad list is replaced.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.HomeAd;
import net.zalneno.debugcode.frame.entity.Image;
import net.zalneno.debugcode.frame.entity.Notice;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.UserLocation;
import net.zalneno.debugcode.frame.service.DownloadService;
import net.zalneno.debugcode.frame.ui.CollectScoreActivity;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;
import net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyMainActivity;
import net.zalneno.debugcode.frame.ui.home.more.MoreActivity;
import net.zalneno.debugcode.frame.ui.home.read.DeepReadMainActivity;
import net.zalneno.debugcode.frame.util.FastBlur;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.baidu.BaiduLocation;
import net.zalneno.debugcode.frame.util.baidu.BaiduLocationCallBack;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.fancycoverflow.FancyCoverFlow;

import org.litepal.crud.DataSupport;

/**
 * onItemSelected runs on every selection change of the pager. onSelected comes through
 * FancyCoverFlow's own listener and is where a missing blur gets computed. baiduSuccess and
 * baiduFailure receive the location result.
 */
public class HomeFragment extends AbsFragment implements BaiduLocationCallBack, AdapterView.OnItemSelectedListener, FancyCoverFlow.OnSelectedListener
{

    @Bind(R.id.home_location)
    TextView homeLocation;//定位

    @Bind(R.id.home_ad_text)
    TextView home_ad_text;//公告内容
    @Bind(R.id.fill)
    TextView fill;//模糊背景
    @Bind(R.id.bgImage)
    ImageView bgImage;//模糊背景的Image
    @Bind(R.id.home_ad_pager)
    FancyCoverFlow homeAdPager; //广告控制层

    private CoverFlowAdapter adAdapter; //广告滚动适配器

    private BaiduLocation location; //baidu地图，定位使用

    /**
     * Rows read from the Image table, read again on each server reply so they can be compared with
     * the fresh list.
     */
    private List<Image> adCacheImages; //广告缓存

    /**
     * The adapter is given this same list through setDataSource, so clearing and refilling it in
     * place changes what the pager shows.
     */
    private List<Image> ads = new ArrayList<>();//加载后的广告

    /**
     * ImageView of the centre ad item; its Boolean tag, set by the adapter's load listener, tells
     * whether a real picture has loaded.
     */
    ImageView selectedImageView; //当前选中的广告View

    /**
     * Blurred background bitmaps keyed by the ad's data index as a string, such as "0" or "1".
     */
    private LruCache mMemoryCache; //模糊控件缓存

    private Context appContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // 准备定位
        location = new BaiduLocation();
        appContext = getActivity().getApplicationContext();
        location.startLocation(appContext, this);

        final int memClass = ((ActivityManager) getActivity().getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();
        // For example, memClass 64 gives 1024*1024*64/8 = 8,388,608 as the cache's maximum size.
        // It is measured by LruCache.sizeOf, which the empty anonymous subclass does not override.
        final int cacheSize = 1024 * 1024 * memClass / 8;
        mMemoryCache = new LruCache(cacheSize)
        {
        };

        homeAdPager.setSpacing(0);
        homeAdPager.setUnselectedScale(0.75f);
        homeAdPager.setScaleDownGravity(0.5f);
        homeAdPager.setActionDistance(Integer.MAX_VALUE);
        // Opens CollectScoreActivity with the ad's url, web, tel and ad id and collectScoreType 3,
        // but only for the item already in the centre; a tap on a side item starts nothing here.
        homeAdPager.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                //只有在当前图片处于选中图片时，执行点击操作
                if (homeAdPager.getSelectedItemPosition() == i)
                {
                    // Pager positions run up to Integer.MAX_VALUE, so they are folded back into
                    // the list. With 5 ads, position 1073741820 maps to index 0. The index is
                    // checked against ads before use.
                    int index = i % adAdapter.getDataSize();
                    if (index < ads.size())
                    {
                        Image ad = ads.get(index);
                        Intent intent = new Intent(getActivity(),CollectScoreActivity.class);
                        intent.putExtra("imageUrl",ad.getUrl());
                        intent.putExtra("web",ad.getWeb());
                        intent.putExtra("tel",ad.getTel());
                        intent.putExtra("adId",ad.getAdId());
                        intent.putExtra("collectScoreType", 3);
                        startActivity(intent);
                    }
                }
            }
        });

        homeAdPager.setOnItemSelectedListener(this);
        homeAdPager.setOnSelectedListener(this);
        // bgImage is sized to the screen width and height stored in Prefer under "device_width"
        // and "device_height"; both fall back to 0 when unset.
        bgImage.setLayoutParams(new FrameLayout.LayoutParams(Prefer.getInt("device_width", 0), Prefer.getInt("device_height", 0)));
        //计算广告宽度和高度
        int width = Prefer.getInt("device_width", 0);
        // On a 1080-pixel-wide screen this gives 1080/1.6 = 675 wide and 675*1.5 = 1012 tall.
        width = (int) (width / 1.6); //横向两图比例
        int height = (int) ((float) width * 1.5); //纵向图案比例
        // The adapter must exist and have its size set before loadADImageCache runs, because that
        // method calls setDataSource and notifyDataSetChanged on it.
        adAdapter = new CoverFlowAdapter();
        adAdapter.setItemSize(width, height); //设置默认大小
        homeAdPager.setAdapter(adAdapter);
        //加载缓存中的广告图片
        loadADImageCache();
        //加载服务器中的广告图片
        loadAdImagesFromServer();
        return view;
    }

    @OnClick(R.id.home_location)
    public void settingLocation(View v)
    {
        // Opens the system location settings only while the label still shows the locating
        // placeholder, that is, before a city name has replaced it.
        if (homeLocation.getText().equals(getString(R.string.locationing)))
        {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // 存在手机可能没有gps设备的情况
            try
            {
                // Any exception from starting the settings screen is swallowed, so a device
                // without a handler for that screen just ignores the tap.
                startActivity(intent);
            }
            catch (Exception e)
            {

            }
        }
    }


    public void loadADImageCache()
    {
        // Shows the text of the first stored Notice when one exists.
        Notice notice = DataSupport.findFirst(Notice.class); //缓存中查找文字
        if (notice != null)
            home_ad_text.setText(notice.getCenter()); //设置文字
        adCacheImages = DataSupport.findAll(Image.class);  //缓存中查找图片
        if (adCacheImages.size() != 0)
        {
            // Appends the cached rows to ads; this runs from onCreateView before the server
            // request is made.
            ads.addAll(adCacheImages);
            adAdapter.setDataSource(ads);
            adAdapter.notifyDataSetChanged();
            if (ads.size() > 0)
            {
                // Starts a quarter of the way into the Integer.MAX_VALUE range so there is room to
                // scroll in both directions. With 5 ads, 536870911 % 5 = 1, so index 1 is shown
                // first.
                homeAdPager.setSelection(CoverFlowAdapter.HIGH_START / 4); //设置为无限滚动的四分之一处开始
                homeAdPager.start();
            }
        }
    }

    private void loadAdImagesFromServer()
    {

        // Called from onCreateView and from onResume while visible. The callback compares the
        // server result with the database and changes the UI, cache and tables only when the
        // result differs.
        SobAPI.getADImageAndNote(new NormalResultCallback<HomeAd, SobResultEntity<HomeAd>>()
        {
            @Override
            public void reqBackSuccess(HomeAd resultEntity)
            {
                //开始解析
                Notice notice = resultEntity.note;
                // Only a present notice whose text differs from the one on screen replaces all
                // stored Notice rows, so an identical notice causes no database write.
                if (notice != null && !home_ad_text.getText().toString().equals(notice.getCenter()))
                {
                    //更新公告文字
                    DataSupport.deleteAll(Notice.class);
                    notice.save();
                    home_ad_text.setText(notice.getCenter());
                }
                List<Image> adImages = resultEntity.image; //获取到图片的列表

                //排序
                Collections.sort(adImages, new Comparator<Image>()
                {
                    @Override
                    public int compare(Image image1, Image image2)
                    {
                        return image1.getAdId() > image2.getAdId() ? 1 : (image1.getAdId() == image2.getAdId() ?
                                0 : -1);
                    }
                });

                adCacheImages = DataSupport.findAll(Image.class);  //缓存中查找图片
                // equal stays true only if the sizes match and each position i holds an Image
                // equal, by Image.equals, to the cached one at i. For example, cached [A, B]
                // against server [A, C] clears it at i = 1.
                boolean equal = true;
                if (adImages.size() != adCacheImages.size())
                {
                    equal = false;
                }
                for (int i = 0; i < adImages.size(); i++)
                {
                    // Every server image is stamped with the current user's mobile phone before it
                    // is saved.
                    adImages.get(i).setAcount(FrameApplication.getUser_2().getMobilePhone());
                    // indexOf matches by equals anywhere in the cache, so an ad that changed
                    // position still keeps its stored collected time.
                    int cached = adCacheImages.indexOf(adImages.get(i));
                    if (i >= adCacheImages.size() || !adImages.get(i).equals(adCacheImages.get(i)))
                    {
                        equal = false;
                    }
                    if (cached >= 0)
                    {
                        adImages.get(i).setCollectedTime(adCacheImages.get(cached).getCollectedTime());
                    }
                }
                //广告不一致，更新
                if (!equal)
                {
                    // ads is refilled in place because the adapter holds this same list. The blur
                    // cache is emptied because its keys are data indices that may now point at
                    // different images.
                    ads.clear();
                    ads.addAll(adImages); //全新的值复制
                    mMemoryCache.evictAll();
                    adAdapter.setDataSource(ads);
                    //刷新并更换当前View
                    if (!Util.listIsEmpty(ads))
                    {
                        adAdapter.notifyDataSetChanged();
                        // Jumps without animation to the largest multiple of the list size at or
                        // below HIGH_START/2, so index 0 is shown. With 5 ads this is 1073741823 -
                        // 3 = 1073741820.
                        homeAdPager.setSelection(CoverFlowAdapter.HIGH_START / 2 - CoverFlowAdapter.HIGH_START / 2 % ads.size(), false);//设置为中间图片，无需动画
                    }
                    // The Image table is replaced wholesale, so the next cold start shows this
                    // list from the database.
                    DataSupport.deleteAll(Image.class);
                    DataSupport.saveAll(adImages); //重新写入缓存
                }
            }
        });
    }

    /**
     * Each of these three click handlers only starts an activity: MoreActivity, LuckyMainActivity,
     * or DeepReadMainActivity, the last one bound to happyGrabLayout.
     */
    @OnClick(R.id.more)
    public void moreClick(View v)
    {
        startActivity(new Intent(getActivity(), MoreActivity.class));
    }

    // 幸运抽奖
    @OnClick(R.id.luckyDrawLayout)
    void luckyDrawLayoutClick()
    {
        startActivity(new Intent(getActivity(), LuckyMainActivity.class));
    }

    // 快乐抢购
    @OnClick(R.id.happyGrabLayout)
    void happyGrabLayoutClick()
    {
        startActivity(new Intent(getActivity(), DeepReadMainActivity.class));
    }


    /**
     * baidu的回调
     */
    @Override
    public void baiduFailure(int errCode)
    {
    }

    /**
     * Runs when Baidu reports a fix. It shows the city if the fragment is still attached and
     * stores longitude and latitude on the current user. It then reports the position with the
     * device id: through findAreaLocation when the user has no access token, otherwise through
     * setUserLocation. Both replies land in localCallback.
     */
    @Override
    public void baiduSuccess(BDLocation location)
    {
        //设置当前的城市
        if (getActivity() != null)
            homeLocation.setText(location.getCity()); //设置当前城市
        SobUser user = FrameApplication.getUser_2(); //获取当前用户
        location.getCityCode();
        user.setLongitude(location.getLongitude());
        user.setLatitude(location.getLatitude());
        user.saveUser();

        double lon = location.getLongitude();
        double lat = location.getLatitude();
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read through appContext, which stays valid even when getActivity has
        // become null.
        String DEVICE_ID = tm.getDeviceId();

        if (Util.isEmpty(user.getAccessToken()))
            SobAPI.findAreaLocation(lon, lat, DEVICE_ID, localCallback);
        else
            SobAPI.setUserLocation(lon, lat, DEVICE_ID, localCallback);
    }

    /**
     * Shared reply handler for both location requests. It stores province, city and area ids on
     * the user first; then, only while attached, it shows the city name and starts
     * DownloadService. A failure is passed to the base class unchanged.
     */
    private NormalResultCallback<UserLocation, SobResultEntity<UserLocation>> localCallback = new
            NormalResultCallback<UserLocation, SobResultEntity<UserLocation>>()
            {
                @Override
                public void reqBackSuccess(UserLocation userLocation)
                {
                    SobUser user = FrameApplication.getUser_2();//保存当前用户
                    user.setProvinceId(userLocation.getSHENGEMAP());
                    user.setCityId(userLocation.getSHIEMAP());
                    user.setAreaId(userLocation.getQUEMAP());
                    user.saveUser();

                    if (getActivity() != null)
                    {
                        homeLocation.setText(userLocation.getSHIEMAPNAME());
                        getActivity().startService(new Intent(getActivity(), DownloadService.class));
                    }
                }

                @Override
                public void backFailure(String tipMsg)
                {
                    super.backFailure(tipMsg);
                }
            };

    /**
     * Stops the pager's own work and the Baidu location client together with the view.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        homeAdPager.destory();
        location.stop(); //销毁locaTion
    }


    /**
     * Fast path on selection: if the selected ad has a loaded picture and a blur for its data
     * index is cached, that bitmap becomes fill's background at once. Otherwise nothing happens
     * here, and onSelected computes the blur.
     */
    private void getBlurCache()
    {
        if (selectedImageView != null && selectedImageView.getTag() != null && (boolean) selectedImageView.getTag()) //如果存在图片才使用模糊背景
        {
            String key = (homeAdPager.getSelectedItemPosition() % adAdapter.getDataSize()) + ""; //取余数
            Bitmap overlay = getBitmapFromMemCache(key);
            if (overlay != null)
            {
                BitmapDrawable dra = new BitmapDrawable(getResources(), overlay);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    fill.setBackground(dra);
                }
                else
                    fill.setBackgroundDrawable(dra);
            }
        }
    }


    private void doBlur()
    {
        // The tag is true only after the adapter's loader delivered a bitmap, so a placeholder or
        // failed image is never blurred.
        if (selectedImageView != null && selectedImageView.getTag() != null && (boolean) selectedImageView.getTag()) //如果存在图片才使用模糊背景
        {
            try
            {
                // A mutated copy of the drawable goes on bgImage, so its state stays separate from
                // the ad item's drawable. Any exception, such as a drawable without constant
                // state, is printed and the blur is skipped.
                Drawable deepCopy = selectedImageView.getDrawable().getConstantState().newDrawable().mutate();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    bgImage.setBackground(deepCopy);
                }
                else
                    bgImage.setBackgroundDrawable(deepCopy);
                // The copy has not been drawn yet, so blurring waits for the next draw pass.
                doBlurFromView(bgImage);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void doBlurFromView(final View image)
    {
        // A one-shot listener: it removes itself first so it runs only once, snapshots the view
        // through its drawing cache and blurs that into fill. Errors are dropped, and returning
        // true lets the draw proceed.
        image.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener()
                {

                    @Override
                    public boolean onPreDraw()
                    {
                        image.getViewTreeObserver().removeOnPreDrawListener(this);
                        image.buildDrawingCache();
                        Bitmap bmp = image.getDrawingCache();
                        try
                        {
                            applyBlur(bmp, fill);
                        }
                        catch (Exception e)
                        {

                        }
                        return true;
                    }
                });
    }

    private void applyBlur(Bitmap bkg, View view)
    {

        // The snapshot is drawn scaled down by 32 into a bitmap of fill's measured size divided by
        // 32, for example 1080x1920 gives 33x60. It is offset by fill's left and top, then blurred
        // with radius 2. If fill measures under 32 pixels either way, a side becomes 0,
        // createBitmap throws, and the caller's catch drops it.
        float scaleFactor = 32;
        float radius = 2;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor),
                (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);


        //将imageView所在位置的背景资源缓存
        addBitmapToMemoryCache("" + homeAdPager.getSelectedItemPosition() % adAdapter.getDataSize(), overlay);

        // The bitmap was just stored under the same index key that getBlurCache and onSelected
        // read, and is now set as fill's background.
        BitmapDrawable dra = new BitmapDrawable(getResources(), overlay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            view.setBackground(dra);
        }
        else
            view.setBackgroundDrawable(dra);

    }

    /**
     * Remembers the centre item's ImageView and applies a cached blur if one exists.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        selectedImageView = (ImageView) view.findViewById(R.id.home_ad_item);
        getBlurCache();
    }

    /**
     * Computes the blur only when the list is non-empty, which also avoids a modulo by zero, and
     * no blur is cached for the selected index.
     */
    @Override
    public void onSelected()
    {
        int dataSize = adAdapter.getDataSize();
        if (dataSize != 0)
        {
            String key = (homeAdPager.getSelectedItemPosition() % dataSize) + "";
            Bitmap cache = getBitmapFromMemCache(key);
            if (cache == null)
                doBlur();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Autoplay stops while paused; onResume starts it again.
        homeAdPager.stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 重新选中时，刷新数据
        if (isVisible)
        {
            // Refreshes the ads from the server on return, but only while the inherited isVisible
            // flag is set.
            loadAdImagesFromServer();
        }
        homeAdPager.start();
    }

    /**
     * This can run before onCreateView has bound homeAdPager, hence the null check. Becoming
     * visible starts the pager only when ableToStart allows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (homeAdPager != null)
        {
            if (!isVisibleToUser)
            {
                homeAdPager.stop();
            }
            else
            {
                if (homeAdPager.ableToStart())
                    homeAdPager.start();
            }
        }
    }

    /**
     * 广告轮播
     */
    public class CoverFlowAdapter extends BaseAdapter
    {

        /**
         * Item count reported when looping is on; positions are mapped back to data indices with a
         * modulo.
         */
        final static int HIGH_START = Integer.MAX_VALUE;
        /**
         * setDataSource replaces this with the caller's own list, so later changes to that list
         * show after notifyDataSetChanged.
         */
        protected List<Image> dataSource = new ArrayList<>();
        /**
         * One item view per data index, shared by every pager position with that index;
         * convertView is ignored.
         */
        private SparseArray<View> views = new SparseArray<>();
        private int itemWidth = 300;
        private int itemHeight = 400;
        /**
         * Shared by all inflated items. setItemSize replaces it, which affects only items inflated
         * afterwards.
         */
        private FancyCoverFlow.LayoutParams layoutParams = new FancyCoverFlow.LayoutParams(itemWidth, itemHeight);

        public void setDataSource(List<Image> dataSource)
        {
            this.dataSource = dataSource;
        }

        @Override
        public int getCount()
        {
            // With fewer than 3 images the pager gets 0 items and shows nothing; for example, 2
            // cached ads leave it empty.
            return dataSource.size() >= 3 ? HIGH_START : 0; //只有图片数量大等于3时开启无限循环滚动
        }

        @Override
        public Object getItem(int i)
        {
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        /**
         * The real number of images, as opposed to the looping count from getCount.
         */
        public int getDataSize()
        {
            return dataSource.size();
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup)
        {
            // With 4 images, position 1073741823 maps to index 3.
            position = position % dataSource.size(); //取余数
            View coverFlowItem = views.get(position);
            if (coverFlowItem == null)
            {
                coverFlowItem = getActivity().getLayoutInflater().inflate(R.layout.ad_item_layout, null);
                coverFlowItem.setLayoutParams(layoutParams);
                ImageView temp = (ImageView) coverFlowItem.findViewById(R.id.home_ad_item);
                // A new item shows this placeholder until the load listener swaps in the bitmap.
                temp.setImageResource(R.mipmap.public_default_pic_big);
                views.put(position, coverFlowItem);
            }
            //设置tag
            final ImageView iv = (ImageView) coverFlowItem.findViewById(R.id.home_ad_item);
            // A null tag means never loaded and false means the last load failed; both start a
            // load through ImageLoader with the app's ad options, while true skips it.
            Boolean loaded = (Boolean) iv.getTag();
            if (loaded == null || !loaded)
            {
                ImageLoader.getInstance().
                        displayImage(dataSource.get(position).getUrl(), iv, FrameApplication.getAdsOptions(), new
                                ImageLoadingListener()
                                {
                                    @Override
                                    public void onLoadingStarted(String s, View view)
                                    {

                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason)
                                    {
                                        iv.setTag(false);
                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap)
                                    {
                                        iv.setImageBitmap(bitmap);
                                        iv.setTag(true);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view)
                                    {
                                    }
                                });

            }
            return coverFlowItem;
        }

        @Override
        public void notifyDataSetChanged()
        {
            // Cached item views are dropped so new data is inflated and loaded afresh instead of
            // showing old images.
            views.clear();
            super.notifyDataSetChanged();
        }

        /**
         * Must be called before the adapter first inflates items.
         */
        public void setItemSize(int width, int height)
        {
            itemHeight = height;
            itemWidth = width;
            layoutParams = new FancyCoverFlow.LayoutParams(itemWidth, itemHeight);
        }
    }

    /**
     * The first bitmap stored for a key wins; a later one for the same key is ignored until the
     * cache is evicted.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap)
    {
        if (getBitmapFromMemCache(key) == null)
        {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key)
    {
        // Returns null when the key is absent or has been evicted.
        return (Bitmap) mMemoryCache.get(key);
    }
}
