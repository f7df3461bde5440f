/*
 * Shows the details of one local activity passed in the "Active" intent extra, and lets the user
 * join it, share it, open its location on a map and go to its comments. init binds views, builds
 * the share URL, then sends two independent requests. One fills the name, times, address, content
 * and image banner, and the other fills up to two comment rows. The detail response also decides
 * whether joining is allowed through outDayOrJoined, which joinActive reads when the ripple around
 * the join button completes.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnotor.phone.wxapi.ShareContent;
import com.ralnotor.phone.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.AcitiveInFo;
import net.zalneno.debugcode.frame.entity.Active;
import net.zalneno.debugcode.frame.entity.ActiveDiscuss;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.active.LocalActiveAddDiscussActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.LoadTextWebView;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.baidu.BaiduMapLocationUI;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.viewpager.ViewPagerHeader;

/**
 * 本地活动详情
 */
public class LocalActiveInFoActivity extends RootActivity {

    // 活动名称
    @Bind(R.id.activeName)
    TextView activeName;
    // 活动时间
    @Bind(R.id.activeTime)
    TextView activeTime;
    // 活动地址
    @Bind(R.id.activeAddress)
    TextView activeAddress;
    // 已加入人数
    @Bind(R.id.joinedPerson)
    TextView joinedPerson;
    //  活动内容
    @Bind(R.id.info)
    WebView infoWeb;
    //  评论数
    @Bind(R.id.discussCount)
    TextView discussCount;
    // 活动加入
    @Bind(R.id.joinActive)
    Button joinActive;
    // 第一条评论头像
    @Bind(R.id.firstHeadView)
    ImageView firstHeadView;
    // 第一条评论昵称
    @Bind(R.id.firstNickname)
    TextView firstNickname;
    // 第一条评论内容
    @Bind(R.id.firstContent)
    TextView firstContent;
    // 第一条评论时间
    @Bind(R.id.firstTime)
    TextView firstTime;
    // 第二条头像
    @Bind(R.id.secHeadView)
    ImageView secHeadView;
    // 第二条昵称
    @Bind(R.id.secNickname)
    TextView secNickname;
    // 第二条内容
    @Bind(R.id.secContent)
    TextView secContent;
    // 第二条时间
    @Bind(R.id.secTime)
    TextView secTime;
    // 第二条评论的布局
    @Bind(R.id.secCommentLayout)
    LinearLayout secCommentLayout;
    //  评论的布局
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;
    /**
     * Share page URL with the activity id and URL-encoded name filled in by init; read by
     * onOptionsItemSelected.
     */
    private String activeShareUrl;

    /**
     * Coordinates kept as strings from the detail response; null until it succeeds, so showMap
     * does nothing before then.
     */
    private String longitude;
    private String latitude;

    /**
     * Its ripple completion, not a plain click, triggers joinActive.
     */
    @Bind(R.id.ripple_right_to_attend)
    RippleView rippleView;

    /**
     * Taken from the Active extra; a value of 0 makes the comment-list and write-comment buttons
     * do nothing.
     */
    private int activityInfoId;
    private String aName;
    @Override
    protected int getContentResId() {
        return R.layout.activity_activity_info;
    }

