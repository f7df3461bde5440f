/*
 * Robolectric tests cover lucky draws: red-packet issues that members join with points, token
 * packets drawn with a saved password, and the member's own draw records and won coupons. red
 * finds an issue in the fake server state by id, and lottery opens an issue's screen and waits
 * until its description shows. Tests edit the stored members, issues and draws directly to set up
 * cases such as a finished issue or a packet already taken. They then check both the screens and
 * the stored balances.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.luckyDraw.TokenLotteryPwd;
import net.zalneno.debugcode.frame.ui.home.LuckyVolumeActivity;
import net.zalneno.debugcode.frame.ui.home.happyGrab.HappyGrabADActivity;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineChouJiangActivity;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineLuckDrawActivity;
import net.zalneno.debugcode.frame.ui.mine.WinedNoticeListActivity;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest extends MemberTest {
    /**
     * Searches the stored reds for a redPacketId equal to id; an AssertionError carrying the id
     * fails the test when none matches.
     */
    private JsonObject red(int id) {
        for (com.google.gson.JsonElement e : server.state.list("reds")) {
            if (e.getAsJsonObject().get("redPacketId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Opens issue id in the given category and returns once the issue's stored descript is shown;
     * the id is cast to int only to look the issue up with red.
     */
    private LotteryActivity lottery(long id, int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)
                .putExtra(LotteryActivity.EXTRA_LOTTERY_ID, id).putExtra(LotteryActivity.EXTRA_LOTTERY_CATEGORY, category);
        LotteryActivity a = Robolectric.buildActivity(LotteryActivity.class, intent).setup().get();
        Phone.waitUntil("the issue", () -> Screens.shows(a, red((int) id).get("descript").getAsString()));
        return a;
    }

    @Test
    public void redPacketsListTheGrabEntriesAndOpenOne() {
        // The main lucky screen must list the grab entries, and a click on the first must open the
        // grab ad screen for a result.
        LuckyMainActivity a = Robolectric.buildActivity(LuckyMainActivity.class).setup().get();
        Phone.waitUntil("the entries", () -> Screens.shows(a, "欢乐抢1"));
        ListView list = (ListView) a.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(HappyGrabADActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsItsTipAndATapOnItLoadsAgain() {
        // Keeps the configured backend and points the client at an address where the first load
        // fails.
        String backend = System.getProperty("sob.server");
        System.setProperty("sob.server", "http://127.0.0.1:1");
        LuckyDrawListActivity a = Robolectric.buildActivity(LuckyDrawListActivity.class).setup().get();
        View tip = a.findViewById(R.id.tipsLayout);
        Phone.waitUntil("the tip", tip::isShown);
        // After the failure both the empty text and the tip must be on screen.
        assertTrue(Screens.onScreen(a.findViewById(R.id.emptyText)) && Screens.onScreen(tip));
        // The backend is restored before the tap, so the reload that the tap starts reaches the
        // server and shows the cash issues.
        System.setProperty("sob.server", backend);
        Screens.tap(tip);
        Phone.waitUntil("the cash issues", () -> Screens.shows(a, "现金红包1"));
    }

    @Test
    public void theCategoryTabsOpenAnIssueOrDrawAToken() {
        LuckyDrawListActivity a = Robolectric.buildActivity(LuckyDrawListActivity.class).setup().get();
        Phone.waitUntil("the cash issues", () -> Screens.shows(a, "现金红包1"));
        RecyclerView cash = (RecyclerView) a.findViewById(R.id.recyclerView);
        // The second cash row must also be on screen, not only the first.
        assertTrue(Screens.onScreen(cash.getChildAt(1)));
        cash.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), next.getComponent().getClassName());
        // Saves the token password for issue 541, an MD5 of the token text together with the
        // member's phone, before the token tab opens, so that the draw for 541 can find it.
        new TokenLotteryPwd(541, Md5Encryption.MD532("口令1"), "13800000001").save();
        ((ViewPager) a.findViewById(R.id.tabPager)).setCurrentItem(2);
        Phone.waitUntil("the token issues", () -> Screens.shows(a, "口令红包1"));
        RecyclerView token = (RecyclerView) ((ViewPager) a.findViewById(R.id.tabPager)).getChildAt(2).findViewById(R.id.recyclerView);
        token.getChildAt(0).performClick();
        Phone.waitUntil("the token draw", () -> shadowOf(a).peekNextStartedActivity() != null);
        TokenLotteryActivity drawn = Phone.opened(a, TokenLotteryActivity.class);
        // The draw for 541 must show two records and leave the stored localBalance at 5200.
        Phone.waitUntil("my token record", () -> ((ListView) drawn.findViewById(R.id.listView)).getAdapter().getCount() == 2);
        assertEquals(5200, server.state.list("members").get(0).getAsJsonObject().get("localBalance").getAsInt());
        // Adds five draws for issue 542, copied from the first, each with its own phone number
        // ending in 0 to 4, so that 542 is expected to be all taken when the member draws.
        com.google.gson.JsonArray draws = server.state.list("tokenDraws");
        for (int i = 0; i < 5; i++) {
            com.google.gson.JsonObject other = draws.get(0).getAsJsonObject().deepCopy();
            other.addProperty("redPackageId", 542);
            other.addProperty("mobilePhone", "1370000000" + i);
            draws.add(other);
        }
        new TokenLotteryPwd(542, Md5Encryption.MD532("口令2"), "13800000001").save();
        // Drawing 542 must show the all-taken text and a grabbed amount of 0.00, and must leave
        // the balance at 5200.
        token.getChildAt(1).performClick();
        Phone.waitUntil("the second token draw", () -> shadowOf(a).peekNextStartedActivity() != null);
        TokenLotteryActivity allTaken = Phone.opened(a, TokenLotteryActivity.class);
        Phone.waitUntil("all taken", () -> Phone.texts(allTaken.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("被抢光!")));
        assertEquals("0.00", ((TextView) allTaken.findViewById(R.id.grabedMoney)).getText().toString());
        assertEquals(5200, server.state.list("members").get(0).getAsJsonObject().get("localBalance").getAsInt());
    }

    @Test
    public void joiningAnIssueTakesPointsAndRefusesMoreThanRemain() {
        LotteryActivity a = lottery(501, 0);
        // One tap on up and then a join must leave buyCount on issue 501 at 2 and the stored
        // scoreBalance at 1180.
        Screens.tap(a.findViewById(R.id.up));
        Screens.tap(a.findViewById(R.id.join));
        Phone.waitUntil("the join", () -> red(501).get("buyCount").getAsInt() == 2);
        assertEquals(1180, server.state.list("members").get(0).getAsJsonObject().get("scoreBalance").getAsInt());
        Phone.waitUntil("the count", () -> "2".equals(((TextView) a.findViewById(R.id.count)).getText().toString()));
        ((TextView) a.findViewById(R.id.betCount)).setText("19");
        Screens.click(a, R.id.join);
        Phone.waitUntil("the refusal", () -> Screens.shows(a, "剩余次数不足，最多还可参与18次"));
    }

    @Test
    public void myLuckyDrawsShowMyNumbers() {
        // The member starts with no draws, so the list shows its empty tip.
        MineLuckDrawActivity mine = Robolectric.buildActivity(MineLuckDrawActivity.class).setup().get();
        Phone.waitUntil("the empty list's tip", () -> Screens.shows(mine, "暂无数据"));
        View tip = mine.findViewById(R.id.tipsLayout);
        assertTrue(Screens.onScreen(tip));
        // Joins issue 521 of category 1 with a count of 2, so the member gets one record holding
        // two numbers.
        LotteryActivity a = lottery(521, 1);
        ((TextView) a.findViewById(R.id.betCount)).setText("2");
        Screens.click(a, R.id.join);
        Phone.waitUntil("the join", () -> red(521).get("buyCount").getAsInt() == 2);
        // a tap on the tip loads the list again, and the loading spinner goes with the tip
        Screens.tap(tip);
        ListView notes = (ListView) mine.findViewById(R.id.listView);
        Phone.waitUntil("my note", () -> notes.getAdapter().getCount() == 1);
        // The refresh bar must be hidden once the reload ends.
        assertFalse(mine.findViewById(R.id.refreshBar).isShown());
        notes.performItemClick(notes.getChildAt(0), 0, 0);
        Activity detail = Phone.opened(mine, MineChouJiangActivity.class);
        // The detail must list at least the two numbers, the join's stored createTime and the win
        // ratio label.
        Phone.waitUntil("my numbers", () -> ((ListView) detail.findViewById(R.id.refreshList)).getAdapter().getCount() >= 2);
        String joined = server.state.list("redJoins").get(0).getAsJsonObject().get("createTime").getAsString();
        assertTrue(Screens.shows(detail, joined));
        assertTrue(Screens.shows(detail, detail.getString(R.string.win_ratio)));
    }

    @Test
    public void aWonCouponShowsItsVolumeAndTheIssuesWinners() {
        LotteryActivity a = lottery(501, 0);
        ((TextView) a.findViewById(R.id.betCount)).setText("20");
        Screens.click(a, R.id.join);
        Phone.waitUntil("the draw", () -> red(501).get("completeStatus").getAsInt() == 1);
        MineLuckDrawActivity mine = Robolectric.buildActivity(MineLuckDrawActivity.class).setup().get();
        // threeButton moves to the pager's coupon page, child 1, where the issue must be listed
        // once and marked as won.
        Screens.click(mine, R.id.threeButton);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.winedPager);
        ListView notes = (ListView) pager.getChildAt(1).findViewById(R.id.listView);
        Phone.waitUntil("my coupon note", () -> notes.getAdapter().getCount() == 1);
        Phone.waitUntil("the win", () -> Screens.shows(mine, "已中奖"));
        notes.performItemClick(notes.getChildAt(0), 0, 0);
        MineChouJiangActivity detail = Phone.opened(mine, MineChouJiangActivity.class);
        View show = detail.findViewById(R.id.show_ticket_code);
        // The volume button is awaited until visible; opening it must show code 200020 and a QR
        // image.
        Phone.waitUntil("the volume button", () -> show.getVisibility() == View.VISIBLE);
        assertTrue(Screens.onScreen(detail.findViewById(R.id.winStatusLayout)));
        show.performClick();
        LuckyVolumeActivity volume = Phone.opened(detail, LuckyVolumeActivity.class);
        assertEquals("200020", ((TextView) volume.findViewById(R.id.tv_code)).getText().toString());
        assertTrue(((ImageView) volume.findViewById(R.id.tv_qrCode)).getDrawable() != null);
        assertTrue(Screens.onScreen(volume.findViewById(R.id.tv_title)));
        // A bare RoboMenuItem passed to the options handler must open the issue's winners list,
        // which then has to show the winning phone number.
        detail.onOptionsItemSelected(new RoboMenuItem());
        WinedNoticeListActivity winners = Phone.opened(detail, WinedNoticeListActivity.class);
        Phone.waitUntil("the winner", () -> Screens.shows(winners, "13800000001"));
    }
}
