/*
 * Robolectric tests cover the discount tickets: listing them by type and order, buying one, and
 * finding it in the member's own lists. Each test changes the fake server state from MemberTest
 * before building a screen. It then waits for loads with Phone.waitUntil and checks both the views
 * and stored state such as stock and bought tickets. The ticket helper opens a ticket's detail
 * screen and returns only after the ticket has loaded.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.mine.MineExpenseActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest extends MemberTest {
    /**
     * Opens the detail screen of ticket id at store 901 and waits for the store text built from id
     * - 1000, so 1001 waits for number 1 and 1002 for number 2; callers can rely on the ticket
     * being shown.
     */
    private ExpenseDetailActivity ticket(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailActivity.class)
                .putExtra("storeId", 901L).putExtra("consumeTicketId", id);
        ExpenseDetailActivity a = Robolectric.buildActivity(ExpenseDetailActivity.class, intent).setup().get();
        Phone.waitUntil("the ticket", () -> Screens.shows(a, "民族路" + (id - 1000) + "号"));
        return a;
    }

    @Test
    public void theTicketsScreenShowsTypesAndATypeOpensItsOrders() {
        // Gives the first stored ticket a face value of 90 before the list loads.
        server.state.get("tickets").getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject().addProperty("faceValue", "90");
        HomeExpenseActivity a = Robolectric.buildActivity(HomeExpenseActivity.class).setup().get();
        // Tickets and types come from separate loads, so each is awaited on its own.
        Phone.waitUntil("the tickets", () -> Screens.shows(a, "满50减"));
        Phone.waitUntil("the types", () -> Screens.shows(a, "美食"));
        // Clicking the first type in activeLayout opens that type's screen, whose pager must hold
        // four order pages.
        Screens.click(((ViewGroup) a.findViewById(R.id.activeLayout)).getChildAt(0));
        HomeExpenseSecLevelActivity type = Phone.opened(a, HomeExpenseSecLevelActivity.class);
        ViewPager pages = (ViewPager) type.findViewById(R.id.expensePager);
        assertEquals(4, pages.getAdapter().getCount());
        ListView first = (ListView) pages.getChildAt(0).findViewById(R.id.refreshList);
        Phone.waitUntil("the type's tickets", () -> first.getAdapter().getCount() > 0);
        // orderMore must move to the last page, index 3; orderZhe selects the face-value page,
        // index 2, whose list is reached through the adapter's fragment.
        Screens.click(type, R.id.orderMore);
        assertEquals(3, pages.getCurrentItem());
        Screens.click(type, R.id.orderZhe);
        ListView byFaceValue = (ListView) ((Fragment) ((FMViewPagerAdapter) pages.getAdapter()).getItem(2)).getView().findViewById(R.id.refreshList);
        Phone.waitUntil("the tickets by face value", () -> byFaceValue.getChildCount() > 0);
        // The second text in the first row of the face-value order must be 20.
        assertEquals("20", Phone.texts(byFaceValue.getChildAt(0)).get(1));
    }

    @Test
    public void aTicketWithoutTheValueMarkShowsItsWholeDescription() {
        // A description without the value mark must show in full, both on the list and on the
        // detail screen of ticket 1001.
        server.state.get("tickets").getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject().addProperty("descript", "到店可用");
        HomeExpenseActivity a = Robolectric.buildActivity(HomeExpenseActivity.class).setup().get();
        Phone.waitUntil("the ticket", () -> Screens.shows(a, "到店可用"));
        assertTrue(Screens.shows(ticket(1001), "到店可用"));
    }

    @Test
    public void buyingAFreeTicketPaysAtOnceAndListsItWithItsCode() {
        ExpenseDetailActivity a = ticket(1001);
        // Ticket 1001 costs nothing, so buying pays at once and the answer comes as a dialog; the
        // stored stock must then read 19.
        Screens.tap(a.findViewById(R.id.right_to_buy));
        Phone.waitUntil("the paid answer", () -> "支付成功".equals(Screens.dialogMessage()));
        assertEquals(19, server.state.get("tickets").getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject().get("stockSize").getAsInt());
        HomeMyExpenseActivity mine = Robolectric.buildActivity(HomeMyExpenseActivity.class).setup().get();
        ViewPager pages = (ViewPager) mine.findViewById(R.id.myExpensePager);
        // Page 0 lists usable tickets and page 1 used ones; the new ticket must be in the first
        // list and not in the second.
        ListView canUse = (ListView) pages.getChildAt(0).findViewById(R.id.refreshList);
        Phone.waitUntil("my ticket", () -> canUse.getAdapter().getCount() == 1);
        Screens.click(mine, R.id.alreadyUse);
        ListView used = (ListView) pages.getChildAt(1).findViewById(R.id.refreshList);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(0, used.getAdapter().getCount());
        // Opening the bought ticket shows its code screen with the status still unused.
        canUse.performItemClick(null, 0, 0);
        AlreadyBuyExpenseInFo code = Phone.opened(mine, AlreadyBuyExpenseInFo.class);
        assertEquals("未使用", ((TextView) code.findViewById(R.id.useStatus)).getText().toString());
    }

    @Test
    public void myExpenseTicketsShowEachTicketInItsOwnRow() {
        // Buys ticket 1001 twice, each time on a fresh detail screen, waiting for the stored count
        // to reach 1 and then 2, so the second purchase starts only after the first is saved.
        for (int i = 1; i <= 2; i++) {
            final int bought = i;
            Screens.tap(ticket(1001).findViewById(R.id.right_to_buy));
            Phone.waitUntil("the ticket bought", () -> server.state.list("myTickets").size() == bought);
        }
        MineExpenseActivity mine = Robolectric.buildActivity(MineExpenseActivity.class).setup().get();
        RecyclerView unused = (RecyclerView) mine.findViewById(R.id.recyclerView);
        Phone.waitUntil("my two tickets", () -> unused.getAdapter().getItemCount() == 2);
        // idle lets the RecyclerView lay out both rows before their positions are checked.
        Phone.idle();
        // each ticket is a row of its own: the second one begins on the screen under the first
        assertTrue(Screens.onScreen(unused.getChildAt(1)));
        assertTrue(Phone.texts(unused.getChildAt(1)).contains("消费券1"));
    }

    @Test
    public void anUnpaidTicketStaysUnpaid() {
        // With the member's localBalance at 0, paying for ticket 1002 is expected to fail, and no
        // ticket may be stored.
        member().addProperty("localBalance", 0);
        ExpenseDetailActivity a = ticket(1002);
        Screens.click(a, R.id.right_to_buy);
        Phone.waitUntil("the unpaid answer", () -> Screens.shows(a, "支付失败"));
        assertEquals(0, server.state.list("myTickets").size());
    }
}