    @Override
    protected void createMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.local_active_menu, menu);
    }
    /**
     * Any selected menu item, whatever its id, opens WXEntryActivity with a ShareContent built
     * from the share URL and name, and the event is always reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, WXEntryActivity.class);
        ShareContent content = new ShareContent(0);
        content.setShareUrl(activeShareUrl);
        content.setTitle(aName);
        content.setText(aName);
        intent.putExtra("share_content",content);
        startActivity(intent);
        return true;
    }
    @Override
    protected void init() {
        // Binding must come first because the ripple listener and button text below use the bound
        // views.
        ButterKnife.bind(this);

        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                joinActive();
            }
        });
        joinActive.setText(getString(R.string.active_join_now));

        // The extra must be present, since its id, name and status drive everything below.
        Active active = (Active) getIntent().getSerializableExtra("Active");
        activityInfoId = active.getActivityInfoId();
        aName = active.getActivityName();
        // 获取活动分享的连接
        try {
            // Each replaceFirst fills the next @ in order, so id 42 and name "Run Day" end the
            // query with shareActivityId=42&shareActivityName=Run+Day, URLEncoder turning the
            // space into +.
            activeShareUrl = "http://share.app.example/jsp/shareActivity/shareActivity40.html?shareActivityId=@&shareActivityName=@"
                    .replaceFirst("@", String.valueOf
                    (activityInfoId)).replaceFirst("@", URLEncoder.encode(active
                    .getActivityName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Status 0 marks the activity as ended: the button shows greyed with the ended text before
        // any response arrives, and the detail callback repeats this.
        if (active.getStatus() == 0) {
            joinActive.setVisibility(View.VISIBLE);
            joinActive.setText(getString(R.string.ranking_has_end));
            joinActive.setBackgroundColor(getResources().getColor(R.color.light_text_color));
        }
        // 加载活动详情的数据
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        // The progress dialog is dismissed on both success and failure of this request.
        SobAPI.getLocalActiveINFO(activityInfoId, new NormalResultCallback<AcitiveInFo,
                SobResultEntity<AcitiveInFo>>() {
            @Override
            public void reqBackSuccess(AcitiveInFo acitiveInFo) {
                dialog.dismiss();
                activeName.setText(acitiveInFo.getActivityName());
                // Only the part before the first space of each time is shown, so start "D1 T1" and
                // end "D2 T2" give "D1 - D2".
                activeTime.setText(acitiveInFo.getActivityStartTime()
                        .split(" ")[0] + " - " + acitiveInFo.getActivityEndTime().split(" ")[0]);
                activeAddress.setText(acitiveInFo.getActivityAddress());
                joinedPerson.setText(getString(R.string.joined_count, acitiveInFo.getSignTotal()));
                joinActive.setVisibility(View.VISIBLE);

                // Saved for showMap, which opens the map only when both are non-empty.
                longitude = acitiveInFo.getLongitude();
                latitude = acitiveInFo.getLatitude();
                // 活动状态 , 判断是否已经参加，是否越过报名截止日期
                if (active.getStatus() != 0) {
                    // For an activity not ended, isSign 1 means the user already joined. Any other
                    // value shows the join text and clears outDayOrJoined, the only place joining
                    // is enabled.
                    if (acitiveInFo.getIsSign() == 1) {
                        joinActive.setText(getString(R.string.active_aready_join));
                        joinActive.setBackgroundResource(R.color.light_text_color);
                    } else {
                        joinActive.setText(getString(R.string.active_join_now));
                        outDayOrJoined = false;
                    }
                } else {
                    joinActive.setVisibility(View.VISIBLE);
                    joinActive.setText(getString(R.string.ranking_has_end));
                    joinActive.setBackgroundColor(getResources().getColor(R.color.light_text_color));
                }
                // 加载活动内容
                LoadTextWebView.load(acitiveInFo.getActivityContent(), infoWeb);
                discussCount.setText(getString(R.string.activity_comment, acitiveInFo
                        .getCommentTotal()));
                // The "img" value of each entry goes into the list passed to the banner in the
                // head_banner view.
                List<Map<String, String>> imageArrays = acitiveInFo.getImageArrays();
                ArrayList<String> images = new ArrayList<>();
                for (Map<String, String> map : imageArrays) {
                    images.add(map.get("img"));
                }
                ViewPagerHeader viewPagerHeader = new ViewPagerHeader();
                viewPagerHeader.loadPager(
                        LocalActiveInFoActivity.this,
                        LocalActiveInFoActivity.this.findViewById(R.id.head_banner),
                        images,
                        getSupportFragmentManager(), false);
            }

            // On failure only the dialog closes, so outDayOrJoined stays true and joining stays
            // blocked.
            @Override
            public void backFailure(String msg) {
                dialog.dismiss();
            }
        });

        // 加载回复列表
        SobAPI.localActiveDiscussList(activityInfoId, 1L, 2, new NormalResultCallback<List<ActiveDiscuss>,
                SobResultEntity<List<ActiveDiscuss>>>() {
            // Runs alongside the detail request with its own callbacks. One comment fills the
            // first row, two fill both rows, and any non-empty list shows commentLayout.
            @Override
            public void reqBackSuccess(List<ActiveDiscuss> activeDiscusses) {
                if (activeDiscusses.size() != 0) {
                    commentLayout.setVisibility(View.VISIBLE);
                }
                if (activeDiscusses.size() == 1) {
                    ActiveDiscuss activeDiscuss = activeDiscusses.get(0);
                    ImageLoader.getInstance().displayImage(activeDiscuss.getHeadImg(), firstHeadView, FrameApplication.getHeadOptions());
                    // The nickname row shows the commenter's mobilePhone value.
                    firstNickname.setText(activeDiscuss.getMobilePhone());
                    firstContent.setText(activeDiscuss.getCommentText());
                    firstTime.setText(activeDiscuss.getCreateTime());
                }
                // Only here is secCommentLayout made visible, after the first row is filled.
                if (activeDiscusses.size() == 2) {
                    ActiveDiscuss FirstactiveDiscuss = activeDiscusses.get(0);
                    ImageLoader.getInstance().displayImage(FirstactiveDiscuss.getHeadImg(), firstHeadView, FrameApplication.getHeadOptions());
                    firstNickname.setText(FirstactiveDiscuss.getMobilePhone());
                    firstContent.setText(FirstactiveDiscuss.getCommentText());
                    firstTime.setText(FirstactiveDiscuss.getCreateTime());
                    // 加载第二条评论
                    secCommentLayout.setVisibility(View.VISIBLE);
                    ActiveDiscuss SecactiveDiscuss = activeDiscusses.get(1);
                    ImageLoader.getInstance().displayImage(SecactiveDiscuss.getHeadImg(), secHeadView, FrameApplication.getHeadOptions());
                    secNickname.setText(SecactiveDiscuss.getMobilePhone());
                    secContent.setText(SecactiveDiscuss.getCommentText());
                    secTime.setText(SecactiveDiscuss.getCreateTime());
                }
            }

            // A failed comment request leaves the comment area as the layout defines it.
            @Override
            public void backFailure(String msg) {
            }
        });
    }
    /**
     * Starts true so joinActive does nothing until the detail response reports a running, not yet
     * joined activity; set back to true after a successful join.
     */
    private boolean outDayOrJoined = true;

    /**
     * Runs only for a logged-in user while joining is enabled; otherwise a completed ripple does
     * nothing. A successful join shows a message, greys the button and blocks further joins. A
     * failure shows the server message and leaves joining enabled for a retry.
     */
    public  void joinActive() {
        if (FrameApplication.getUser_2().isLogin() && !outDayOrJoined) {
            final MaterialDialog dialog = ProgressDialog.show(this, true);
            dialog.show();
            SobAPI.localActiveJOIN(activityInfoId, new MapResultCallback() {
                @Override
                public void reqBackSuccess(Map<String, Object> success) {
                }

                @Override
                public void backSuccess(String msg) {
                    // backSuccess, not reqBackSuccess, carries the success handling here, with the
                    // base implementation called first.
                    super.backSuccess(msg);
                    new MessageBar(LocalActiveInFoActivity.this).show(R.string.active_join_success);
                    dialog.dismiss();
                    joinActive.setText(getString(R.string.active_aready_join));
                    joinActive.setBackgroundColor(getResources().getColor(R.color.light_text_color));
                    outDayOrJoined = true;
                }

                @Override
                public void backFailure(String msg) {
                    new MessageBar(LocalActiveInFoActivity.this).show(msg);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 评论列表
     */
    @OnClick(R.id.more_comment)
    public void activeDiscussList(View v) {

        // An id of 0 is treated as no activity, so no screen opens.
        if(activityInfoId != 0)
            startActivity(new Intent(this,LocalActiveDiscussListActivity.class).putExtra("activityInfoId",activityInfoId));
    }
    @OnClick(R.id.writeDisccus)
    public  void writeDisccus(View v)
    {
        // Same 0 guard as the comment list; the id goes to the add-comment screen under the same
        // extra key.
        if(activityInfoId != 0)
        startActivity(new Intent(this,LocalActiveAddDiscussActivity.class).putExtra("activityInfoId",activityInfoId));
    }
    @OnClick(R.id.activeAddress)
    public  void showMap(View v)
    {

        // Both coordinates are passed on unchanged as strings under mLongitude and mLatitude.
        if(!Util.isEmpty(longitude)&&!Util.isEmpty(latitude)) {
            Intent in = new Intent(this, BaiduMapLocationUI.class);
            in.putExtra("mLongitude",longitude);
            in.putExtra("mLatitude",latitude);
            startActivity(in);
        }
    }
}
