/*
 * Activity screen that tries out share and payment helpers. onCreate inflates the layout, binds
 * views, fetches the Share instance and disables the WeChat buttons whose support check fails.
 * Every button click lands in buttonsTest, which chooses a Share call by view id and shows boolean
 * results through MessageBar. The QQ and Qzone calls pass this activity as their IUiListener, so
 * their outcomes arrive in onComplete, onError and onCancel instead. The zhifubao button animates
 * itself away and starts an Alipay payment whose outcome returns through a Handler.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.util.Share;
import net.zalneno.debugcode.frame.util.alipay.Alipay;
import net.zalneno.debugcode.frame.util.alipay.Result;
import net.zalneno.debugcode.frame.view.MessageBar;

public class MainActivityShareTest extends AppCompatActivity implements IUiListener{
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int WECHAT_THUMB_SIZE = 150;
    /**
     * Assigned in onCreate from Share.get(this); buttonsTest dereferences it, so it must be set
     * before any click is handled.
     */
    private Share mShare;
    /**
     * Filled by ButterKnife.bind in onCreate; buttonsTest animates this button when it is clicked.
     */
    @Bind(R.id.zhifubao)
    Button mButton;

    /**
     * TargetApi only silences lint's API-level checks for this method; it adds no runtime version
     * check.
     */
    @TargetApi(21)
    @OnClick({R.id.weixin_zonemsg,R.id.weixin_zoneurl,R.id.weixin_zonepicture,R.id.weixin_friendmsg,R.id.weixin_friendurl,R.id.weixin_friendpicture,
            R.id.qq_web,R.id.zone_web,R.id.zone_picture,R.id.weibo_text,R.id.weibo_webpage,R.id.weibo_picture,R.id.zhifubao})
    public void buttonsTest(View view){
        Bitmap bmp;

        // Every id in the OnClick list has a case here; a click from any other view passes through
        // the switch without effect.
        switch (view.getId()){
            case R.id.weixin_zonemsg:
                // The flag is true for the three zone buttons, which onCreate gates with
                // support4WeChatTL, and false for the friend buttons. Only success is reported; a
                // false return shows nothing.
                if(mShare.text2WeChat("test123",true))
                    new MessageBar(this).show("success");
                break;
            case R.id.weixin_zoneurl:
                // The launcher icon is decoded again on every click and passed through
                // Share.bitmap2Bytes, because web2WeChat takes that converted value rather than
                // the Bitmap that image2WeChat and web2Weibo accept.
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                if(mShare.web2WeChat("http://www.baidu.com", Share.bitmap2Bytes(bmp,true),"myfirstshare","myfirstshare",true))
                    new MessageBar(this).show("success");
                break;
            case R.id.weixin_zonepicture:
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                if(mShare.image2WeChat(bmp,true))
                    new MessageBar(this).show("success");
                break;
            case R.id.weixin_friendmsg:
                if(mShare.text2WeChat("test123",false))
                    new MessageBar(this).show("success");
                break;
            case R.id.weixin_friendurl:
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                if(mShare.web2WeChat("http://www.baidu.com", Share.bitmap2Bytes(bmp,true),"myfirstshare","myfirstshare",false))
                    new MessageBar(this).show("success");
                break;
            case R.id.weixin_friendpicture:
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                if(mShare.image2WeChat(bmp,false))
                    new MessageBar(this).show("success");
                break;
            case R.id.qq_web:
                // The QQ and Qzone calls return no flag. Their outcome goes to this activity's
                // IUiListener methods, so this switch shows no MessageBar for them.
                mShare.web2QQ("http://www.baidu.com","https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2162766932,244861494&fm=116&gp=0.jpg","for test","for test",this);
                break;
            case R.id.zone_web:
                mShare.web2Qzone("http://www.baidu.com","https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2162766932,244861494&fm=116&gp=0.jpg","for test","for test",this);
                break;
            case R.id.zone_picture:
                // image2Qzone receives the same remote image address for both of its first two
                // arguments.
                mShare.image2Qzone("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2162766932,244861494&fm=116&gp=0.jpg","https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2162766932,244861494&fm=116&gp=0.jpg","for test",this);
                break;
            case R.id.weibo_webpage:
                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The Weibo cases report both outcomes, unlike the WeChat cases, which stay silent
                // on false.
                if(mShare.web2Weibo("http://www.baidu.com",bmp,"for test","for test"))
                    new MessageBar(this).show("success");
                else
                    new MessageBar(this).show("failure");
                break;
            case R.id.weibo_picture:
                if(mShare.image2Weibo("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2162766932,244861494&fm=116&gp=0.jpg","for test"))
                    new MessageBar(this).show("success");
                else
                    new MessageBar(this).show("failure");
                break;
            case R.id.weibo_text:
                if(mShare.text2Weibo("for test"))
                    new MessageBar(this).show("success");
                else
                    new MessageBar(this).show("failure");
                break;
            case R.id.zhifubao:
                // Moves the button down 500 pixels and fades it to alpha 0 over 1000 ms. The
                // listener sets it to GONE only if the animation is cancelled; a completed run
                // leaves it in the layout at alpha 0.
                mButton.animate().translationY(500).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        mButton.setVisibility(View.GONE);
                    }
                });
                // The payment starts straight away, alongside the animation, using fixed order
                // values that are all given as strings.
                Alipay alipay = new Alipay(this);
                alipay.name = "testname";
                alipay.info = "testinfo";
                alipay.price = "10.0";
                alipay.orderCode = "233";
                alipay.userid = "9";
                alipay.prodid = "35";
                // The payment's outcome is shown like the shares' (9000 is a completed payment).
                alipay.setHandler(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // The no-argument Handler binds to the main thread's looper because it is
                        // created inside this click, so handleMessage can safely touch the UI.
                        // msg.obj is cast to String and parsed by Result.
                        new MessageBar(MainActivityShareTest.this).show(
                                "9000".equals(new Result((String) msg.obj).resultStatus) ? "success" : "failure");
                    }
                });
                // Called last, so the handler and every order field are already set on the object
                // when pay runs.
                alipay.pay();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_main_sharetest);
        ButterKnife.bind(this);
        mShare = Share.get(this);
        // Disabled buttons receive no clicks, so buttonsTest is never reached for the WeChat ids
        // whose support check failed.
        if(!mShare.support4WeChatTL()) {
            findViewById(R.id.weixin_zonemsg).setEnabled(false);
            findViewById(R.id.weixin_zonepicture).setEnabled(false);
            findViewById(R.id.weixin_zoneurl).setEnabled(false);
        }
        if(!mShare.support4WeChatFD()){
            findViewById(R.id.weixin_friendmsg).setEnabled(false);
            findViewById(R.id.weixin_friendpicture).setEnabled(false);
            findViewById(R.id.weixin_friendurl).setEnabled(false);
        }
    }

    /**
     * Receives QQ and Qzone share outcomes because this activity is passed as their listener; with
     * empty bodies, nothing is shown for them.
     */
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
