/*
 * Shows a full-screen advertisement from a BigAdEntity passed in the intent. It has a pager of
 * image fragments with one indicator radio button per picture, support and shits counters, and
 * website and phone buttons. onCreate records a page view through SobAPI, builds the pages and
 * indicators, and shows the slide-to-collect strip only on the last page while gainNum is 0.
 * Dragging collectScoreIcon to the right edge calls collectScore; on success the strip is hidden,
 * gainNum goes up and the result is set to 1 with the ad id. collectScoreFlag stops a drag from
 * sending repeat requests and is reset on failure and in onResume.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.BigAdContentPics;
import net.zalneno.debugcode.frame.entity.BigAdEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.LoadingCheckDialog;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.ADImageFragment;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

public class AdvertiseInFoActivity extends RootActivityNoTitle {


    private List<Fragment> fragments;
    /**
     * Screen width read from preferences under device_width, defaulting to 0; the drag code uses
     * it to work out the strip's right margin.
     */
    int deviceWidth;
    @Bind(R.id.adPager)
    ViewPager adPager;
    @Bind(R.id.supportNum)
    TextView supportNum;
    @Bind(R.id.shitsNum)
    TextView shitsNum;
    @Bind(R.id.collectScoreIcon)
    ImageView collectScoreIcon;
    @Bind(R.id.slidLayout)
    FrameLayout slidLayout;
    @Bind(R.id.adGuideGroup)
    RadioGroup adGuideGroup;
    @Bind(R.id.onceJf)
    TextView onceJf;

    /**
     * It is cleared before collectScore is called and set again on failure or in onResume, so
     * dragging past the edge sends at most one request.
     */
    private boolean collectScoreFlag = true;//防止重复领取积分
    private int slidLayoutMarginRight;
    /**
     * Zero-margin layout params applied to the icon on release, which snaps it back to its start
     * position.
     */
    private FrameLayout.LayoutParams startParams;
    private BigAdEntity bigAdEntity;
    /**
     * Number of collects for this ad; the strip is shown on the last page only while this is 0.
     */
    private int gainNum;
    @Bind(R.id.website)
    ImageView website;
    @Bind(R.id.call)
    ImageView call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_advertise_info);
        ButterKnife.bind(this);
        this.deviceWidth = Prefer.getInt("device_width",0);
        startParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        startParams.leftMargin = 0;
        startParams.rightMargin = 0;
        // The activity requires the bigAdvertise extra; without it bigAdEntity is null and the
        // next line throws.
        bigAdEntity = (BigAdEntity) getIntent().getSerializableExtra("bigAdvertise");
        gainNum = bigAdEntity.getGainNum();
        String url = bigAdEntity.getTourl();
        // These buttons are made INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        if (Util.isEmpty(url)){
            this.website.setVisibility(View.INVISIBLE);
        }
        String mobile = bigAdEntity.getTel();
        if (Util.isEmpty(mobile)){
            this.call.setVisibility(View.INVISIBLE);
        }
        // Page-view report; the success callback ignores the result.
        SobAPI.bigAdAddPv(bigAdEntity.getBrandId(), "pv", new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {}
        });

        onceJf.setText("+" + bigAdEntity.getOnceJf());
        supportNum.setText(String.valueOf(bigAdEntity.getSupportNum()));
        shitsNum.setText(String.valueOf(bigAdEntity.getShitsNum()));
        List<BigAdContentPics> pics = bigAdEntity.getContentPics();
        adGuideGroup.removeAllViews();
        // Each indicator dot is 12 by 12 pixels with 5 pixels of margin on the left and right.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                12, 12);
        // 间隔
        params.setMargins(5, 0, 5, 0);
        fragments = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            fragments.add(ADImageFragment.getInstance(pics.get(i).getImg()));

            // 循环加入开关
            RadioButton button = new RadioButton(this);
            // Text size 0 and an empty StateListDrawable remove the text and radio circle, leaving
            // only the selector background as the dot.
            button.setTextSize(0);
            button.setButtonDrawable(new StateListDrawable());
            button.setBackgroundResource(R.drawable.banner_radiobutton_selector);
            //当轮播图只有一张的时候，将RadioButton隐藏
            if (pics.size() == 1){
                button.setVisibility(View.INVISIBLE);
            }
            // Adding at index i keeps indicator order equal to page order, which onPageSelected
            // relies on when it checks the child at the page position.
            adGuideGroup.addView(button, i, params);
        }
        if (adGuideGroup.getChildCount() > 0) {
            ((RadioButton) adGuideGroup.getChildAt(0)).setChecked(true);
        }
        // With a single page, onPageSelected never fires for a new page, so the strip is shown
        // here; with several pages it appears when the last page is selected.
        if (fragments.size() == 1 && gainNum == 0){
            slidLayout.setVisibility(View.VISIBLE);
        }

        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        adPager.setOffscreenPageLimit(3);
        adPager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));

        adPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) adGuideGroup.getChildAt(position)).setChecked(true);

                // With 4 pictures the strip shows only at position 3 and only while gainNum is 0;
                // after a successful collect it stays hidden on every page.
                if (position == fragments.size()-1 && gainNum == 0) {
                    slidLayout.setVisibility(View.VISIBLE);
                } else {
                    slidLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
            collectScoreIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only move events drag the icon; up events snap it back, and down events
                    // change nothing but are still consumed by returning true.
                    if (event.getAction() != MotionEvent.ACTION_DOWN && (event.getAction() == MotionEvent.ACTION_MOVE)) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
                                .getLayoutParams();
                        /**
                         * getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                         */
                        int lMargin = (int) event.getRawX()
                                - view.getWidth() / 2;
                        // Centres the icon under the finger: screen x minus half the icon width,
                        // but at least 10. A touch at x 300 on a 100-wide icon gives a margin of
                        // 250.
                        if (lMargin < 10) {
                            lMargin = 10;
                        }
                        FrameLayout parentLayout = (FrameLayout) view.getParent();
                        // Gap between the parent's right edge and the screen's right edge, taken
                        // from the stored device width.
                        slidLayoutMarginRight = deviceWidth - parentLayout.getRight();
                        // 设置超出右边界
                        int fa = ((FrameLayout) view.getParent()).getRight()
                                - view.getRight() - slidLayoutMarginRight - parentLayout.getPaddingRight();
                        // fa measures the room left between the icon's right edge and the parent's
                        // right, less that gap and the parent's right padding. It uses the icon's
                        // position before this move. At 0 or less the icon is not moved and
                        // collecting is triggered.
                        params.leftMargin = lMargin;
                        if (fa <= 0) {//划到右边界时领取积分

                            if(collectScoreFlag) {
                                collectScoreFlag = false;
                                collectScore();
                            }
                        } else {
                            view.setLayoutParams(params);
                            collectScoreIcon.invalidate();
                        }

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // On release the icon goes back to startParams at the left.
                        collectScoreIcon.setLayoutParams(startParams);
                        startParams.setMargins(0, 0, 0, 0);
                        collectScoreIcon.invalidate();
                    }

                    return true;
                }
            });
    }

    /**
     * 进入赞助页面
     */
    @OnClick(R.id.website)
    public void enterWebsite(View v){
        // Does nothing if the ad has no URL; otherwise WebActivity receives it in the url extra.
        String url = bigAdEntity.getTourl();
        if (!Util.isEmpty(url)){
            //跳转到大广告网页
            startActivity(new Intent(this,WebActivity.class).putExtra("url",url));
        }
    }

    /**
     * 打电话
     */
    @OnClick(R.id.call)
    public void enterCall(View v){
        // The call is placed only after the user confirms in the dialog. The negative-button slot
        // holds the listener that dials, and the positive button has none and just closes.
        final String mobile = bigAdEntity.getTel();
        if (!Util.isEmpty(mobile)) {
            CustomDialog.Builder ca = new CustomDialog.Builder(this);
            ca.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(
                        android.content.DialogInterface dialog,
                        int which) {
                    // Any exception from starting the call, such as a SecurityException when the
                    // CALL_PHONE permission is missing, is told to the user.
                    try {
                        Intent intent = new Intent(
                                "android.intent.action.CALL",
                                Uri.parse("tel:" + mobile));
                        startActivity(intent);
                    } catch (Exception e) {
                        new MessageBar(AdvertiseInFoActivity.this).show("无法拨打电话");
                    }
                }
            })
                    .setPositiveButton("取消", null)
                    .setTitle("温馨提醒")
                    .setMessage("是否拨打电话")
                    .setCancelable(true).create().show();
        }
    }

    @OnClick(R.id.supportLayout)
    public void support(View view){
        // On backSuccess the shown support count goes up by one, parsed from the label's current
        // text rather than reloaded from the server; reqBackSuccess does nothing.
        SobAPI.bigAdAction(bigAdEntity.getBrandId(), "support", new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {

            }

            @Override
            public void backSuccess(String tipMsg) {
                AdvertiseInFoActivity.this.supportNum.setText(String.valueOf(Integer.parseInt(supportNum.getText().toString())+1));
            }
        });
    }


    @OnClick(R.id.shitsLayout)
    public void shits(View view){
        // Same flow as support, applied to the shits counter.
        SobAPI.bigAdAction(bigAdEntity.getBrandId(), "shits", new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {

            }

            @Override
            public void backSuccess(String tipMsg) {
                AdvertiseInFoActivity.this.shitsNum.setText(String.valueOf(Integer.parseInt(shitsNum.getText().toString())+1));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms collecting each time the activity resumes, so returning from another screen
        // allows a new attempt.
        this.collectScoreFlag = true;
    }

    public void collectScore() {
        // When the user is not logged in, no request or dialog is made, and collectScoreFlag stays
        // false until the next onResume.
        if (FrameApplication.getUser_2().isLogin()) {
            final LoadingCheckDialog dialog = new LoadingCheckDialog(this);
            dialog.show();
            SobAPI.collectScore(7,bigAdEntity.getBrandId(), new MapResultCallback() {

                @Override
                public void reqBackSuccess(Map<String, Object> resultEntity) {
                    // reqBackSuccess only dismisses; backSuccess and backFailure check isShowing
                    // first so they report only on a dialog still on screen.
                    dialog.dismiss();
                }

                @Override
                public void backSuccess(String tipMsg) {
                    if (dialog.isShowing()) {
                        dialog.OnOk(tipMsg, AdvertiseInFoActivity.this);
                    }

                    slidLayout.setVisibility(View.GONE);
                    // Result code 1 carries the ad id and flag 1 back to the activity that started
                    // this one.
                    setResult(1,new Intent().putExtra("adId",bigAdEntity.getBrandId()).putExtra("flag",1));
                    // The pre-increment stores the new count in both gainNum and the entity, so
                    // onPageSelected keeps the strip hidden afterwards.
                    bigAdEntity.setGainNum(++gainNum);
                }

                @Override
                public void backFailure(String tipMsg) {
                    // Failure re-arms the flag so the user can drag again to retry.
                    collectScoreFlag = true;
                    if (dialog.isShowing()) {
                        dialog.OnError(tipMsg, AdvertiseInFoActivity.this);
                    }
                }
            });
        }
    }

    @OnClick(R.id.closeBigAd)
    public void close(View v){
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through close, which finishes the activity, and is reported as
        // handled; other keys get the default handling.
        boolean flag = false;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            close(null);
            flag = true;
        }else{
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }
}
