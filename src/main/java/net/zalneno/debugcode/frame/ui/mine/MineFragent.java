/*
 * Builds the profile tab, which shows the current user's avatar, level badge, nickname, phone and
 * score and opens account screens from its menu rows. freshUI reads the shared user from
 * FrameApplication and loads the avatar. When that load yields a bitmap, freshUI copies it into bg
 * and blurs it onto headLayout's background on the next draw pass. For a user with an access token
 * it also fetches the member base record and writes the score balance into both the view and the
 * saved user. Most menu handlers open their screen only when the user is logged in, while sharing,
 * the QR code and settings open for anyone.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MemberBase;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineLuckDrawActivity;
import net.zalneno.debugcode.frame.util.FastBlur;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MineFragent extends AbsFragment {
    /**
     * Level badges in order: level n maps to index n-1, so valid levels run from 1 to 14, for
     * example level 3 shows shenfen3 and any other value throws ArrayIndexOutOfBoundsException.
     */
    public static int[] gradeImageResource = {R.mipmap.shenfen1, R.mipmap.shenfen2, R
            .mipmap.shenfen3, R.mipmap
            .shenfen4, R.mipmap.shenfen5, R.mipmap.shenfen6, R.mipmap.shenfen7, R.mipmap.shenfen8, R
            .mipmap.shenfen9, R.mipmap
            .shenfen10, R.mipmap.shenfen11, R.mipmap.shenfen12, R.mipmap.shenfen13, R.mipmap
            .shenfen14,};

    @Bind(R.id.headImage)
    ImageView headImage;
    @Bind(R.id.level)
    ImageView level;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.phoneNum)
    TextView phoneNum;
    @Bind(R.id.scoreCount)
    TextView scoreCount;
    @Bind(R.id.headLayout)
    LinearLayout headLayout;
    @Bind(R.id.bg)
    ImageView bg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Runs MineFragent$$ViewBinder against this view, which must happen before freshUI touches
        // any bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    //分享给好友
    @OnClick(R.id.shareApp)
    public void share(){
        startActivity(new Intent(getActivity(), ShareToFriendsActivity.class));
    }

    //二维码功能
    @OnClick(R.id.mineQR)
    public void mineQR(View view) {
        startActivity(new Intent(getActivity(), QrCodeUI.class));
    }

    @OnClick(R.id.headImage)
    public void selfInfo(View view) {
        // Same guard as the other account rows: a guest tap does nothing and shows no prompt.
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), SelfInfoActivity.class));
    }

    //我的活动
    @OnClick(R.id.mineActive)
    public void mineActive(View view) {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), MineActivitiesActivity.class));
    }

    //我的钱包
    @OnClick(R.id.mineWallet)
    public void myWallet() {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), MineWalletActivity.class));
    }

    //我的积分
    @OnClick(R.id.mineScore)
    public void myScore() {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), MineScoreActivity.class));
    }

    //我的奖券
    @OnClick(R.id.mineLottery)
    public void mineLottery() {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), MineLuckDrawActivity.class));
    }

    //我的粉丝
    @OnClick(R.id.mineFans)
    public void mineFans(View view) {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), MineFansActivity.class));
    }

    //设置功能
    @OnClick(R.id.setting)
    public void setting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }


    @Override
    public void freshUI() {
        Log.e("MineFragent", "freshUI");

        // Held final so the request callback below updates and saves the same user instance that
        // was read here.
        final SobUser user = FrameApplication.getUser_2();
        final String head = user.getHeadImg();
        ImageLoader.getInstance().displayImage(head, headImage, FrameApplication
                .getHeadOptions(),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Only a decoded bitmap feeds the blur; if the load fails, bg keeps
                        // whatever image it had before.
                        if (bitmap != null) {
                            bg.setImageBitmap(bitmap);
                            doBlur();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

        // getMemberLevel must be from 1 to 14, the same rule as getGradeImageResource.
        level.setImageResource(gradeImageResource[user.getMemberLevel() - 1]);
        // A null nickname, or one that equals the marker value after trimming, is replaced by the
        // no-nickname label.
        nickname.setText(user.getNickName() == null || user.getNickName().trim().equals("无") ?
                "没有昵称" : user.getNickName
                ());
        phoneNum.setText(user.getMobilePhone());
        // No access token means a guest, so the nickname and phone just set are overwritten and no
        // score request is sent, leaving scoreCount with its previous text.
        if (user.getAccessToken() == null) {
            nickname.setText("请登录/游客");
            phoneNum.setText("");
        } else
            SobAPI.getMemberBase(new NormalResultCallback<MemberBase,
                    SobResultEntity<MemberBase>>() {
                @Override
                public void reqBackSuccess(MemberBase resultEntity) {
                    // The fragment may be detached by the time the reply arrives, so the view is
                    // touched only while an activity is attached.
                    if (getActivity() != null) { //先判空
                        scoreCount.setText(String.valueOf(resultEntity.getScoreBalance()));
                    }
                    // The balance is stored and saved even when the view update was skipped, so
                    // the kept user still matches the server reply.
                    user.setScoreBalance(resultEntity.getScoreBalance());
                    user.saveUser();
                }


                @Override
                public void backFailure(String tipMsg) {
                    Log.e("MineFragent", tipMsg);
                }
            });
    }

    /**
     * Lookup for other screens; position is the 1-based level, so 14 returns shenfen14.
     */
    public static int getGradeImageResource(int position) {
        return gradeImageResource[position - 1];
    }

    //我的等级
    @OnClick(R.id.level)
    public void myLevel() {
        if (FrameApplication.getUser_2().isLogin())
            startActivity(new Intent(getActivity(), GradeUI.class));
    }

    /**
     * Catches failures while registering the blur so they don't propagate into the image loader
     * callback.
     */
    private void doBlur() {
        try {
            doBlurFromView(bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doBlurFromView(final View image) {
        // Waits for the next pre-draw, by which time bg and headLayout are measured and laid out
        // with the new bitmap, before capturing it.
        image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removed first so each doBlur call blurs once rather than on every frame.
                image.getViewTreeObserver().removeOnPreDrawListener(this);

                image.buildDrawingCache();
                Bitmap bmp = image.getDrawingCache();
                // Any exception from applyBlur, such as a null drawing cache or a zero-sized
                // overlay, is ignored and headLayout keeps its current background.
                try {
                    applyBlur(bmp, headLayout);
                } catch (Exception e) {

                }

                // Returning true lets the current frame draw as normal.
                return true;
            }
        });


    }

    private void applyBlur(Bitmap bkg, View view) {

        // Shrinking by 32 before blurring lets a small radius look like a wide blur; a 1080x640
        // headLayout yields a 33x20 overlay.
        float scaleFactor = 32;

        float radius = 2;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor),
                (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        // Shifts by headLayout's left and top in its parent divided by 32, then scales by 1/32, so
        // the part of bkg at headLayout's position fills the overlay; a top of 320 moves the
        // source up 10 overlay pixels.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the 32x downscale instead of picking single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bkg, 0, 0, paint);

        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        BitmapDrawable dra = new BitmapDrawable(getResources(), overlay);

        // setBackground exists from API 16; older devices use setBackgroundDrawable with the same
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(dra);
        else
            view.setBackgroundDrawable(dra);
    }


}
