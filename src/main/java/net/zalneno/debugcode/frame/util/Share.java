/*
 * Routes content to the WeChat, QQ and Weibo SDKs, or to the system share chooser, from one
 * Activity-bound object. The constructor reads app keys and Weibo settings from the manifest
 * meta-data. Each platform API is then built lazily by its check method on first use, which throws
 * a RuntimeException when the needed key is empty. Text, image and web helpers build a platform
 * message object and pass it to one private send method per platform. Weibo access tokens are
 * cached in SharedPreferences or AccessTokenKeeper and refreshed from the auth callback.
 */
package net.zalneno.debugcode.frame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.ralnotor.phone.wxapi.AccessTokenKeeper;
import com.ralnotor.phone.wxapi.ShareContent;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import net.zalneno.debugcode.frame.R;

/**
 * 统一管理 微信，QQ，微博的分享
 *
 */
public class Share {

    public static final String TAG = "Share";

    // 支持朋友圈接口的号码
    private static final int WECHAT_TIMELINE_SUPPORTED_VERSION = 0x21020001;
    // 设置缩略图大小
    private static final int WECHAT_THUMB_SIZE = 300;
    // 微信key
    private String wcKey;
    // QQKEY
    private String qqKey;
    // 微博key
    private String wbKey;
    // 微博REDIRECT_URL
    private String wbRUrl;
    // 微博SCOPE
    private String wbScope;

    /**
     * Each of these three stays null until its check method first creates it, so every public
     * method that touches one calls that check first.
     */
    private IWeiboShareAPI wbApi;
    private IWXAPI wcApi;
    private Tencent qqApi;

    /**
     * Used as the Context for all SDK instances, resources, preferences and startActivity, so the
     * Share object is only valid while this Activity is.
     */
    private Activity activity;

    /**
     * 静态实例
     */
    private static Share sShare;

    /**
     * 获取一个share实例
     * @param activity 首页的一个activity
     */
    public static Share get(Activity activity) {
        // Each call builds a fresh instance and overwrites the static one. If the package lookup
        // throws, sShare keeps whatever it held before, which may be null.
        try {
            sShare = new Share(activity);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return sShare;
    }

    /**
     * 清空实例
     */
    public static void free(){
        // After this, get must be called again before the static instance holds anything.
        sShare = null;
    }

    /**
     * 获取WeiboAPI接口
     */
    public IWeiboShareAPI getWeiboAPI(){
        // May throw from checkWeibo when the Weibo key, redirect URL or scope is empty.
        checkWeibo();
        return wbApi;
    }

    /**
     * 获取WeiXinAPI接口
     */
    public IWXAPI getWeiXinAPI(){
        checkWeChat();
        return wcApi;
    }

    /**
     * Share
     */
    private Share(Activity act) throws PackageManager.NameNotFoundException {
        activity = act;

        PackageManager pm = activity.getPackageManager();
        // GET_META_DATA is required; without it appInfo.metaData would not be filled in.
        ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

        Bundle bundle = appInfo.metaData;

        wcKey = bundle.getString("ShareKey.WeChat");
        // The QQ id is read as an int and turned into a String by concatenation, because
        // Tencent.createInstance takes a String. A missing entry reads as 0, giving "0".
        qqKey = bundle.getInt("ShareKey.QQ") + "";
        wbKey = "YOUR_WEIBO_APP_KEY";
        wbRUrl = bundle.getString("ShareRUrl.Weibo");
        wbScope = bundle.getString("ShareScope.Weibo");

        // Prints every configured value at error level so the manifest setup shows in logcat.
        Log.e(TAG, "WeChat:" + wcKey + "  QQ:" + qqKey + "  Weibo:" + wbKey + " url>" + wbRUrl + " scope>" + wbScope);
    }

    /**
     * 检查微信接口是否初始化
     */
    private void checkWeChat(){
        // Lazy init: the key check and registerApp run only on the first call, then wcApi is
        // reused.
        if (wcApi == null) {
            if (TextUtils.isEmpty(wcKey))
                throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 微信 KEY ,例：<meta-data android:name=\"ShareKey.WeChat\" android:value=\"a1b2c3d4e5\" />");

            wcApi = WXAPIFactory.createWXAPI(activity, wcKey);
            // The app is registered right after creation so later sendReq calls are accepted.
            wcApi.registerApp(wcKey);
        }
    }

