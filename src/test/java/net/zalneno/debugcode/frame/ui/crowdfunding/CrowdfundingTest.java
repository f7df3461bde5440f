/*
 * Exercises crowdfunding: the product tab, an issue page with its join records, content, past
 * winners and win shares, and paying for shares. It also covers the share-count dialog and the
 * whole prize path from my records to claiming and showing a win. The open helper starts any
 * activity from a given intent, and confirm opens the payment sheet for issue 401 with a chosen
 * share count. Each check reads the backend's crowdfunding products or member JSON, so the counts
 * in one step build on the last. For example, an issue of 20 with 5 already bought leaves 15 to
 * buy.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineCrowdFun;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.ui.mine.MineCrowdfundingActivity;
import net.zalneno.debugcode.frame.ui.mine.GetLotteryActivity;
import net.zalneno.debugcode.frame.ui.mine.MineCrowdfundingDetailActivity;
import net.zalneno.debugcode.frame.ui.mine.ShowLotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class CrowdfundingTest extends MemberTest {
    /**
     * Reads a product from the products array inside the server's crowdfunding object.
     */
    private JsonObject product(int i) {
        return server.state.get("crowdfunding").getAsJsonObject().getAsJsonArray("products").get(i).getAsJsonObject();
    }

    /**
     * The passed intent gets its target class set, so intents taken from getNextStartedActivity
     * can be replayed directly.
     */
    private <T extends Activity> T open(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Counts the join-record rows held by the issue page's list adapter.
     */
    private static int joins(Activity info) {
        return ((android.widget.ListView) info.findViewById(R.id.buyNoteList)).getAdapter().getCount();
    }

    /**
     * The payment sheet is opened with issue 401, an amount of 100, no points and the product
     * name. The share count is then set directly, so a count of 2 shows a total of 2.00.
     */
    private ConfirmPayActivity confirm(int count) {
        ConfirmPayActivity pay = open(ConfirmPayActivity.class, new Intent().putExtra("issueId", 401L).putExtra("amount", 100)
                .putExtra("scores", 0).putExtra("productName", "众筹商品1"));
        pay.setNeedPay(count);
        return pay;
    }

    @Test
    public void theTabShowsTheProductsTwoPerRow() {
        IndexActivity index = Screens.index(R.id.tab_crowdfunding);
        Phone.waitUntil("the products", () -> Screens.shows(index, "众筹商品2"));
        assertTrue(Screens.shows(index, "众筹商品1"));
        // a touch on a product ripples and opens its issue page
        Screens.tap(index.findViewById(R.id.layout2));
        CrowdfundingInfoActivity info = Phone.opened(index, CrowdfundingInfoActivity.class);
        assertEquals(product(1).get("productId").getAsLong(), info.getIntent().getLongExtra("productId", 0));
    }

    @Test
    public void anIssueShowsItsFactsJoinsContentWinnersAndShares() {
        CrowdfundingInfoActivity info = open(CrowdfundingInfoActivity.class, new Intent().putExtra("productId", 301L));
        Phone.waitUntil("the facts", () -> Screens.shows(info, "总需20人次"));
        // The join records appear only after a pull from the top, and the issue starts with one.
        Screens.pull((SwipyRefreshLayout) info.findViewById(R.id.refreshScrollView), SwipyRefreshLayoutDirection.TOP);
        Phone.waitUntil("the join records", () -> joins(info) == 1);
        assertTrue(Screens.onScreen(info.findViewById(R.id.title)));
        // Swiping the nested scroll up must bring the title bar text on screen.
        Screens.swipeUp(info.findViewById(R.id.refreshNest), 200);
        assertTrue(Screens.onScreen(info.findViewById(R.id.title_text)));
        Screens.scrollTo(info.findViewById(R.id.enterContent));
        assertTrue(Screens.onScreen(info.findViewById(R.id.enterContent)));
        Screens.tap(info.findViewById(R.id.crowdfund_now));
        ConfirmPayActivity sheet = Phone.opened(info, ConfirmPayActivity.class);
        assertEquals(401L, sheet.getIntent().getLongExtra("issueId", 0));
        // Tapping the blank area around the payment sheet closes it.
        Screens.tap(sheet.findViewById(R.id.blank));
        assertTrue(sheet.isFinishing());
        // The content screen is only opened and idled, so it must load without failing.
        CrowdfundingContentActivity content = open(CrowdfundingContentActivity.class, new Intent().putExtra("productId", 301L));
        Phone.idle();
        ShowHistoryActivity history = open(ShowHistoryActivity.class, new Intent().putExtra("productId", 301L)
                .putExtra("issueId", 401L).putExtra("willOpenIssue", 3));
        Phone.waitUntil("the earlier winners", () -> Screens.shows(history, "13700000008"));
        ShowLotteryListActivity shares = open(ShowLotteryListActivity.class, new Intent().putExtra("productId", 301L)
                .putExtra("productName", "众筹商品1"));
        Phone.waitUntil("the win shares", () -> Screens.shows(shares, "真的中了"));
        // a share's picture opens over the whole screen
        android.widget.GridView pictures = (android.widget.GridView) shares.findViewById(R.id.sharePics);
        // each cell of the grid holds its picture alone
        assertFalse(pictures.getChildAt(0).findViewById(R.id.closeBigAd).isShown());
        // A grid cell shows neither the close button nor a loaded drawable of its own.
        assertEquals(null, ((ImageView) pictures.getChildAt(0).findViewById(R.id.image)).getDrawable());
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        LotteryPictureShowActivity picture = Phone.opened(shares, LotteryPictureShowActivity.class);
        // The opened picture must be as wide as the whole window.
        assertEquals(picture.getWindow().getDecorView().getWidth(), picture.findViewById(R.id.zoom_image_view).getWidth());
    }

    @Test
    public void buyingSharesPaysFromTheBalanceAndShowsInTheRecords() {
        CrowdfundingInfoActivity info = open(CrowdfundingInfoActivity.class, new Intent().putExtra("productId", 301L));
        Phone.waitUntil("the facts", () -> Screens.shows(info, "总需20人次"));
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) info.findViewById(R.id.refreshScrollView);
        Screens.pull(refresh, SwipyRefreshLayoutDirection.TOP);
        Phone.waitUntil("the join records", () -> joins(info) == 1);
        ConfirmPayActivity pay = confirm(2);
        assertEquals("2.00元", ((TextView) pay.findViewById(R.id.totalMoney)).getText().toString());
        Screens.tap(pay.findViewById(R.id.ripple_right_to_pay));
        Phone.waitUntil("the paid answer", () -> "支付成功".equals(Screens.dialogMessage()));
        // Paying for two shares from the balance leaves 4800 and raises the bought count from 5 to
        // 7. A second top pull then lists two join records, the earlier one and this purchase.
        assertEquals(4800, member().get("localBalance").getAsInt());
        assertEquals(7, product(0).get("buyCount").getAsInt());
        // a pull from the top reloads the first page with my record
        Screens.pull(refresh, SwipyRefreshLayoutDirection.TOP);
        Phone.waitUntil("my record", () -> joins(info) == 2);
    }

    @Test
    public void anUncoveredOrderGoesToAlipayWhichAnswersUnpaid() {
        // Setting the member's balance to zero sends the order to Alipay. The refused payment
        // leaves the bought count at 5.
        member().addProperty("localBalance", 0);
        ConfirmPayActivity pay = confirm(1);
        pay.rightToPay();
        Phone.waitUntil("the unpaid answer", () -> Screens.shows(pay, "支付失败"));
        assertEquals(5, product(0).get("buyCount").getAsInt());
    }

    @Test
    public void theCountDialogKeepsAtLeastOneAndTheServerRefusesMoreThanRemain() {
        ConfirmPayActivity pay = confirm(1);
        Screens.click(pay, R.id.buyCount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing down at one must keep the count at one.
        Screens.click(dialog.findViewById(R.id.down));
        assertEquals("1", ((EditText) dialog.findViewById(R.id.betCountEdit)).getText().toString());
        ((EditText) dialog.findViewById(R.id.betCountEdit)).setText("16");
        Screens.click(dialog.findViewById(R.id.comfim));
        pay.rightToPay();
        Phone.waitUntil("the refusal", () -> Screens.shows(pay, "剩余份数不足，最多还可买15份"));
    }

    @Test
    public void myCrowdfundingShowsMyNumbersAndTheWonPrizeIsClaimedAndShown() {
        // Buying the last 15 shares fills the issue. The number then shown in my records must
        // match the product's award number.
        ConfirmPayActivity pay = confirm(15);
        pay.rightToPay();
        Phone.waitUntil("the paid answer", () -> "支付成功".equals(Screens.dialogMessage()));
        MineCrowdfundingActivity mine = Robolectric.buildActivity(MineCrowdfundingActivity.class).setup().get();
        Phone.waitUntil("my issue", () -> Screens.shows(mine, "众筹商品1"));
        android.widget.ListView list = (android.widget.ListView) mine.findViewById(R.id.refreshList);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        MineCrowdfundingDetailActivity detail = Phone.opened(mine, MineCrowdfundingDetailActivity.class);
        // The record passed to the detail page is kept so later screens for the same issue can be
        // reopened with it.
        MineCrowdFun fun = (MineCrowdFun) detail.getIntent().getSerializableExtra("MineCrowdFun");
        Phone.waitUntil("my numbers", () -> Screens.shows(detail, "10000006"));
        assertEquals("10000006", product(0).get("awardNum").getAsString());
        assertTrue(Screens.shows(detail, "立即领取"));
        Screens.click(detail, R.id.getNow);
        GetLotteryActivity claim = open(GetLotteryActivity.class, shadowOf(detail).getNextStartedActivity());
        // Claiming before any address exists must ask for a delivery address.
        Screens.click(claim, R.id.getNow);
        assertTrue(Screens.shows(claim, "请填写收获地址"));
        Screens.newAddress("王明", true);
        // After saving a default address, a fresh claim screen finishes with result code 1 and
        // stores address id 1 on the product.
        GetLotteryActivity again = open(GetLotteryActivity.class, new Intent().putExtra("MineCrowdFun", fun));
        Screens.click(again, R.id.getNow);
        Phone.waitUntil("the claim", again::isFinishing);
        assertEquals(1, shadowOf(again).getResultCode());
        assertEquals(1, product(0).get("awardAddrId").getAsInt());
        MineCrowdfundingDetailActivity claimed = open(MineCrowdfundingDetailActivity.class, new Intent().putExtra("MineCrowdFun", fun));
        // Once claimed, the detail page offers to show the win instead of the claim button.
        Phone.waitUntil("the claimed prize", () -> Screens.shows(claimed, "晒单"));
        assertFalse(Screens.shows(claimed, "立即领取"));
        Screens.tap(claimed.findViewById(R.id.shareOrder));
        ShowLotteryActivity show = open(ShowLotteryActivity.class, shadowOf(claimed).getNextStartedActivity());
        ((EditText) show.findViewById(R.id.show_lottery_comment)).setText("感谢众筹");
        // The share count is read first, so the wait below looks for exactly one new share.
        int shares = server.state.list("crowdShares").size();
        show.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem());
        Phone.waitUntil("the win shown", () -> server.state.list("crowdShares").size() == shares + 1);
        MineCrowdfundingDetailActivity shown = open(MineCrowdfundingDetailActivity.class, new Intent().putExtra("MineCrowdFun", fun));
        // After the win is shown, the detail page reports the prize as finished.
        Phone.waitUntil("the finished prize", () -> Screens.shows(shown, "已完成"));
        ShowHistoryActivity history = open(ShowHistoryActivity.class, new Intent().putExtra("productId", 301L)
                .putExtra("issueId", 401L).putExtra("willOpenIssue", 3));
        Phone.waitUntil("the win among the earlier winners", () -> Screens.shows(history, "13800000001"));
        // the latest winner comes first, with the city it was last in
        assertEquals("13800000001", ((TextView) history.findViewById(R.id.winerPhone)).getText().toString());
        assertEquals("（重庆）", ((TextView) history.findViewById(R.id.winerCity)).getText().toString());
    }
}
