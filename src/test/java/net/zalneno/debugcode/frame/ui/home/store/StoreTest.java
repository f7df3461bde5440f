/*
 * Robolectric tests that drive the store screens against the server state inherited from
 * MemberTest. They cover listing and searching stores, narrowing a category's stores through the
 * category and area pop-ups, opening a store's web site and posting a comment, and paying a store
 * by feeding camera preview frames that carry QR codes. Each test builds its activities directly
 * with Robolectric and acts on views through Screens. It waits with Phone.waitUntil until
 * asynchronous loads settle, then checks either what the screen shows or what the server state
 * records.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.capture.CaptureUI;
import net.zalneno.debugcode.frame.capture.CommitPayUI;
import net.zalneno.debugcode.frame.entity.StoreSecondCate;
import net.zalneno.debugcode.frame.ui.home.StoreActivity;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreAreaPW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends MemberTest {
    /**
     * Opens the info page of the store with the given id, passing an empty icon URL extra, and
     * waits until its text has loaded. It then scrolls the navigation entry into view and asserts
     * it is on screen, so callers can reach views lower on the page.
     */
    private StoreInfoUI store(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoUI.class).putExtra("mId", id).putExtra("mIconUrl", "");
        StoreInfoUI a = Robolectric.buildActivity(StoreInfoUI.class, intent).setup().get();
        Phone.waitUntil("the store", () -> Screens.shows(a, "民族路1号"));
        Screens.scrollTo(a.findViewById(R.id.baidu_navigation));
        assertTrue(Screens.onScreen(a.findViewById(R.id.baidu_navigation)));
        return a;
    }

    @Test
    public void theStoresOfTheAreaAndASearch() {
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        Phone.waitUntil("the stores", () -> Screens.shows(a, "山城火锅"));
        ((EditText) a.findViewById(R.id.selectEdit)).setText("火锅");
        Screens.click(a, R.id.selectButt);
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.refreshList);
        // The adapter count includes the list's header views, so exactly one found store means the
        // header count plus one; with one header, the wait ends at a count of 2.
        Phone.waitUntil("the found store", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
    }

    /**
     * Counts only data rows by subtracting header views from the adapter count; a list with one
     * header and two stores gives 2.
     */
    private static int rows(StoreListUI ui) {
        ListView list = (ListView) ui.findViewById(R.id.refreshList);
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void aCategoryListsItsStoresAndTheDropDownsNarrowThem() {
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Waits until five second-level categories have been saved through LitePal before tapping
        // the food entry.
        Phone.waitUntil("the cached categories", () -> DataSupport.findAll(StoreSecondCate.class).size() == 5);
        Screens.tap(a.findViewById(R.id.food));
        // The tap only records the started intent, so the test builds StoreListUI from that intent
        // itself.
        StoreListUI food = Robolectric.buildActivity(StoreListUI.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Phone.waitUntil("the food stores", () -> rows(food) == 2);
        assertTrue(Screens.shows(food, "山城火锅"));
        Screens.click(food, R.id.cateName);
        // The category pop-up holds two list views inside its listview container: child 0 lists
        // first-level categories and child 1 the second-level ones for the chosen one.
        ViewGroup cates = (ViewGroup) shadowOf(food.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        ListView first = (ListView) cates.getChildAt(0);
        // Selects position 1 of the first list; the idle lets the row redraw before its background
        // and width are checked.
        first.performItemClick(null, 1, 1);
        Phone.idle();
        // the chosen first category's row turns white behind its name
        View chosen = first.getChildAt(1).findViewById(R.id.menu_bg);
        assertEquals(first.getWidth(), chosen.getWidth());
        assertEquals(Color.WHITE, ((ColorDrawable) chosen.getBackground()).getColor());
        assertTrue(Phone.texts(chosen).size() == 1);
        ListView second = (ListView) cates.getChildAt(1);
        // The chosen first-level category has three second-level entries. Position 2 leaves only
        // the coffee store, and position 0 later brings back both food stores.
        assertEquals(3, second.getAdapter().getCount());
        second.performItemClick(null, 2, 2);
        Phone.waitUntil("the coffee store", () -> rows(food) == 1);
        assertTrue(Screens.shows(food, "解放碑咖啡"));
        Screens.click(food, R.id.cateName);
        second.performItemClick(null, 0, 0);
        Phone.waitUntil("all food stores again", () -> rows(food) == 2);
        // Tapping the area bar opens its pop-up, and a second click on the bar closes it; with no
        // area chosen the list must still hold both stores.
        Screens.tap(food.findViewById(R.id.areaName));
        PopupWindow areas = shadowOf(food.getApplication()).getLatestPopupWindow();
        Screens.click(food, R.id.areaName);
        assertFalse(areas.isShowing());
        Phone.idle();
        assertEquals(2, rows(food));
        // Reopens the area pop-up and picks the area with id 3 by scanning the adapter's list, so
        // the test does not depend on the order in which the areas arrive.
        Screens.click(food, R.id.areaName);
        ListView list = (ListView) ((ViewGroup) areas.getContentView().findViewById(R.id.listview)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((StoreAreaPW.StoreListAreaAdapter) list.getAdapter()).getStoreAreaList().get(i).id == 3) {
                list.performItemClick(null, i, i);
            }
        }
        Phone.waitUntil("the area's food store", () -> rows(food) == 1);
        assertTrue(Screens.shows(food, "山城火锅"));
        // The remaining row must show the district name as well as the store's name.
        assertTrue(Screens.shows(food, "渝中区"));
    }

    @Test
    public void aStoresPageOpensItsWebSiteAndTakesAComment() {
        StoreInfoUI a = store(901);
        Screens.scrollTo(a.findViewById(R.id.website));
        Screens.tap(a.findViewById(R.id.website));
        // Only the class of the started intent is checked: the website entry must start
        // WebActivity.
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreCommentAddUI.class).putExtra("mId", 901);
        StoreCommentAddUI add = Robolectric.buildActivity(StoreCommentAddUI.class, intent).setup().get();
        // A send with no text and no rating must add nothing to the server's storeComments list.
        Screens.click(add, R.id.comment_send);
        assertEquals(0, server.state.list("storeComments").size());
        ((EditText) add.findViewById(R.id.sendContent)).setText("味道很好");
        Screens.click(add, R.id.xin4);
        // With text entered and xin4 tapped, the second send must add exactly one comment.
        Screens.click(add, R.id.comment_send);
        Phone.waitUntil("the comment", () -> server.state.list("storeComments").size() == 1);
        // A fresh comment list for store 901 must then show the new text, which it can only get
        // back from the server.
        StoreCommentUI comments = Robolectric.buildActivity(StoreCommentUI.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreCommentUI.class).putExtra("mId", 901)).setup().get();
        Phone.waitUntil("the listed comment", () -> Screens.shows(comments, "味道很好"));
    }

    /**
     * Builds a preview buffer in YUV 4:2:0 size: a width-by-height luminance plane followed by
     * half as many chroma bytes, which stay zero. The QR code is drawn as a height-by-height
     * square at the left edge, with black modules as 0 and everything else as 255. For a 640 by
     * 480 preview the buffer is 460800 bytes and the code fills columns 0 to 479.
     */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The x < height test keeps qr.get inside the square matrix when the preview is
                // wider than it is tall; columns past it stay white.
                data[y * width + x] = (byte) (x < height && qr.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void payingAStoreReadsItsCodeFromTheCameraAndRefusesOtherCodes() throws Exception {
        CaptureUI capture = Robolectric.buildActivity(CaptureUI.class).setup().get();
        Camera camera = Camera.open();
        // Frames are sized from the camera's reported preview size so their length matches what a
        // real preview would deliver to onPreviewFrame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A code whose text is not the merchant JSON must be refused with the not-a-merchant-code
        // message.
        capture.onPreviewFrame(frame("http://www.example/", size.width, size.height), camera);
        assertTrue(Screens.shows(capture, "这不是商家的二维码"));
        // A JSON code with sellid and money opens CommitPayUI. Committing must leave the first
        // member's scoreBalance at 1170, which is 30 below the 1200 points the other tests show.
        capture.onPreviewFrame(frame("{\"sellid\":\"901\",\"money\":\"30\"}", size.width, size.height), camera);
        CommitPayUI pay = Phone.opened(capture, CommitPayUI.class);
        Screens.click(pay, R.id.commit_save);
        Phone.waitUntil("the payment", () -> server.state.list("members").get(0).getAsJsonObject().get("scoreBalance").getAsInt() == 1170);
    }
}
