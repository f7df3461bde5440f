/*
 * Shows a share panel that sends the ShareContent from the launching Intent to WeChat, QQ or Weibo
 * through the Share helper, then receives each SDK's result and closes. onCreate gets the Share
 * instance, copies bundled assets to the disk cache and rewrites a relative image path to its
 * cached copy, and click dispatches by button id. Results arrive through onNewIntent for WeChat
 * and Weibo, through onActivityResult for QQ, and through onCreate when the activity is recreated.
 * The result callbacks end in shareSuccess or shareFail, which free the shared Share instance and
 * finish.
 */
package com.ralnotor.phone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.ralnotor.phone.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.util.Share;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.DataCache;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IUiListener,IWeiboHandler.Response {

    /**
     * Only these four ids are bound, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.weixin, R.id.weixin_zone, R.id.qq, R.id.weibo})
    void click(View v) {
        switch (v.getId()) {
            case R.id.weixin :
                Log.e("p","weixin");
                // The flag is the only difference between the two WeChat buttons: false for weixin
                // here, true for weixin_zone below.
                share.content2WeChat(shareContent,false);
                break;
            case R.id.weixin_zone :
                Log.e("p","weixin_zone");
                share.content2WeChat(shareContent,true);
                break;
            case R.id.qq :
                Log.e("p","qq");
                // The activity is passed as the IUiListener, so the QQ result comes back through
                // onComplete, onError or onCancel.
                share.content2QQ(shareContent,this);
                break;
            case R.id.weibo :
                Log.e("p","weibo");
                share.content2Weibo(shareContent);
                break;
        }
    }

    /**
     * Holds the result of Share.get. When it is null, the panel shows only a toast and nothing
     * else is set up.
     */
    private Share share;
    /**
     * Disk cache root that assets are unpacked into; it is set only when share is non-null.
     */
    private String AssertRootPath;
    public static final String SHARE_CONTENT = "share_content";
    /**
     * These two asset names are copied to the cache on every onCreate that finds a Share instance.
     */
    public final String QRName = "QR.png";
    public final String ICONName = "launcher.png";
    
    private ShareContent shareContent;
    private IWXAPI WXapi ;
    private IWeiboShareAPI WBapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_friend);
        share = Share.get(this);
        // On recreation, the launching intent is handed to all three SDKs so each can dispatch any
        // result it carries to this activity's callbacks.
        if (savedInstanceState != null && share != null) {
            WBapi = share.getWeiboAPI();
            WBapi.handleWeiboResponse(getIntent(),this);
            share.getWeiXinAPI().handleIntent(getIntent(), this);
            Tencent.handleResultData(getIntent(), this);
        }
        
        if (share == null) {
            Toast.makeText(this, "获取分享实例失败", Toast.LENGTH_SHORT).show();
        } else {
            AssertRootPath = DataCache.getAppDiskCacheRoot(getApplicationContext());
            ButterKnife.bind(this);
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            getWindow().setLayout(-1,-1);
            unpackAssert(ICONName);
            unpackAssert(QRName);
            // The extra must be present, because the next line calls a method on it.
            shareContent = (ShareContent) getIntent().getSerializableExtra(SHARE_CONTENT);
            String filePath = shareContent.getImagePath();
            if (!Util.isEmpty(filePath)) {
                // relative paths name bundled assets; copy them to the cache first
                if (!filePath.startsWith(File.separator)) {
                    unpackAssert(filePath);
                    // For example, "img/a.png" becomes the cache root plus "/img/a.png", while
                    // "/sdcard/a.png" is left unchanged.
                    shareContent.setImagePath(AssertRootPath + File.separator + filePath);
                }
            }
            // Any touch on this view, including the first down event, frees Share and closes the
            // panel without reporting success or failure.
            findViewById(R.id.touch_view).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Share.free();
                    finish();
                    return true;
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        // Only intents with this action go to Weibo; every other new intent is handed to the
        // WeChat API.
        if("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(intent.getAction())){
            WBapi = share.getWeiboAPI();
            WBapi.handleWeiboResponse(intent,this);
        }else {
            WXapi = share.getWeiXinAPI();
            WXapi.handleIntent(intent,this);
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as success; every other code, cancellation included, is reported as
        // failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                shareSuccess();
                break;
            default :
                shareFail();
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the QQ result to the Tencent SDK, which then calls onComplete, onError or onCancel
        // on this activity.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        shareSuccess();
    }

    @Override
    public void onError(UiError uiError) {
        shareFail();
    }

    @Override
    public void onCancel() {
        shareFail();
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Weibo reports 0 for success; any other code is treated as failure.
        switch (baseResponse.errCode) {
            case 0:
                shareSuccess();
                break;
            default:
                shareFail();
                break;
        }
    }

    private void getShareScores() {
        // Scores are requested only for a user with a non-empty access token and for content of
        // share type 2. Both callbacks ignore the reply.
        if (!Util.isEmpty(FrameApplication.getUser_2().getAccessToken())) {
            if (shareContent != null && shareContent.getShareType() == 2) {
                SobAPI.getShareAppScores(shareContent.getContentId(), shareContent.getText(), new MapResultCallback() {
                    @Override
                    public void reqBackSuccess(Map<String, Object> resultEntity) {
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                    }
                });
            }
        }
    }

    public void shareSuccess() {
        Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        // The score request is started before Share.free and finish, so its reply may arrive after
        // the activity has closed.
        getShareScores();
        Share.free();
        finish();
    }

    public void shareFail() {
        Toast.makeText(WXEntryActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        Share.free();
        finish();
    }

    /**
     * Copies an asset into the disk cache under the same relative name, only if no file exists
     * there yet. Any I/O error, such as a missing asset, is rethrown as a RuntimeException.
     */
    public void unpackAssert(String icon) {
        String sdRootPath = DataCache.getAppDiskCacheRoot(this);
        File f = new File(sdRootPath,icon);
        if (!f.exists()){
        try {
                InputStream is = getAssets().open(icon);
                int available = is.available();
                byte[] bytes = new byte[available];
                is.read(bytes);
                is.close();
                // Creates nested folders for names such as "img/a.png" before writing.
                f.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bytes);
                fos.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}
