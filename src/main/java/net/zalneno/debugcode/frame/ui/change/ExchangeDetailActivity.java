/*
 * Shows one exchangeable product. It reads a product id from the starting intent, fetches the
 * product detail and a two-comment preview through SobAPI, and fills the bound views from the
 * results. The detail callback also stores a serializable ProductInfo snapshot, which the exchange
 * button passes on to the confirm screen. A scroll listener, attached on first touch, fades in a
 * title bar over the first 50 dp and swaps the floating back button for the title's own.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ExchangeComment;
import net.zalneno.debugcode.frame.entity.ExchangeDetail;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.more.ChangeActivity;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.device.NetWork;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.viewpager.PicturesHeader;

/**
 * 描述：兑换详情页
 */
public class ExchangeDetailActivity extends RootActivityNoTitle {

    /**
     * Serializable snapshot of the fetched detail, sent as the "product_info" extra to
     * ConfirmExchangeActivity.
     */
    public static class ProductInfo implements Serializable {
        public String IMAGEID;
        //产品ID
        public long PRODID;
        //兑换方式
        public String PAYTYPE;
        //产品单价
        public double PRICE;
        //产品名称
        public String NAME;
        //产品分值
        public int SCORE;
        //库存
        public int STOCK;
        //评论数
        public int DISNUM;
        //是否包邮
        public double ISPOSTAGE;
        //兑换方地址
        public String SELLERADRESS;
        // 兑换方联系方式
        public String SELLERCONTACT;
        // 兑换方名称
        public String SELLERNAME;

        /**
         * Copies each value once, so later changes to the detail object do not reach the snapshot.
         */
        public ProductInfo(ExchangeDetail productDetail) {
            IMAGEID = productDetail.getIMAGEID();
            PRODID = productDetail.getPRODID();
            PAYTYPE = productDetail.getPAYTYPE();
            PRICE = productDetail.getPRICE();
            NAME = productDetail.getNAME();
            SCORE = productDetail.getSCORE();
            STOCK = productDetail.getSTOCK();
            DISNUM = productDetail.getDISNUM();
            ISPOSTAGE = productDetail.getISPOSTAGE();
            SELLERADRESS = productDetail.getSELLERADRESS();
            SELLERCONTACT = productDetail.getSELLERCONTACT();
            SELLERNAME = productDetail.getSELLERNAME();
        }
    }

