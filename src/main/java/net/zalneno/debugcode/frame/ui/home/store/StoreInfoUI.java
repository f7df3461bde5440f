/*
 * Shows the details of one store. init reads the store id and icon URL from the launching Intent
 * and the user's saved coordinates, then requests the store from SobAPI. The success callback
 * keeps the first result in mModel and calls setViewData. setViewData fills the bound views, works
 * out the distance, draws the score stars, loads the details URL into the WebView and adds an
 * image-scrolling fragment. The handlers like, comment, goPhone, website and baiduMap return early
 * while mModel is still null, that is, before the request has answered; consumption does not use
 * mModel.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.capture.CaptureUI;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.Store;
import net.zalneno.debugcode.frame.entity.StoreLike;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.baidu.BaiduMapLocationUI;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.scrollimage.PublicScrollImageFM;

/**
 * 商家信息界面
 */
public class StoreInfoUI extends RootActivity {

    /**
     * Store id from the Intent extra "mId", 0 when absent; it is sent to getStoreInfo and passed
     * on to StoreCommentUI.
     */
    private int mId;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.scorededu)
    TextView scorededu;
    @Bind(R.id.discount)
    TextView discount;
    @Bind(R.id.consumer)
    TextView consumer;
    @Bind(R.id.distanceInfoRel)
    RelativeLayout distanceInfoRel;
    @Bind(R.id.distanceInfo)
    TextView distanceInfo;
    @Bind(R.id.commentnum)
    TextView commentnum;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.lisence)
    WebView webview;
    @Bind(R.id.score)
    LinearLayout score;
    @Bind(R.id.like)
    TextView like;
    @Bind(R.id.website)
    TextView website;
    @Bind(R.id.baidu_navigation)
    TextView baiduNavigation;

    /**
     * Set only in the request callback; the click handlers test it for null.
     */
    private Store mModel;
    //图片组
    private String[] mImageUrls;
    //当前定位的经纬度
    private double longitude = 0.0;
    /**
     * Both coordinates start at 0.0, which setViewData treats as no known location: if either is 0
     * the distance stays "0" and the distance row is hidden.
     */
    private double latitude = 0.0;

    /**
     * Icon URL from the Intent extras, forwarded unchanged to BaiduMapLocationUI.
     */
    private String mIconUrl;

    @Override
    protected int getContentResId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void init() {
        //注册butterknife
        ButterKnife.bind(this);

        mId = getIntent().getIntExtra("mId", 0);
        mIconUrl = getIntent().getExtras().getString("mIconUrl");
        // The coordinates are copied once here, so the distance uses the position known when the
        // screen opened.
        SobUser user = FrameApplication.getUser_2();
        longitude = user.getLongitude();
        latitude = user.getLatitude();

        //低版本系统隐藏导航按钮
        if (Build.VERSION.SDK_INT < 14) {
            // On API levels below 14 the navigation button is removed from the layout.
            baiduNavigation.setVisibility(View.GONE);
        }

        SobAPI.getStoreInfo(mId, new NormalResultCallback<List<Store>, SobResultEntity<List<Store>>>() {
            @Override
            public void reqBackSuccess(List<Store> resultEntity) {
                // The request is asynchronous, so the views stay empty until this runs; only the
                // first store of the list is used, so the list must hold at least one element.
                mModel = resultEntity.get(0);
                setViewData();
            }
        });
    }

    /**
     * Needs mModel to be set; it is called from the request callback.
     */
    public void setViewData() {
        String distance = "0";
        if (!(longitude == 0 || latitude == 0)) {
            distance = Util.Distance(longitude + "", latitude + "", mModel.getLongitude(), mModel.getLatitude());
            // Keeps only the part before the first "."; for example "1534.78" becomes "1534".
            distance = distance.substring(0, distance.indexOf("."));
        }
        mModel.setDistance(distance);

        name.setText(mModel.getName());
        scorededu.setText("￥" + mModel.getScorededu());
        consumer.setText(mModel.getBrowsenum() + "");
        phone.setText(mModel.getPhone());
        address.setText(mModel.getAddress());

        if (Util.isEmpty(mModel.getWebsite())) {
            website.setClickable(false);
            website.setBackgroundResource(R.drawable.store_info_website_bg_noclick);
        } else {
            website.setClickable(true);
            website.setBackgroundResource(R.drawable.store_info_website_bg);
        }

        // The discount shows only when it is strictly between 0 and 10: "8.5" is shown as "8.5折",
        // while "10" or "0" hides the view. The empty check comes first, so parseDouble is not
        // reached for an empty value.
        if (Util.isEmpty(mModel.getDiscount()) || Double.parseDouble(mModel.getDiscount()) >= 10 || Double.parseDouble(mModel.getDiscount()) <= 0) {
            discount.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            discount.setText(mModel.getDiscount() + "折");
        }
        if (Util.isEmpty(mModel.getCommentnum()))
            commentnum.setText("暂无评价");
        else
            commentnum.setText("商家评价(" + mModel.getCommentnum() + ")");
        // "0" covers both an unknown location and a distance truncated to 0, such as 0.6.
        if ("0".equals(mModel.getDistance())) {
            distanceInfoRel.setVisibility(View.GONE);
        } else {
            distanceInfoRel.setVisibility(View.VISIBLE);
            // From 1000 up, integer division gives whole kilometres: "1534" shows as "1km", while
            // "834" shows as "834m".
            if (Integer.parseInt(mModel.getDistance()) >= 1000) {
                distanceInfo.setText(Integer.parseInt(mModel.getDistance()) / 1000 + "km");
            } else {
                distanceInfo.setText(Integer.parseInt(mModel.getDistance()) + "m");
            }
        }

        List<StoreLike> list = new ArrayList<>();
        if (list.size() > 0) {
            like.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.shop_info_like_down, 0, 0);
        } else {
            like.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.shop_info_like_up, 0, 0);
        }
        if (Util.isEmpty(mModel.getLikeNum()))
            like.setText("喜欢(0)");
        else
            like.setText("喜欢(" + mModel.getLikeNum() + ")");
        // The image URLs arrive as one comma-separated string; the resulting array is handed to
        // the scrolling fragment below.
        mImageUrls = mModel.getImageurls().split(",");
        webview.loadUrl(mModel.getDetailsurl());

        // An empty or "0" score shows a single "暂无评分" label instead of stars.
        if (Util.isEmpty(mModel.getScore()) || "0".equals(mModel.getScore())) {
            TextView xin = new TextView(StoreInfoUI.this);
            xin.setGravity(Gravity.CENTER_VERTICAL);
            xin.setText("暂无评分");
            xin.setTextColor(Color.parseColor("#666666"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 5, 0);
            xin.setLayoutParams(lp);
            score.addView(xin);
        } else {
            for (int i = 0; i < 5; i++) {
                TextView xin = new TextView(StoreInfoUI.this);
                xin.setGravity(Gravity.CENTER_VERTICAL);
                // Star i is filled while i is below the score: for "3", stars 0–2 are filled and
                // 3–4 are empty. Any score of 5 or more fills all five.
                if (i < Integer.parseInt(mModel.getScore()))
                    xin.setBackgroundResource(R.mipmap.store_list_item_score_up);
                else
                    xin.setBackgroundResource(R.mipmap.store_list_item_score_down);
                // Each star is 17dp square, converted to pixels; the right margin of 5 is in
                // pixels.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(StoreInfoUI.this, 17), DensityUtil.dp2px(StoreInfoUI.this, 17));
                lp.setMargins(0, 0, 5, 0);
                xin.setLayoutParams(lp);
                score.addView(xin);
            }
        }

        //区域滚动图
        if (!isFinishing()) {
            // The isFinishing check skips adding the fragment when the answer arrives after the
            // activity has started closing. commitAllowingStateLoss avoids the exception a plain
            // commit throws once the state has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.storeinfo_scroll_image, PublicScrollImageFM.newInstance(mImageUrls))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 点赞
     *
     * @param v
     */
    public void like(View v) {
        if (mModel == null) {
            return;
        }
        List<StoreLike> list = new ArrayList<>();
        if (list.size() <= 0) {
            //表示点赞成功
            like.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.shop_info_like_down, 0, 0);
            // Raises the count only in the model and on screen, with no request sent here: an
            // empty count becomes "1", and "4" becomes "5".
            if (Util.isEmpty(mModel.getLikeNum()))
                mModel.setLikeNum("1");
            else
                mModel.setLikeNum((Integer.parseInt(mModel.getLikeNum()) + 1) + "");

            like.setText("喜欢(" + mModel.getLikeNum() + ")");
        }
    }

    /**
     * 点击商家评论
     *
     * @param v 评论按钮
     */
    public void comment(View v) {
        // With no comment count there is nothing to open, so the tap is ignored.
        if (mModel == null || Util.isEmpty(mModel.getCommentnum())) {
            return;
        }
        Intent in = new Intent(this, StoreCommentUI.class);
        // The comment list gets the same store id this screen was opened with.
        in.putExtra("mId", mId);
        startActivity(in);
    }

    /**
     * 拨打电话
     *
     * @param v 电话button
     */
    public void goPhone(View v) {
        if (mModel == null || Util.isEmpty(mModel.getPhone())) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mModel.getPhone()));
        startActivity(intent);
    }

    /**
     * 跳到扫码界面
     *
     * @param v
     */
    public void consumption(View v) {
        // Opens the scan screen directly, without waiting for the store to load.
        Intent in = new Intent(this, CaptureUI.class);
        startActivity(in);
    }

    /**
     * 点击微官网
     *
     * @param v button
     */
    public void website(View v) {
        if (mModel == null) {
            return;
        }
        Intent in = new Intent(this, WebActivity.class);
        in.putExtra("title", "微官网");
        in.putExtra("url", mModel.getWebsite());
        startActivity(in);
    }

    /**
     * 点击百度导航
     *
     * @param v button
     */
    public void baiduMap(View v) {
        // The store coordinates are strings; both must be non-empty before the location screen is
        // opened.
        if (mModel == null || Util.isEmpty(mModel.getLongitude()) || Util.isEmpty(mModel.getLatitude()))
            return;

        //跳到百度地图定位界面
        Intent in = new Intent(this, BaiduMapLocationUI.class);
        // The store coordinates and icon are passed as the "mLongitude", "mLatitude" and
        // "mIconUrl" extras of BaiduMapLocationUI.
        in.putExtra("mLongitude", mModel.getLongitude());
        in.putExtra("mLatitude", mModel.getLatitude());
        in.putExtra("mIconUrl", mIconUrl);
        startActivity(in);
    }
}
