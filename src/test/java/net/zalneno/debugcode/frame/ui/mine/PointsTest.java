/*
 * Robolectric tests for the points, level, QR, fans, inviter and ranking pages, checked against
 * the server state's members and related lists. Some tests edit that state before opening a page,
 * such as adding a collected entry or setting a member's experience, to steer what the page shows.
 * Pages with timed effects are moved on by idling the main looper for a fixed time before views
 * are checked.
 */
package net.zalneno.debugcode.frame.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.ui.home.RankListActivity;
import net.zalneno.debugcode.frame.ui.home.more.ClubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class PointsTest extends MemberTest {
    /**
     * Returns the member at the given index in the server state. Index 0 is the member the tests
     * act as, whose inviter the invite tests check.
     */
    private JsonObject member(int index) {
        return server.state.list("members").get(index).getAsJsonObject();
    }

    @Test
    public void theScoreEntryShowsTheBalanceAndThePointsCollected() {
        // Adds one collected entry before the page loads, so the score stream has a +20 row and
        // its date to show.
        server.state.list("collected").add(new JsonPrimitive("1/7/101/2026-12-10"));
        IndexActivity index = Screens.index(R.id.tab_mine);
        Screens.click(index, R.id.mineScore);
        MineScoreActivity score = Phone.opened(index, MineScoreActivity.class);
        Phone.waitUntil("the stream", () -> Screens.shows(score, "+20"));
        assertTrue(Screens.shows(score, "品牌广告1"));
        assertTrue(Screens.shows(score, "1200"));
        assertTrue(Screens.shows(score, "2026-12-10"));
        Screens.tap(score.findViewById(R.id.to_cash_score));
        Phone.opened(score, ToCashActivity.class);
    }

    @Test
    public void theLevelEntryShowsTheExperienceToTheNextLevel() {
        IndexActivity index = Screens.index(R.id.tab_mine);
        Screens.click(index, R.id.level);
        GradeUI grade = Phone.opened(index, GradeUI.class);
        Phone.waitUntil("the level", () -> Screens.shows(grade, "150"));
        assertTrue(Screens.shows(grade, "积分奖励1200"));
        assertTrue(Screens.shows(grade, "VIP3 特权"));
        // Idles the main looper for four seconds so timed updates finish before the reward and
        // VIP7 views are checked on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(Screens.onScreen(grade.findViewById(R.id.update_reward)));
        assertTrue(Screens.onScreen(grade.findViewById(R.id.vip7)));
        MinePrivilegeActivity privileges = Robolectric.buildActivity(MinePrivilegeActivity.class).setup().get();
        assertTrue(Screens.shows(privileges, "VIP7 特权"));
    }

    /**
     * Opens a fresh level page, waits for its data and four seconds of looper time, and returns
     * the colour the current experience text ends with.
     */
    private int expColourWhenLoaded() {
        GradeUI grade = Robolectric.buildActivity(GradeUI.class).setup().get();
        Phone.waitUntil("the level", () -> Screens.shows(grade, "积分奖励1200"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return ((TextView) grade.findViewById(R.id.current_exp)).getCurrentTextColor();
    }

    @Test
    public void theExperienceColourRunsFromThisLevelsColourToTheNextLevels() {
        // With memberExp 0 the colour must be color_3; with memberExp 350 and otherExp 0 it must
        // be color_4.
        member(0).addProperty("memberExp", "0");
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_3), expColourWhenLoaded());
        member(0).addProperty("memberExp", "350");
        member(0).addProperty("otherExp", 0);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_4), expColourWhenLoaded());
    }

    @Test
    public void theQrEntryShowsTheAppsCode() {
        IndexActivity index = Screens.index(R.id.tab_mine);
        Screens.click(index, R.id.mineQR);
        QrCodeUI qr = Phone.opened(index, QrCodeUI.class);
        // The page counts as showing the code once its image view holds a drawable.
        Phone.waitUntil("the code", () -> ((android.widget.ImageView) qr.findViewById(R.id.qr_code)).getDrawable() != null);
    }

    @Test
    public void theFansShowTheirCountAndTheSharedFriendsList() {
        IndexActivity index = Screens.index(R.id.tab_mine);
        Screens.scrollTo(index.findViewById(R.id.mineFans));
        Screens.tap(index.findViewById(R.id.mineFans));
        MineFansActivity fans = Phone.opened(index, MineFansActivity.class);
        Phone.waitUntil("the counts", () -> Screens.shows(fans, "1"));
        Screens.click(fans, R.id.share_friends_layout);
        ShareFriendsActivity friends = Phone.opened(fans, ShareFriendsActivity.class);
        // The shared friends list must show the phone number of the member at index 2.
        Phone.waitUntil("the friend", () -> Screens.shows(friends, member(2).get("mobilePhone").getAsString()));
        assertTrue(Screens.shows(friends, "2026-11-15"));
    }

    /**
     * Opens a fresh invite page, enters the phone number and fires the options item to submit it;
     * each caller checks the outcome.
     */
    private InviteActivity invite(String phone) {
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.phone_edit_text)).setText(phone);
        a.onOptionsItemSelected(new RoboMenuItem());
        return a;
    }

    /**
     * Searches every text in the latest dialog's window, where the refusals appear.
     */
    private static boolean checkShows(String text) {
        return Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void anInviterIsSetOnceAndNeverToOneselfOrAStranger() {
        // This number is refused on the page itself, before any dialog is shown.
        assertTrue(Screens.shows(invite("2380000000"), "输入错误"));
        InviteActivity self = invite("13800000001");
        Phone.waitUntil("the refusal", () -> checkShows("不能邀请自己"));
        // Even after two more seconds the self-invite page must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(self.isFinishing());
        invite("13900000009");
        Phone.waitUntil("the refusal", () -> checkShows("该手机号未注册"));
        // A registered other member is accepted: the page closes with result code 1 and member 0
        // records that phone. A later attempt is refused because an inviter is already set.
        InviteActivity a = invite("13800000002");
        Phone.waitUntil("the closing", a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("13800000002", member(0).get("inviter").getAsString());
        invite("13800000003");
        Phone.waitUntil("the refusal", () -> checkShows("已经设置过邀请人"));
    }

    @Test
    public void anInviterCanBePickedFromTheRandomList() {
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Screens.click(a, R.id.go_get_random_inviters);
        ListView list = (ListView) a.findViewById(R.id.list_view);
        // The random list must hold two inviters; picking the first and submitting sets member 0's
        // inviter to 13800000002.
        Phone.waitUntil("the inviters", () -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the closing", a::isFinishing);
        assertEquals("13800000002", member(0).get("inviter").getAsString());
    }

    @Test
    public void theRankingListsMembersByPointsAndTheClubsList() {
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class).setup().get();
        Phone.waitUntil("the ranking", () -> Screens.shows(rank, "小红"));
        // The ranking must show today's date in yyyy-MM-dd form.
        assertTrue(Screens.shows(rank, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        java.util.List<String> texts = Phone.texts(rank.getWindow().getDecorView());
        // 3000 must appear before 1200 among the window's texts, so the member with more points is
        // listed first.
        assertTrue(texts.indexOf("3000") < texts.indexOf("1200"));
        rank.onOptionsItemSelected(new RoboMenuItem());
        Phone.opened(rank, net.zalneno.debugcode.frame.ui.home.WebActivity.class);
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        // The club list must show an item and no end-of-list message.
        Phone.waitUntil("the clubs", () -> Screens.shows(club, "sob_photo"));
        assertFalse(Screens.shows(club, "没有更多"));
    }
}