    /**
     * 当前微信版本是否支持朋友圈接口
     * @return 支持情况
     */
    public boolean support4WeChatTL(){
        checkWeChat();
        // Timeline sharing needs WeChat installed and a reported API level at or above
        // WECHAT_TIMELINE_SUPPORTED_VERSION.
        return wcApi.isWXAppInstalled() && wcApi.getWXAppSupportAPI() >= WECHAT_TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 当前微信版本是否支持
     * @return yes/no
     */
    public boolean support4WeChatFD(){
        checkWeChat();
        // Both checks must pass; an uninstalled WeChat short-circuits before the support query.
        return wcApi.isWXAppInstalled() && wcApi.isWXAppSupportAPI();
    }

    /**
     * 分享文本到微信
     * @param shareText 分享的文本
     * @param shareTo 分享到 朋友圈（true：分享到朋友圈，false：分享给好友）
     */
    public boolean text2WeChat(String shareText, boolean shareTo){
        checkWeChat();

        WXTextObject webpage = new WXTextObject();
        webpage.text = shareText;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The text is also copied into description, so both fields of the message carry it.
        msg.description = shareText;

        return share2WeChat(msg, shareTo);
    }

    /**
     * 分享图片到微信（Bitmap）
     */
    public boolean image2WeChat(Bitmap bmp, boolean shareTo){
        checkWeChat();

        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject();
        // The full image is not recycled (false) because the Bitmap belongs to the caller, who may
        // still draw it.
        imgObj.imageData = bitmap2Bytes(bmp, false);

        // 用 总的活 包含 干活WXImageObject对象
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        // 缩小图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WECHAT_THUMB_SIZE, WECHAT_THUMB_SIZE, true);
        // The thumbnail was created here, so bitmap2Bytes recycles it (true) once it has been
        // compressed.
        msg.thumbData = bitmap2Bytes(thumbBmp, true);

        return share2WeChat(msg, shareTo);
    }

    /**
     * Asynchronous variant: data is an http URL or a local file path, and the send result is not
     * returned to the caller.
     */
    public void image2WeChat(final String data, final String title, final String text, final boolean shareTo){
        checkWeChat();

        // Work runs on a new thread because reading the URL stream is network I/O, which Android
        // refuses on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{

                    // 初始化一个WXImageObject对象
                    WXImageObject imgObj = new WXImageObject();

                    Bitmap thumbBmp;
                    // 网络图片
                    if(data.startsWith("http")) {
                        // The remote URL goes into the image object, and the image is also
                        // downloaded so a thumbnail can be built.
                        imgObj.imageUrl = data;
                        Bitmap bmp = BitmapFactory.decodeStream(new URL(data).openStream());
                        // 原始图片
                        thumbBmp = Bitmap.createBitmap(bmp);
                        // The decoded original is recycled after copying, so only the copy stays
                        // in memory as the thumbnail.
                        bmp.recycle();
                    }
                    // 本地图片
                    else {
                        // Local case: the path is passed as is and decoded from disk for the
                        // thumbnail.
                        imgObj.imagePath = data;
                        Bitmap bmp = BitmapFactory.decodeFile(data);
                        thumbBmp = Bitmap.createBitmap(bmp);
                        bmp.recycle();
                    }

                    // 用 总的活 包含 干活WXImageObject对象
                    WXMediaMessage msg = new WXMediaMessage(imgObj);

                    // The thumbnail is a full-size copy, not scaled to WECHAT_THUMB_SIZE;
                    // bitmap2Bytes recycles it after compressing.
                    msg.thumbData = bitmap2Bytes(thumbBmp, true);
                    msg.title = title;
                    msg.description = text;

                    share2WeChat(msg, shareTo);

                }catch (Exception e){}
            }
        }).start();
    }


    /**
     * 分享网页微信
     * @param shareUrl 分享的网址
     * @param thumb 分享的图标
     * @param title 分享的标题
     * @param text 分享的内容
     * @param shareTo 分享的地点
     */
    public boolean web2WeChat(String shareUrl, byte[] thumb, String title, String text, boolean shareTo) {
        checkWeChat();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // 标题：朋友圈显示text值，微信好友显示标题
        msg.title = shareTo ? text : title;
        // 描述
        msg.description = text;
        // 预览图
        if(thumb != null){
            // A null thumb leaves thumbData unset, so the message is sent without a preview image.
            msg.thumbData = thumb;
        }

        return share2WeChat(msg, shareTo);
    }

    /**
     * 最后的分享给微信
     * @param wxMsg WXMediaMessage对象
     * @param shareTo 分享的地点
     */
    private boolean share2WeChat(WXMediaMessage wxMsg, boolean shareTo){
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // The transaction id is the message type followed by the current milliseconds, e.g. type 5
        // at 1700000000000 gives "51700000000000".
        req.transaction = wxMsg.getType() + "" + System.currentTimeMillis();// 这个唯一的请求标识
        req.message = wxMsg;
        // true selects the timeline (Moments) scene, false a chat session with a friend.
        req.scene = shareTo ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // Returns whether the SDK accepted the request, not whether the user finished sharing.
        return wcApi.sendReq(req);
    }

    /**
     * 设置分享内容，集成分享到微信的方法
     * @param shareNR ShareContent对象
     * @param shareTo 分享到哪里
     */
    public boolean content2WeChat(ShareContent shareNR, boolean shareTo){
        boolean isOk = false;
        // Type 0 uses the app launcher icon as preview, types 1 and 2 decode getImagePath as a
        // local file, and any other type sends nothing and returns false.
        switch (shareNR.getShareType()) {
            case 0: {
                isOk = web2WeChat(
                        shareNR.getShareUrl(),
                        bitmap2Bytes(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher), true),
                        shareNR.getTitle(),
                        shareNR.getText(),
                        shareTo);
            }
            break;
            case 1:
            case 2: {
                // If the file cannot be decoded, the bitmap is null, bitmap2Bytes returns null and
                // web2WeChat sends the page without a thumbnail.
                isOk = web2WeChat(
                        shareNR.getShareUrl(),
                        bitmap2Bytes(getBitmapByUrl(shareNR.getImagePath(), false), true),
                        shareNR.getTitle(),
                        shareNR.getText(),
                        shareTo);
            }
            break;
        }

        return isOk;
    }

    /**
     * 检查QQ是否创建
     */
    private void checkQQ(){
        // Lazily creates the Tencent instance once; later calls reuse it.
        if(qqApi == null){
            if (TextUtils.isEmpty(qqKey))
                throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 QQ KEY ,例：<meta-data android:name=\"ShareKey.QQ\" android:value=\"a1b2c3d4e5\" />");

            qqApi = Tencent.createInstance(qqKey, activity);
        }
    }


    /**
     * 分享网页给QQ好友
     * @param shareUrl 分享的网址
     * @param thumb 分享的图标
     * @param title 分享的标题
     * @param text 分享的内容
     * @param listener IUiListener 分享监听器
     */
    public void web2QQ(String shareUrl, String thumb, String title, String text, IUiListener listener){
        checkQQ();

        Bundle params = new Bundle();

        // The target URL is added only when it is non-null and non-empty.
        if(shareUrl != null && !shareUrl.equals("")){
            params.putString("targetUrl",  shareUrl);
        }

        // Util.isEmpty also treats the literal string "null" as empty, so such a thumb is skipped.
        if(!Util.isEmpty(thumb)){
            // An http prefix marks a remote image; anything else is passed as a local file path.
            if(thumb.startsWith("http"))
                params.putString("imageUrl", thumb);
            else
                params.putString("imageLocalUrl", thumb);
        }

        params.putString("title", title);
        params.putString("summary",  text);
        params.putInt("req_type", 1);
        // The app name is read from the string resource on every call.
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        params.putInt("cflag", 0);

        // Results are reported through listener, so this method returns nothing.
        qqApi.shareToQQ(activity, params, listener);
    }

    /**
     * 分享网页到QQ空间
     * @param shareUrl 分享的URL
     * @param thumb 分享的返回大图URL
     * @param title 分析标题
     * @param summary 描述
     * @param listener QQ监听回调器
     */
    public void web2Qzone(String shareUrl, String thumb, String title, String summary, IUiListener listener){
        checkQQ();

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",  title);
        params.putString("summary", summary);
        params.putString("targetUrl",  shareUrl);
        // The thumb is put in a one-element list even when it is null, because this key takes a
        // list of URLs.
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(thumb);
        params.putStringArrayList("imageUrl",  imgs);

        qqApi.shareToQzone(activity, params, listener);
    }

    /**
     * 分享图片到QQ空间
     * @param bigURL 大的图片URL
     * @param smallURL 小的图片URL
     * @param summary 描述
     * @param listener QQ监听回调器
     */
    public void image2Qzone(String bigURL, String smallURL, String summary, IUiListener listener){
        // The big image URL is used as the link target and the small one as the shown image, with
        // a fixed title.
        checkQQ();

        Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title",  "示例分享");
        params.putString("summary", summary);
        params.putString("targetUrl",  bigURL);
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(smallURL);
        params.putStringArrayList("imageUrl",  imgs);

        qqApi.shareToQzone(activity, params, listener);
    }

    /**
     * 最后由QQ分享的接口
     * @param params 参数bundle对象
     * @param listener 监听器
     */
    private void share2QQ(Bundle params, IUiListener listener){
        // Adds the same appName and cflag entries that web2QQ sets inline, then sends the bundle
        // to QQ friends.
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        params.putInt("cflag", 0);

        qqApi.shareToQQ(activity, params, listener);
    }

    /**
     * 设置分享内容，集成分享到QQ好友的方法
     * @param shareNR ShareContent对象
     * @param listener IUiListener 分享监听器
     */
    public void content2QQ(ShareContent shareNR, IUiListener listener){
        // getImagePath may be an http URL or a local path; web2QQ picks the matching bundle key.
        web2QQ(
                shareNR.getShareUrl(),
                shareNR.getImagePath(),
                shareNR.getTitle(),
                shareNR.getText(),
                listener);
    }

    /**
     * 检查微博环境
     */
    private void checkWeibo(){
        // The key, redirect URL and scope are checked in that order, and the first empty one
        // throws before any API is created.
        if(wbApi == null){
            if (TextUtils.isEmpty(wbKey))
                throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 微博 KEY ,例：<meta-data android:name=\"ShareKey.Weibo\" android:value=\"a1b2c3d4e5\" />");
            if (TextUtils.isEmpty(wbRUrl))
                throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 微博 REDIRECT_URL ,例：<meta-data android:name=\"ShareRUrl.Weibo\" android:value=\"a1b2c3d4e5\" />");
            if (TextUtils.isEmpty(wbScope))
                throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 微博 SCOPE ,例：<meta-data android:name=\"ShareScope.Weibo\" android:value=\"a1b2c3d4e5\" />");

            wbApi = WeiboShareSDK.createWeiboAPI(activity, wbKey);
            // registerApp runs once, right after creation, before any share request is sent.
            wbApi.registerApp();
        }
    }

    /**
     * 分享文本给微博
     * @param shareText 文本
     */
    public boolean text2Weibo(String shareText){
        // Text-only share: every image and web field is null, so only a TextObject is attached.
        return share2Weibo(shareText, null, null, null, null, null, null);
    }

    /**
     * 分享图片bitmap给微博
     * @param bitmap 图片
     */
    public boolean image2Weibo(Bitmap bitmap) {
        // Bitmap-only share: no text, so the post carries just the image.
        return share2Weibo(null, null, bitmap, null, null, null, null);
    }
    /**
     * 分享图片bitmap给微博
     * @param bitmap 图片
     * @param imageDes 图片描述
     */
    public boolean image2Weibo(Bitmap bitmap, String imageDes) {
        // The description is sent as the post text alongside the bitmap.
        return share2Weibo(imageDes, null, bitmap, null, null, null, null);
    }

    /**
     * 分享图片给微博
     * @param imgPath 图片的路径
     */
    public boolean image2Weibo(String imgPath) {
        // A non-empty path takes priority in share2Weibo over any bitmap.
        return share2Weibo(null, imgPath, null, null, null, null, null);
    }

    /**
     * 分享图片给微博
     * @param imgPath 图片的路径
     * @param imageDes 图片描述
     */
    public boolean image2Weibo(String imgPath, String imageDes) {
        // Same as the path-only form, with the description as post text.
        return share2Weibo(imageDes, imgPath, null, null, null, null, null);
    }


    /**
     * 分享网页给微博
     * @param web_url 分享的网址
     * @param thumb 分享的缩略图
     * @param title 分享的标题
     * @param des 分享的内容描述
     */
    public boolean web2Weibo(String web_url, Bitmap thumb, String title, String des) {
        // Post text is title, two spaces, then description, e.g. "News" and "Today" give "News
        // Today"; a null part is concatenated as "null".
        return share2Weibo(title+"  "+des, null, null, web_url, thumb, title, des);
    }

    /**
     * 分享给微博的最后方法
     * @param text 分享的文字
     * @param imgPath 分享的图片路径
     * @param imgBitmap 分享的图片bitmap
     * @param webUrl 分享的网址
     * @param webThumb 分享的缩略图
     * @param webTitle 分享的标题
     * @param webDes 分享的描述
     */
    private boolean share3Weibo(String text, String imgPath, Bitmap imgBitmap,
                               String webUrl, Bitmap webThumb, String webTitle, String webDes) {
        // 检查环境
        checkWeibo();

        // 创建微博分享消息
        WeiboMultiMessage weiboMsg = new WeiboMultiMessage();

        if (!TextUtils.isEmpty(text)) {
            TextObject textObject = new TextObject();
            textObject.text = text;
            weiboMsg.textObject = textObject;
        }

        // A non-empty path wins; the bitmap is only used when the path is empty.
        if(!TextUtils.isEmpty(imgPath)) {
            ImageObject imageObject = new ImageObject();
            imageObject.imagePath = imgPath;
            weiboMsg.imageObject = imageObject;
        }else if (imgBitmap != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(imgBitmap);
            weiboMsg.imageObject = imageObject;
        }

        if (!TextUtils.isEmpty(webUrl) ) {
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = Utility.generateGUID();
            mediaObject.actionUrl = webUrl;
            mediaObject.title = webTitle;
            mediaObject.description = webDes;
            if (webThumb != null) {
                mediaObject.setThumbImage(webThumb);
            }
            mediaObject.defaultText = webTitle;
            weiboMsg.mediaObject = mediaObject;
        }

        // Sending goes through the single-argument share2Weibo, which reads the token from
        // preferences.
        return share2Weibo(weiboMsg);
    }

    /**
     * 分享给微博的最后方法
     * @param text 分享的文字
     * @param imgPath 分享的图片路径
     * @param imgBitmap 分享的图片bitmap
     * @param webUrl 分享的网址
     * @param webThumb 分享的缩略图
     * @param webTitle 分享的标题
     * @param webDes 分享的描述
     */
    private boolean share2Weibo(String text, String imgPath, Bitmap imgBitmap,
                               String webUrl, Bitmap webThumb, String webTitle, String webDes) {
        // 检查环境
        checkWeibo();

        // 创建微博分享消息
        WeiboMultiMessage weiboMsg = new WeiboMultiMessage();

        // Each part is attached only when present, so any mix of text, image and web page can be
        // sent.
        if (!TextUtils.isEmpty(text)) {
            TextObject textObject = new TextObject();
            textObject.text = text;
            weiboMsg.textObject = textObject;
        }

        // If both a path and a bitmap are given, only the path is used.
        if(!TextUtils.isEmpty(imgPath)) {
            ImageObject imageObject = new ImageObject();
            imageObject.imagePath = imgPath;
            weiboMsg.imageObject = imageObject;
        }else if (imgBitmap != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(imgBitmap);
            weiboMsg.imageObject = imageObject;
        }

        if (!TextUtils.isEmpty(webUrl) ) {
            WebpageObject mediaObject = new WebpageObject();
            // Each web object gets a new GUID as its identifier.
            mediaObject.identify = Utility.generateGUID();
            mediaObject.actionUrl = webUrl;
            mediaObject.title = webTitle;
            mediaObject.description = webDes;
            if (webThumb != null) {
                mediaObject.setThumbImage(webThumb);
            }
            // The title doubles as the default text for the web card.
            mediaObject.defaultText = webTitle;
            weiboMsg.mediaObject = mediaObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMsg;

        // AuthInfo lets the SDK run authorization when the passed token is empty or not accepted.
        AuthInfo authInfo = new AuthInfo(activity, wbKey, wbRUrl, wbScope);
        // This overload reads the token through AccessTokenKeeper, not through readWeiboToken.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(activity.getApplicationContext());
        // With no cached token an empty string is passed, leaving authorization to the SDK.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        wbApi.sendRequest(activity, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // A successful authorization result is parsed and saved so later shares can reuse
                // the token.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), newToken);
                Toast.makeText(activity.getApplicationContext(), "onAuthorizeComplete token = " + newToken.getToken(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
            }
        });

        // Always returns true; the sendRequest result is not checked here.
        return true;
    }

    /**
     * 开始分享给微博
     * @param weiboMsg 微博消息对象
     */
    private boolean share2Weibo(WeiboMultiMessage weiboMsg){
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMsg;

        AuthInfo authInfo = new AuthInfo(activity, wbKey, wbRUrl, wbScope);
        // readWeiboToken builds a token from preferences, with empty strings and 0 when nothing is
        // cached.
        Oauth2AccessToken accessToken = readWeiboToken();
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // Unlike the seven-argument overload, this one returns the SDK's own result from
        // sendRequest.
        return wbApi.sendRequest(activity, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                // The new token goes back into the same preferences that readWeiboToken reads.
                writeWeiboToken(newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 设置分享内容，集成分享到微博的方法
     * @param shareNR ShareContent对象
     */
    public boolean content2Weibo(ShareContent shareNR){
        boolean isOK = false;
        // Same dispatch as content2WeChat: type 0 uses the launcher icon, 1 and 2 a decoded local
        // image, and any other type returns false.
        switch (shareNR.getShareType()) {
            case 0: {
                Bitmap shareImg = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                isOK = web2Weibo(shareNR.getShareUrl(), shareImg, shareNR.getTitle(), shareNR.getText());
            }
            break;
            case 1:
            case 2: {
                // The image is decoded at full size (needScale false) and passed as the web
                // thumbnail; a failed decode gives null and no thumbnail.
                Bitmap shareImg = getBitmapByUrl(shareNR.getImagePath(), false);
                isOK = web2Weibo(shareNR.getShareUrl(), shareImg, shareNR.getTitle(), shareNR.getText());
            }
            break;
        }
        return isOK;
    }

    /**
     * 调起系统分享,服务纯文本分享
     * @param text 分享的文本
     */
    public void text2System(String text) {
        // Null image path, so share2System sends plain text.
        share2System(text, null);
    }

    /**
     * 调起系统分享,服务纯图片分享
     * @param img 分享的图片路径
     */
    public void image2System(String img) {
        // Null text, so only the image file is attached, though EXTRA_TEXT is still set to null.
        share2System(null, img);
    }

    /**
     * 调起系统分享
     * @param text 分享的文本
     * @param img 分享的图片路径
     */
    public void share2System(String text, String img) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start as its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        if (TextUtils.isEmpty(img)) {
            shareIntent.setType("text/plain");
        } else {
            Uri u = Uri.fromFile(new File(img));
            shareIntent.putExtra(Intent.EXTRA_STREAM, u);
            shareIntent.setType("image/*");
        }
        // The chooser title is fixed; the user picks the target app.
        activity.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 缓存微博token
     * @param token 待缓存的token
     */
    private void writeWeiboToken(Oauth2AccessToken token) {
        // Writes and reads use the same preferences name and mode, so they see the same stored
        // values.
        SharedPreferences pref = activity.getSharedPreferences(
                WEIBO_PREFERENCES_NAME,
                Context.MODE_APPEND);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(WEIBO_KEY_UID, token.getUid());
        editor.putString(WEIBO_KEY_ACCESS_TOKEN, token.getToken());
        // The expiry time is stored as a long under its own key.
        editor.putLong(WEIBO_KEY_EXPIRES_IN, token.getExpiresTime());

        // apply writes asynchronously, so the method returns before the data reaches disk.
        editor.apply();
    }
    /**
     * 拿到微博的缓存token
     * @return Oauth2AccessToken token
     */
    private Oauth2AccessToken readWeiboToken() {
        // A fresh token is always returned, filled with empty strings and 0 when nothing has been
        // saved.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = activity.getSharedPreferences(
                WEIBO_PREFERENCES_NAME,
                Context.MODE_APPEND);

        token.setUid(pref.getString(WEIBO_KEY_UID, ""));
        token.setToken(pref.getString(WEIBO_KEY_ACCESS_TOKEN, ""));
        token.setExpiresTime(pref.getLong(WEIBO_KEY_EXPIRES_IN, 0));

        return token;
    }

    /**
     * These keys are shared by writeWeiboToken and readWeiboToken and must stay in step for cached
     * tokens to be found.
     */
    private static final String WEIBO_PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String WEIBO_KEY_UID = "uid";
    private static final String WEIBO_KEY_ACCESS_TOKEN = "access_token";
    private static final String WEIBO_KEY_EXPIRES_IN = "expires_in";

    /**
     * 把图片变成字节数据
     * @param bmp 原图片bitmap
     * @param needRecycle 分享完是否立马回收原Bitmap图片
     */
    public static byte[] bitmap2Bytes(Bitmap bmp, boolean needRecycle) {
        // A null bitmap yields null, which callers treat as "no thumbnail".
        if(bmp == null)
            return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        // Recycling happens only after compress, because a recycled bitmap can no longer be
        // encoded.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing, so the bytes already copied above
            // remain valid.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过路径获取图片，需要时压缩后再把原图回收
     * @return bitmap bmp
     */
    private Bitmap getBitmapByUrl(String data, boolean needScale) {
        // 取得图片
        Bitmap bmp = BitmapFactory.decodeFile(data);

        // Scaling forces WECHAT_THUMB_SIZE on both sides and ignores aspect ratio, e.g. 600x400
        // becomes 300x300, and the original is recycled.
        if(needScale){
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WECHAT_THUMB_SIZE, WECHAT_THUMB_SIZE, true);
            bmp.recycle();

            bmp = thumbBmp;
        }

        // decodeFile returns null for a missing or unreadable file; with needScale false that null
        // reaches the caller.
        return bmp;
    }

    /**
     * 拿到asset二维码图片
     */
    private Bitmap getQRBitmap(String qrFileName){
        Bitmap qrBitmap = null;

        AssetManager assetManager = activity.getAssets();
        try {
            // The file name is relative to the assets folder; an IOException is logged and null is
            // returned.
            InputStream ims = assetManager.open(qrFileName);
            qrBitmap = BitmapFactory.decodeStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return qrBitmap;
    }
}
