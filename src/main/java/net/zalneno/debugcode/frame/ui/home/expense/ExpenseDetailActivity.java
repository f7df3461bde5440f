/*
 * Shows one consume ticket for a store and lets the user call the store or buy the ticket.
 * onCreate binds the views and sets up a toolbar whose back arrow is tinted white or gray as the
 * collapsing header scrims. It then reads storeId and consumeTicketId from the intent and requests
 * the ticket details behind a progress dialog. The success callback fills the text views and the
 * web view, then places a 3:2 scaled copy of the main image on the card and a RenderScript-blurred
 * version in the header. callStore and buyNowExpenseTicket later use the stored phone number and
 * ticket id.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdFundingBuyResultEntity;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.expense.ExpenseTicketInfo;
import net.zalneno.debugcode.frame.ui.MyCollapsingToolbarLayout;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.ui_utils.LoadTextWebView;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.alipay.Alipay;
import net.zalneno.debugcode.frame.util.alipay.SobAlipayUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class ExpenseDetailActivity extends AppCompatActivity
{
    private MyCollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.storeName)
    TextView storeName;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.haveDays)
    TextView haveDays;
    @Bind(R.id.storePhone)
    TextView storePhone;
    @Bind(R.id.storeAddress)
    TextView storeAddress;
    @Bind(R.id.buyTicketCount)
    TextView buyTicketCount;
    @Bind(R.id.consumeTicketDescript)
    TextView consumeTicketDescript;
    @Bind(R.id.ticketDes)
    TextView ticketDes;
    @Bind(R.id.dikou)
    TextView dikou;
    @Bind(R.id.detail_webview)
    WebView detailWebview;
    @Bind(R.id.stock)
    TextView stock;
    @Bind(R.id.right_to_buy)
    Button rightToBuy;
    @Bind(R.id.blur_header)
    ImageView blurHeader;
    @Bind(R.id.store_img)
    ImageView storeImage;
    /**
     * Phone number from the last successful load. It stays null until then, which makes callStore
     * do nothing.
     */
    private String number;
    /**
     * Ticket id from the intent, or 0 when the extra is absent. buyNowExpenseTicket does not order
     * while it is 0.
     */
    private long consumeTicketId;
    private RelativeLayout mDiscountTitleParent;
    private TextView mDiscountNumber,mStock;

    private void assignViews() {
        mDiscountTitleParent = (RelativeLayout) findViewById(R.id.discount_title_parent);
        mDiscountNumber = (TextView) findViewById(R.id.discount_number);
        mStock = (TextView) findViewById(R.id.stock);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_detail);
        // Must follow setContentView so the finder can locate the views. A missing required id
        // throws here.
        ButterKnife.bind(this);
        assignViews();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Starts white, matching the unscrimmed state handled in the callback below.
        setNavigatorColor(toolbar, Color.parseColor("#ffffff"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        collapsingToolbarLayout = (MyCollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("最实惠详情");
        collapsingToolbarLayout.setScrimTriggle(new MyCollapsingToolbarLayout.ScrimTriggle() {
            @Override
            public void onScrim(boolean flag) {
                // flag false gives a white arrow and true a #666666 gray one. Each call builds a
                // freshly tinted icon.
                if(!flag){
                    setNavigatorColor(toolbar,Color.parseColor("#ffffff"));
                }else{
                    setNavigatorColor(toolbar,Color.parseColor("#666666"));
                }

            }
        });

        // Both ids default to 0 when the caller did not put the extra. HomeExpenseActivity sends
        // both.
        long storeId = getIntent().getLongExtra("storeId",0);
        consumeTicketId = getIntent().getLongExtra("consumeTicketId",0);


        final MaterialDialog dialog = ProgressDialog.show(this, true);

        SobAPI.getExpenseTicketInfo(storeId, consumeTicketId, new NormalResultCallback<ExpenseTicketInfo, SobResultEntity<ExpenseTicketInfo>>() {
            @Override
            public void reqBackSuccess(ExpenseTicketInfo resultEntity) {
                // Both callbacks dismiss the progress dialog first.
                dialog.dismiss();
                storeAddress.setText(resultEntity.getAddress());
                storePhone.setText(resultEntity.getTel());
                number = resultEntity.getTel();
                storeName.setText(resultEntity.getConsumeTicketName());
                consumeTicketDescript.setText(resultEntity.getConsumeTicketDescript());

                // The amount goes through its string form into a BigDecimal, is divided by 100 and
                // is printed with two decimals, dropping a trailing .00. For example, 1250 becomes
                // 12.50, and 1200 becomes 12.00 and then 12.
                BigDecimal amount = new BigDecimal(String.valueOf(resultEntity.getAmount()));
                DecimalFormat df = new DecimalFormat("########0.00");
                String bigAmount = df.format(amount.divide(new BigDecimal(100)));
                if(bigAmount.endsWith(".00"))
                    bigAmount = bigAmount.replace(".00","");

                saleMoney.setText(getString(R.string.amount_price, bigAmount));
                haveDays.setText(getString(R.string.remain_days, resultEntity.getExpireDays()));
                buyTicketCount.setText(getString(R.string.num_buy, resultEntity.getBuyCount()));
                LoadTextWebView.load(resultEntity.getDetailInfo(),detailWebview);
                stock.setText(getString(R.string.remain_num, resultEntity.getStockSize()));
                mDiscountTitleParent.setVisibility(View.VISIBLE);
                mDiscountNumber.setText(resultEntity.getFaceValue());
                String descript = resultEntity.getDescript();
                // descript is split around its first %s: text before it goes to dikou and text
                // after it goes to ticketDes. For "Save %s today", dikou gets "Save " and
                // ticketDes gets " today". With no %s, or with %s at index 0, dikou is not set.
                int index = descript.indexOf("%s");
                if (index > 0){
                    dikou.setText(descript.substring(0, index));
                }
                // index+2 skips the two characters of the %s marker. Without a marker, the whole
                // description is used.
                ticketDes.setText(index < 0 ? descript : descript.substring(index+2, descript.length()));
                mStock.setText(getString(R.string.remain_num, resultEntity.getStockSize()));
                collapsingToolbarLayout.setTitle(resultEntity.getConsumeTicketName());
                ImageLoader.getInstance().loadImage(resultEntity.getMainImage(), FrameApplication.getNoLoadingOptions(), new SimpleImageLoadingListener(){
                    private AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        alphaAnimation.setDuration(500);
                        View table = findViewById(R.id.card1);
                        // Scale the store image to the card's inner height with a 3:2 ratio
                        int left_height = table.getHeight() - table.getPaddingTop() - table.getPaddingBottom();
                        // Width is 1.5 times the card's inner height, so an inner height of 200 px
                        // yields a 300 by 200 bitmap.
                        int left_width = (int) (left_height * 1.5);

                        // The scaled copy is taken before the blur below, because the blur writes
                        // its result back into loadedImage.
                        Bitmap resizeBitmap = getResizeBitmap(loadedImage, left_width, left_height);
                        storeImage.setImageBitmap(resizeBitmap);

                        storeImage.startAnimation(alphaAnimation);
                        // Blur the original image in place for the header background
                        RenderScript renderScript = RenderScript.create(ExpenseDetailActivity.this);
                        // The blur reads allocationIn and writes to a separate allocationOut of
                        // the same type. copyTo then writes that result over loadedImage's pixels.
                        // U8_4 is the four-channel, 8-bit element the intrinsic expects for such a
                        // bitmap.
                        Allocation allocationIn = Allocation.createFromBitmap(renderScript,loadedImage);
                        Allocation allocationOut = Allocation.createTyped(renderScript,allocationIn.getType());
                        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                        scriptIntrinsicBlur.setRadius(8);
                        scriptIntrinsicBlur.setInput(allocationIn);
                        scriptIntrinsicBlur.forEach(allocationOut);
                        allocationOut.copyTo(loadedImage);
                        // Destroyed after copyTo because none of its allocations are used after
                        // that.
                        renderScript.destroy();
                        blurHeader.setImageBitmap(loadedImage);
                    }
                });
            }

            // Passing true requests filtered scaling, which smooths the resized image.
            private Bitmap getResizeBitmap(Bitmap yourBitmap, int newWidth, int newHeight) {
                Bitmap returnValue = Bitmap.createScaledBitmap(yourBitmap, newWidth, newHeight, true);
                return returnValue;
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure the views keep their layout text and number stays null.
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses Context.getDrawable from API 21 on and falls back to Resources.getDrawable on older
     * releases.
     */
    Drawable myGetDrawable(int id) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable=this.getDrawable(id);
        } else {
            drawable=this.getResources().getDrawable(id);
        }
        return drawable;
    }
    private void setNavigatorColor(Toolbar toolbar, int color) {
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        toolbar.setNavigationIcon(tintDrawable(myGetDrawable(R.mipmap.titlebar_back_pressed).mutate(), ColorStateList.valueOf(color)));
    }

    /**
     * DrawableCompat.wrap lets the tint list apply before API 21. Callers must use the returned
     * drawable, not the one passed in.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.right_to_buy)
    public void buyNowExpenseTicket(View view){
        // Does nothing, with no message, unless the user is logged in and a nonzero ticket id
        // arrived in the intent.
        if(FrameApplication.getUser_2().isLogin() && consumeTicketId!=0) {
            final MaterialDialog dialog = ProgressDialog.show(this, true);
            SobAPI.buyExpense(consumeTicketId, FrameApplication.getUser_2().getAreaId(), 2,
                    new NormalResultCallback<CrowdFundingBuyResultEntity, SobResultEntity<CrowdFundingBuyResultEntity>>() {
                        @Override
                        public void reqBackSuccess(CrowdFundingBuyResultEntity resultEntity) {
                            dialog.dismiss();
                            // Built with the server's local order id. It supplies the handler for
                            // the Alipay result, and its notice request is used for orders that
                            // have no third-party step.
                            SobAlipayUtil sobAlipayUtil = new SobAlipayUtil(ExpenseDetailActivity.this, resultEntity.getLocalOrderId(), 1);
                            if (resultEntity.isHasThird()) {
                                Alipay alipay = new Alipay(ExpenseDetailActivity.this);
                                alipay.setHandler(sobAlipayUtil.getHandler());
                                alipay.pay(resultEntity.getThirdInfo().getAlipayStr());
                            } else {
                                sobAlipayUtil.reqAsyncNotice();
                            }
                        }

                        @Override
                        public void backFailure(String tipMsg) {
                            dialog.dismiss();
                            // Failure shows the server's tip message in a MessageBar.
                            new MessageBar(ExpenseDetailActivity.this).show(tipMsg);
                        }
                    });
        }
    }

    @OnClick(R.id.storePhone)
    public void callStore(View view) {
        // number is set only by a successful load, so a tap before that, or with an empty phone,
        // does nothing.
        if (!Util.isEmpty(number)) {
            // ACTION_CALL dials directly and needs the call permission. Any exception from
            // starting it is caught and ignored, so the tap then has no visible effect.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                startActivity(intent);
            }catch (Exception e){

            }
        }
    }
}
