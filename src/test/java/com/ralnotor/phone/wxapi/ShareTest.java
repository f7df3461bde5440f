/*
 * Robolectric tests for sharing. They open the share picker WXEntryActivity, press a channel
 * button, and feed the channel's reply back as a new intent. They then check the toast, whether
 * the picker finishes, and the member's points. WXAPIFactory.SENT collects the requests handed to
 * WeChat, and server and member() come from MemberTest.
 */
package com.ralnotor.phone.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.MainActivityShareTest;
import net.zalneno.debugcode.frame.ui.mine.ShareToFriendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends MemberTest {
    @Before
    public void setUp() {
        // Emptied so that index 0 in a test is that test's own first request.
        WXAPIFactory.SENT.clear();
    }

    /**
     * setup() takes the activity through create, start and resume, so its buttons are ready to
     * click.
     */
    private ActivityController<WXEntryActivity> picker(ShareContent content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(WXEntryActivity.SHARE_CONTENT, content);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    /** WeChat's answer comes back to the picker as a new intent, as WeChat would send it. */
    private void answer(ActivityController<WXEntryActivity> c) {
        // The reply may have been started from the activity or from the application context, so
        // both queues are checked in that order.
        Intent back = shadowOf(c.get()).getNextStartedActivity();
        if (back == null) {
            back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Delivers the reply to the same picker through newIntent, as a reply to a running
        // activity arrives.
        c.newIntent(back);
        Phone.idle();
    }

    @Test
    public void sharingTheAppToWeChatSucceedsAndGivesItsPointsOnce() {
        ShareToFriendsActivity share = Robolectric.buildActivity(ShareToFriendsActivity.class).setup().get();
        Screens.click(share, R.id.change_share_text);
        // The share text appears later, so the test waits until it starts with the expected
        // prefix.
        Phone.waitUntil("the share text", () -> ((EditText) share.findViewById(R.id.add_content)).getText().toString()
                .startsWith("爽爆一元众筹"));
        share.onOptionsItemSelected(new RoboMenuItem());
        // Choosing the menu item starts the picker, and that intent is then used to build the
        // picker by hand.
        Intent open = shadowOf(share).getNextStartedActivity();
        ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class, open).setup();
        Screens.click(c.get(), R.id.weixin);
        // A share to a WeChat friend must use the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXAPIFactory.SENT.get(0)).scene);
        answer(c);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The balance reaches 1220 once the successful share has been rewarded.
        Phone.waitUntil("the share points", () -> member().get("scoreBalance").getAsInt() == 1220);
        assertTrue(c.get().isFinishing());
        // A second share from the same intent, to moments this time, must leave the balance at
        // 1220, so the points are granted only once.
        ActivityController<WXEntryActivity> again = Robolectric.buildActivity(WXEntryActivity.class, open).setup();
        Screens.click(again.get(), R.id.weixin_zone);
        answer(again);
        Phone.idle();
        assertEquals(1220, member().get("scoreBalance").getAsInt());
    }

    @Test
    public void qqAndWeiboAnswerThroughTheAppsHandlersAndACancelFails() {
        ShareContent content = new ShareContent(0);
        content.setShareUrl("http://news.example/1");
        content.setTitle("标题");
        content.setText("标题");
        ActivityController<WXEntryActivity> qq = picker(content);
        Screens.click(qq.get(), R.id.qq);
        // QQ reports success at once, with no reply intent to deliver.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        ActivityController<WXEntryActivity> weibo = picker(content);
        Screens.click(weibo.get(), R.id.weibo);
        answer(weibo);
        assertTrue(weibo.get().isFinishing());
        ActivityController<WXEntryActivity> cancel = picker(content);
        // A reply carrying error code -2 must produce the failure toast.
        cancel.newIntent(new Intent().putExtra("_wxapi_baseresp_errcode", -2));
        Phone.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        ActivityController<WXEntryActivity> away = picker(content);
        // Tapping touch_view closes the picker without sharing.
        Screens.tap(away.get().findViewById(R.id.touch_view));
        assertTrue(away.get().isFinishing());
    }

    @Test
    public void anArticlesShareButtonOpensThePickerWithItsLinkAndTitle() {
        // Reads the first stored news item as JSON and turns it into the News object the article
        // screen starts with.
        net.zalneno.debugcode.frame.entity.News news = new com.google.gson.Gson().fromJson(
                server.state.list("news").get(0), net.zalneno.debugcode.frame.entity.News.class);
        net.zalneno.debugcode.frame.ui.home.NewsContentActivity a = Robolectric.buildActivity(
                net.zalneno.debugcode.frame.ui.home.NewsContentActivity.class, new Intent().putExtra("news", news)).setup().get();
        Screens.click(a, R.id.shareNews);
        // The article's share button must start the picker with a ShareContent extra built from
        // that item.
        ShareContent shared = (ShareContent) shadowOf(a).getNextStartedActivity().getSerializableExtra(WXEntryActivity.SHARE_CONTENT);
        assertEquals("深度新闻1", shared.getTitle());
        assertTrue(shared.getShareUrl().contains("shareNewsId=1"));
    }

    @Test
    public void theShareTestScreenSharesToWeChatMomentsAndItsPaymentAnswersUnpaid() {
        MainActivityShareTest a = Robolectric.buildActivity(MainActivityShareTest.class).setup().get();
        Screens.click(a, R.id.weixin_zonemsg);
        // The moments share on this screen reports success immediately, while the payment button's
        // answer arrives later, so the test waits for it.
        assertTrue(Screens.shows(a, "success"));
        Screens.click(a, R.id.zhifubao);
        Phone.waitUntil("the unpaid answer", () -> Screens.shows(a, "failure"));
    }
}
