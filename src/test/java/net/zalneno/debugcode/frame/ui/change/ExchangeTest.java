/*
 * Walks the points-exchange flow: the goods grid, a good's page and its paged comments, ordering a
 * good, paying and managing delivery addresses. The good and order helpers chain the detail page,
 * the exchange confirmation and the order confirmation screens. That leaves a test positioned
 * where payment is the next tap. Results are read from the backend's JSON state lists, for example
 * goods, orders and addresses, so each check sees what the server recorded.
 */
package net.zalneno.debugcode.frame.ui.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.mine.OrderDetailActivity;
import net.zalneno.debugcode.frame.ui.home.more.ChangeActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;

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
public class ExchangeTest extends MemberTest {
    /**
     * Goods are looked up by list index, not by id.
     */
    private JsonObject good(int i) {
        return server.state.list("goods").get(i).getAsJsonObject();
    }

    /**
     * Opens a good's page by product id and waits until its name from the server is on screen. The
     * index is the id minus 801, so id 801 reads goods[0] and 803 reads goods[2].
     */
    private ExchangeDetailActivity detail(long prodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class)
                .putExtra(ExchangeDetailActivity.PRODUCT_ID, prodId);
        ExchangeDetailActivity a = Robolectric.buildActivity(ExchangeDetailActivity.class, intent).setup().get();
        Phone.waitUntil("the good", () -> Screens.shows(a, good((int) prodId - 801).get("NAME").getAsString()));
        return a;
    }

    /**
     * Each call to plus adds one to the default count of one, so a count of 2 takes one tap and a
     * count of 1 takes none. The boolean picks the post-delivery radio button when true and
     * self-pickup when false.
     */
    private ConfirmOrderActivity order(long prodId, int count, boolean sent) {
        ExchangeDetailActivity d = detail(prodId);
        d.rightToExchange();
        ConfirmExchangeActivity confirm = Phone.opened(d, ConfirmExchangeActivity.class);
        for (int i = 1; i < count; i++) {
            Screens.click(confirm, R.id.plus);
        }
        ((android.widget.RadioButton) confirm.findViewById(sent ? R.id.post_method : R.id.self_method)).setChecked(true);
        confirm.confirmExchange();
        ConfirmOrderActivity order = Phone.opened(confirm, ConfirmOrderActivity.class);
        try {
            Thread.sleep(900); // the pay button ignores a tap that follows another within 0.8 s
        } catch (InterruptedException e) {
            // Restores the interrupt flag so a caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
        return order;
    }

    /**
     * Returns an empty title while no dialog or no title view exists yet, so a waitUntil poll can
     * call it before the dialog appears.
     */
    private static String dialogTitle() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(R.id.dialog_title) == null ? ""
                : ((TextView) d.findViewById(R.id.dialog_title)).getText().toString();
    }

    @Test
    public void theGoodsGridAndAGoodsPageWithItsComments() {
        ChangeActivity goods = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        Phone.waitUntil("the goods", () -> Screens.shows(goods, "兑换商品1"));
        Screens.tap(goods.findViewById(R.id.item));
        ExchangeDetailActivity tapped = Phone.opened(goods, ExchangeDetailActivity.class);
        Phone.waitUntil("the tapped good", () -> Screens.shows(tapped, "兑换商品1"));
        ExchangeDetailActivity d = detail(801);
        Phone.waitUntil("the latest comment", () -> Screens.shows(d, "东西不错"));
        // A 200-pixel upward swipe must scroll the page and bring the title bar back into view.
        Screens.swipeUp(d.findViewById(R.id.scroll_view), 200);
        assertTrue(d.findViewById(R.id.scroll_view).getScrollY() > 0);
        Phone.waitUntil("the title bar", () -> d.findViewById(R.id.title_layout).getVisibility() == View.VISIBLE);
        assertTrue(Screens.onScreen(d.findViewById(R.id.first_comment_content)));
        Screens.click(d, R.id.more_comment);
        // Twenty-four copies of the first comment are added with ids 2 to 25, giving 25 in total.
        // This is done before the comments screen loads, so its requests see the larger list.
        com.google.gson.JsonArray all = server.state.list("goodComments");
        for (int i = 2; i <= 25; i++) {
            JsonObject c = all.get(0).getAsJsonObject().deepCopy();
            c.addProperty("COMMENTID", i);
            all.add(c);
        }
        ExchangeCommentActivity comments = Phone.opened(d, ExchangeCommentActivity.class);
        ListView list = (ListView) comments.findViewById(R.id.refreshList);
        // Twenty rows on the first page and five more after the bottom pull. The final idle and
        // exact check ensure the second page is not appended twice.
        Phone.waitUntil("the first page", () -> list.getAdapter().getCount() == 20);
        Screens.pull((SwipyRefreshLayout) comments.findViewById(R.id.refreshListView), SwipyRefreshLayoutDirection.BOTTOM);
        Phone.waitUntil("the next page", () -> list.getAdapter().getCount() >= 25);
        Phone.idle();
        assertEquals(25, list.getAdapter().getCount());
    }

    @Test
    public void exchangingAFreeGoodTakesPointsAndStock() {
        Screens.newAddress("王明", true);
        // Orders two of good 803 for post delivery, after saving a default address so the order
        // has one to show.
        ConfirmOrderActivity confirm = order(803, 2, true);
        Screens.tap(confirm.findViewById(R.id.address_layout));
        // Tapping the address row must start the address list screen.
        assertEquals(MineAddressActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(confirm.findViewById(R.id.right_to_pay));
        Phone.waitUntil("the exchange", () -> "恭喜您兑换成功！".equals(dialogTitle()));
        // After the exchange the member's points read 600 and the good's stock reads 8. The newest
        // order's code then opens its detail page, which must show the saved address and contact.
        assertEquals(600, server.state.list("members").get(0).getAsJsonObject().get("scoreBalance").getAsInt());
        assertEquals(8, good(2).get("STOCK").getAsInt());
        com.google.gson.JsonArray orders = server.state.list("orders");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDER_CODE, orders.get(orders.size() - 1).getAsJsonObject().get("ORDERCODE").getAsString())).setup().get();
        Phone.waitUntil("the order's address", () -> Screens.shows(detail, "重庆市 重庆 渝中区 解放碑1号"));
        assertTrue(Screens.shows(detail, "王明"));
    }

    @Test
    public void aGoodWithMoneyGoesToAlipayWhichAnswersUnpaid() {
        // Good 802 carries a money part, so payment goes to Alipay. The order stays in state OR_01
        // and the order detail page can try to pay again, with its button still enabled after the
        // second failure.
        ConfirmOrderActivity confirm = order(802, 1, false);
        Screens.click(confirm, R.id.right_to_pay);
        Phone.waitUntil("the unpaid answer", () -> Screens.shows(confirm, "支付失败"));
        com.google.gson.JsonArray orders = server.state.list("orders");
        assertEquals("OR_01", orders.get(orders.size() - 1).getAsJsonObject().get("STATE").getAsString());
        OrderDetailActivity detail = Phone.opened(confirm, OrderDetailActivity.class);
        Phone.waitUntil("the order to pay", () -> Screens.shows(detail, "立即支付"));
        Screens.click(detail, R.id.detail_button_right);
        Phone.waitUntil("the unpaid answer again", () -> Screens.shows(detail, "支付失败"));
        assertTrue(detail.findViewById(R.id.detail_button_right).isEnabled());
    }

    @Test
    public void addressesAreCheckedSavedAndTheDefaultMovesWhenDeleted() {
        // Name, phone and street are filled but no area is picked, so saving must show the
        // empty-content message.
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.receive_name)).setText("王明");
        ((EditText) add.findViewById(R.id.receive_phone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.receive_detail_address)).setText("解放碑1号");
        assertTrue(Screens.onScreen(add.findViewById(R.id.receive_area_select)));
        add.onOptionsItemSelected(new RoboMenuItem());
        assertTrue(Screens.shows(add, "内容不能为空"));
        // Saving a second address as default must clear the default flag on the first on the
        // server. It also becomes the local default for the member's phone.
        Screens.newAddress("王明", false);
        Screens.newAddress("王红", true);
        assertEquals("王红", SobAPI.getLocalDefaultAddress("13800000001").getContact());
        assertEquals(0, server.state.list("addresses").get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals("重庆市 重庆 渝中区", server.state.list("addresses").get(1).getAsJsonObject().get("area").getAsString().trim());
        MineAddressActivity mine = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        Phone.waitUntil("the addresses", () -> Screens.shows(mine, "王明"));
        ListView list = (ListView) mine.findViewById(R.id.refreshList);
        // Long-presses the first data row below any list headers. The delete dialog names the
        // second contact, so that address is listed first.
        View first = list.getChildAt(list.getHeaderViewsCount());
        list.getOnItemLongClickListener().onItemLongClick(list, first, list.getPositionForView(first), 0);
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("王红"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        // Once one address is left on the server, it must have taken over the default flag.
        Phone.waitUntil("the deletion", () -> server.state.list("addresses").size() == 1);
        assertEquals(1, server.state.list("addresses").get(0).getAsJsonObject().get("isDefault").getAsInt());
    }
}