    /**
     * Intent extra key for the product id; if the extra is missing, init reads 0.
     */
    public static final String PRODUCT_ID = "product_id";
    @Bind(R.id.goods_score)
    TextView goodsScore;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.exchange_num)
    TextView exchangeNum;
    @Bind(R.id.remain_num)
    TextView remainNum;
    @Bind(R.id.comment_title)
    TextView commentTitle;
    @Bind(R.id.more_comment)
    TextView moreComment;
    @Bind(R.id.detail_webview)
    WebView detailWebview;
    @Bind(R.id.first_comment_layout)
    LinearLayout firstCommentLayout;
    @Bind(R.id.second_comment_layout)
    LinearLayout secondCommentLayout;
    @Bind(R.id.right_to_exchange)
    Button rightToExchange;
    @Bind(R.id.first_comment_phone)
    TextView firstCommentPhone;
    @Bind(R.id.first_comment_time)
    TextView firstCommentTime;
    @Bind(R.id.first_comment_content)
    TextView firstCommentContent;
    @Bind(R.id.second_comment_phone)
    TextView secondCommentPhone;
    @Bind(R.id.second_comment_time)
    TextView secondCommentTime;
    @Bind(R.id.second_comment_content)
    TextView secondCommentContent;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.title_layout)
    FrameLayout titleLayout;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.back)
    Button buttonBack;
    @Bind(R.id.title_back)
    ImageButton titleBack;
    @Bind(R.id.ripple_right_to_exchange)
    RippleView rippleView;

    /**
     * Image URLs split from the detail's comma-separated IMAGEURL.
     */
    private String[] imgs;
    private MaterialDialog dialog;

    /**
     * A value of zero means no id was passed, and moreComment checks for it.
     */
    private long productId = 0;
    /**
     * info stays null until the detail request succeeds, which keeps rightToExchange from opening
     * the confirm screen early.
     */
    private  ProductInfo info = null;

    private List<ExchangeComment> exchangeComments = new ArrayList<>();

    /**
     * setContentView and ButterKnife.bind must run before any field is touched, and the listeners
     * are set before init starts the requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_good_detail);
        ButterKnife.bind(this);
        // The exchange action runs when the ripple animation finishes, so the effect is seen
        // before the next screen opens.
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView1) {
                rightToExchange();
            }
        });
        // The title starts fully transparent. mutate gives this view its own drawable state, so
        // the alpha change does not reach other views that share the background.
        titleText.getBackground().mutate().setAlpha(0);
        titleText.setTextColor(titleText.getTextColors().withAlpha(0));

        final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            // The fade distance is 50 dp converted to pixels for the screen density.
            private int titlePix = DensityUtil.dp2px(getApplicationContext(), 50);

            @Override
            public void onScrollChanged() {
                int y = scrollView.getScrollY();
                // At the very top, the title bar and its back button are hidden, and the floating
                // back button is restored at full opacity if a scroll hid it.
                if (y == 0) {
                    titleLayout.setVisibility(View.INVISIBLE);
                    titleBack.setVisibility(View.INVISIBLE);
                    if (buttonBack.getVisibility() == View.INVISIBLE) {
                        buttonBack.getBackground().mutate().setAlpha(255);
                        buttonBack.setVisibility(View.VISIBLE);
                    }

                } else if (y < titlePix) {
                    // Alpha grows linearly with the offset: if titlePix were 150 px, y = 75 gives
                    // percent 0.5 and alpha 127, while the floating back button drops to 255 - 127
                    // = 128. Only buttons already visible are faded.
                    float percent = (float) y / titlePix;
                    int alpha = (int) (255 * percent);
                    titleLayout.setVisibility(View.VISIBLE);
                    if (titleBack.getVisibility() == View.VISIBLE) {
                        titleBack.getBackground().mutate().setAlpha(alpha);
                    }
                    if (buttonBack.getVisibility() == View.VISIBLE) {
                        buttonBack.getBackground().mutate().setAlpha(255 - alpha);
                    }
                    titleText.getBackground().mutate().setAlpha(alpha);
                    titleText.setTextColor(titleText.getTextColors().withAlpha(alpha));
                } else {
                    // Past the fade distance, the title is fully opaque and the floating back
                    // button is hidden. The title back button is shown and shaken for 700 ms only
                    // on the scroll that first makes it visible.
                    titleLayout.setVisibility(View.VISIBLE);
                    titleText.setTextColor(titleText.getTextColors().withAlpha(255));
                    titleText.getBackground().mutate().setAlpha(255);
                    buttonBack.setVisibility(View.INVISIBLE);
                    if (titleBack.getVisibility() == View.INVISIBLE) {
                        titleBack.getBackground().mutate().setAlpha(255);
                        titleBack.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Shake).duration(700).playOn(titleBack);
                    }
                }
            }

        };
        // The listener is attached lazily on the first touch. If the stored observer has stopped
        // being alive, the listener is moved to the scroll view's current observer, because a dead
        // ViewTreeObserver cannot be used.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            private ViewTreeObserver observer;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (observer == null) {
                    observer = scrollView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                } else if (!observer.isAlive()) {
                    // Removing the listener first keeps it from being added twice to the current
                    // observer.
                    scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
                    observer = scrollView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });

        init();

        // A null network type counts as no connection; the requests from init have already started
        // either way.
        if (NetWork.getNetWorkType(this) == null) {
            new MessageBar(this).show(R.string.no_network);
        }

    }

    private void updateUI(ExchangeDetail resultEntity) {
        // Each comma-separated piece becomes one banner image: "a.jpg,b.jpg" gives two entries.
        imgs = resultEntity.getIMAGEURL().split(",");
        List<String> _data = Arrays.asList(imgs);
        new PicturesHeader(
                this,
                findViewById(R.id.head_banner),
                _data,
                getSupportFragmentManager(),
                true
        );
        goodsScore.setText(ChangeActivity.getCost(resultEntity.getPAYTYPE(),
                resultEntity.getSCORE(), resultEntity.getPRICE(),true));
        goodsPrice.setText(String.format(getResources().getString(R.string.old_price),
                resultEntity.getMARKET()));
        // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
        // strike-through on the market price.
        goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        goodsName.setText(resultEntity.getNAME());

        exchangeNum.setText(String.format(getResources().getString(R.string.exchange_num),
                resultEntity.getBUYNUM()));
        remainNum.setText(String.format(getResources().getString(R.string.remain_num_s),
                resultEntity.getSTOCK()));
        commentTitle.setText(String.format(getResources().getString(R.string.good_comment),
                resultEntity.getDISNUM()));
        detailWebview.loadUrl(resultEntity.getDETAILSURL());

        // An ISDELETE of 1 disables both the button and the ripple. Because rightToExchange checks
        // the ripple's state, such a product cannot reach the confirm screen. The else branch
        // re-enables only the button.
        if (resultEntity.getISDELETE()==1){
            rightToExchange.setEnabled(false);
            rippleView.setEnabled(false);
            rightToExchange.setText("已下架");
        }else{
            rightToExchange.setEnabled(true);
        }
    }


    protected int getContentResId() {
        return R.layout.activity_exchange_good_detail;
    }

    /**
     * productId must be read before updateCommentList, which sends it.
     */
    protected void init() {
        dialog = ProgressDialog.show(this,true);
        productId = getIntent().getLongExtra(PRODUCT_ID,0);
        SobAPI.getConversionDetail(productId, new NormalResultCallback<ExchangeDetail,SobResultEntity<ExchangeDetail>>() {
            @Override
            public void reqBackSuccess(ExchangeDetail resultEntity) {
                dialog.dismiss();
                updateUI(resultEntity);
                // The snapshot is built only on success, so a failed request leaves info null and
                // the exchange button inert.
                info = new ProductInfo(resultEntity);

            }

            @Override
            public void backFailure(String tipMsg) {
                dialog.dismiss();
                new MessageBar(ExchangeDetailActivity.this).show(tipMsg);
            }
        });

        // This request is sent at once without waiting for the detail, so the two requests can
        // finish in either order.
        updateCommentList();
    }

    @OnClick(R.id.more_comment)
    public void moreComment(View v){
        // When no product id was passed, the click does nothing.
        if (productId!=0){
            Intent intent = new Intent();
            intent.setClass(ExchangeDetailActivity.this, ExchangeCommentActivity.class);
            intent.putExtra(ExchangeCommentActivity.PRODUCT_ID, productId);
            startActivity(intent);
        }


    }

    private void updateCommentList(){
        //本页需要从网络请求的数据量
        int length = 2;
        long pageStart = 0;

        SobAPI.getProductComment(productId, pageStart, length,new NormalResultCallback<List<ExchangeComment>,SobResultEntity<List<ExchangeComment>>>(){

            @Override
            public void reqBackSuccess(List<ExchangeComment> resultEntity) {

                int resultSize = resultEntity.size();
                // With no comments, both slots are hidden and the "more" link becomes a
                // non-clickable notice.
                if (resultSize == 0){
                    firstCommentLayout.setVisibility(View.GONE);
                    secondCommentLayout.setVisibility(View.GONE);
                    moreComment.setText("还没有评论哦");
                    moreComment.setClickable(false);
                }else if (resultSize == 1){
                     ExchangeComment comment1 = resultEntity.get(0);
                    secondCommentLayout.setVisibility(View.GONE);
                    moreComment.setVisibility(View.GONE);

                    firstCommentPhone.setText(comment1.getYHZH());
                    firstCommentTime.setText("/" + comment1.getADDTIME());
                    firstCommentContent.setText(comment1.getCONTENT());
                }else{
                    // With two or more comments, both slots are filled from the first two entries.
                    // Each time is prefixed with a slash.
                    ExchangeComment comment1 = resultEntity.get(0);
                    ExchangeComment comment2 = resultEntity.get(1);

                    firstCommentPhone.setText(comment1.getYHZH());
                    firstCommentTime.setText("/" + comment1.getADDTIME());
                    firstCommentContent.setText(comment1.getCONTENT());
                    secondCommentPhone.setText(comment2.getYHZH());
                    secondCommentTime.setText("/" + comment2.getADDTIME());
                    secondCommentContent.setText(comment2.getCONTENT());
                }

            }
        });

    }

    public void rightToExchange(){
        // The confirm screen opens only after the detail has loaded and while the ripple is
        // enabled, and it receives the ProductInfo snapshot as a serializable extra.
        if (info!=null&&rippleView.isEnabled()){
            Log.e("intent","to exchange");
            Intent intent = new Intent();
            intent.setClass(this, ConfirmExchangeActivity.class);
            intent.putExtra("product_info", info);
            startActivity(intent);
        }
    }

    /**
     * Both back views are bound to this handler, and each one closes the screen.
     */
    @OnClick({R.id.back,R.id.title_back})
    void back(){
        finish();
    }

}
