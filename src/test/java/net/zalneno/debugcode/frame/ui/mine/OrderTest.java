/*
 * Robolectric tests for the member's orders against the server's orders list: listing by state and
 * in full, confirming receipt, commenting, and a pull-up list that loads one more row. Order
 * states are checked as STATE strings in the server state, read by list index through order(i).
 * The tests therefore rely on E90001, E90002 and E90003 sitting at indexes 0, 1 and 2.
 */
package net.zalneno.debugcode.frame.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends MemberTest {
    private JsonObject order(int i) {
        return server.state.list("orders").get(i).getAsJsonObject();
    }

    /**
     * Opens the detail page for an order code and waits until the code itself is on screen, which
     * marks the order as loaded.
     */
    private OrderDetailActivity detail(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDER_CODE, code);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Phone.waitUntil("the order", () -> Screens.shows(a, code));
        return a;
    }

    @Test
    public void myOrdersListByStateAndAllOrders() {
        test.MineOrderActivity tabs = Robolectric.buildActivity(test.MineOrderActivity.class).setup().get();
        RecyclerView waitingToSend = (RecyclerView) tabs.findViewById(R.id.recyclerView);
        // The tab's RecyclerView gets its adapter only after loading, so the wait checks for null
        // before counting items.
        Phone.waitUntil("the waiting order", () -> waitingToSend.getAdapter() != null && waitingToSend.getAdapter().getItemCount() >= 1);
        // The options item opens the all-orders list, which must reach three rows. The idle lets
        // it lay out before its second child is checked on screen.
        tabs.onOptionsItemSelected(new RoboMenuItem());
        MineAllOrdersActivity all = Phone.opened(tabs, MineAllOrdersActivity.class);
        Phone.waitUntil("all orders", () -> ((android.widget.ListView) all.findViewById(R.id.refreshList)).getAdapter().getCount() == 3);
        Phone.idle();
        assertTrue(Screens.onScreen(((android.widget.ListView) all.findViewById(R.id.refreshList)).getChildAt(1)));
    }

    @Test
    public void confirmingReceiptMovesASentOrderOnAndRefusesAnUnsentOne() {
        OrderDetailActivity sent = detail("E90002");
        assertTrue(Screens.shows(sent, "确认收货"));
        // where it goes, and to whom
        assertTrue(Screens.shows(sent, "重庆市 重庆 渝中区 解放碑1号") && Screens.shows(sent, "王明") && Screens.shows(sent, "13800000001"));
        // The right-hand button confirms receipt and must move order 1 to OR_04. The unsent order
        // shows no confirm text and stays at OR_02.
        Screens.tap(sent.findViewById(R.id.detail_button_right));
        Phone.waitUntil("the receipt", () -> "OR_04".equals(order(1).get("STATE").getAsString()));
        OrderDetailActivity unsent = detail("E90001");
        assertFalse(Screens.shows(unsent, "确认收货"));
        assertEquals("OR_02", order(0).get("STATE").getAsString());
    }

    @Test
    public void commentingAnOrderRefusesAnEmptyCommentThenCompletesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommentActivity.class)
                .putExtra(OrderDetailActivity.ORDER_CODE, "E90003").putExtra("prod_id", 805L);
        OrderCommentActivity a = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        // Saving an empty comment must leave order 2 at OR_04. Saving text moves it to OR_09 and
        // brings the goodComments list to two entries.
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.idle();
        assertEquals("OR_04", order(2).get("STATE").getAsString());
        ((EditText) a.findViewById(R.id.comment_content)).setText("很满意");
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the comment", () -> "OR_09".equals(order(2).get("STATE").getAsString()));
        assertEquals(2, server.state.list("goodComments").size());
    }

    @Test
    public void theTestListLoadsAnotherRowAtItsEnd() {
        // The list starts with 15 rows. Scrolling to row 14 adds a 16th row whose view type is 35
        // while loading, and it turns into type 9 when the next row arrives, with no 17th row
        // added.
        test.TestPullUpRecyclerView a = Robolectric.buildActivity(test.TestPullUpRecyclerView.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(14);
        Phone.idle();
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(35, list.getAdapter().getItemViewType(15));
        Phone.waitUntil("the next row", () -> list.getAdapter().getItemViewType(15) == 9);
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
