/*
 * Robolectric tests cover the grab game, where red packets fall on an ad screen and a tap wins
 * money, and the shake screen, where shaking the phone draws a gift. grabScreen builds the ad
 * screen from a stored grab, and tapAPacket waits for the countdown and then touches a fallen
 * packet. shake feeds accelerometer events until a condition holds. After each step the tests
 * check the member's balance and points in the fake server state, and they rebuild screens to see
 * what a second visit shows.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.RedPacketWidget;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.home.MyWinedActivity;
import net.zalneno.debugcode.frame.ui.home.ShakeActivity;
import net.zalneno.debugcode.frame.ui.home.WinedInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class HappyGrabTest extends MemberTest {
    /**
     * Takes grab i from the server state and swaps its {base} placeholder for the test server's
     * base URL, so the links inside point at that server. The parsed HappyGrab is then handed to
     * the ad screen as an extra.
     */
    private HappyGrabADActivity grabScreen(int i) {
        HappyGrab grab = new Gson().fromJson(server.state.list("happyGrabs").get(i).toString()
                .replace("{base}", server.baseUrl()), HappyGrab.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyGrabADActivity.class).putExtra("happyGrab", grab);
        return Robolectric.buildActivity(HappyGrabADActivity.class, intent).setup().get();
    }

    /** The countdown runs out, the packets fall, and the user taps one on the screen. */
    @SuppressWarnings("unchecked")
    private void tapAPacket(HappyGrabADActivity a) throws Exception {
        // The progress layout is gone once the ad's countdown has finished.
        Phone.waitUntil("the ad", () -> a.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // the first grab's tips
            ShadowDialog.getLatestDialog().findViewById(R.id.i_known).performClick();
        }
        // Advances the main looper by three seconds of simulated time, so the packets fall and
        // their positions update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The packets live in the activity's private widgets list, which is reached by reflection.
        Field f = HappyGrabADActivity.class.getDeclaredField("widgets");
        f.setAccessible(true);
        // the first packet that has fallen fully onto the screen
        RedPacketWidget packet = ((List<RedPacketWidget>) f.get(a)).stream().filter(w -> w.getTop() >= 0).findFirst().get();
        // The touch is in window coordinates: the root's window position plus the packet's offset,
        // plus one pixel to land inside. For a root at (0, 50) and a packet at left 30, top 200,
        // the touch goes to (31, 251).
        int[] at = new int[2];
        a.findViewById(R.id.adRootLayout).getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, and it goes through the decor view so that the activity's
        // normal touch dispatch handles it.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + packet.getLeft() + 1, at[1] + packet.getTop() + 1, 0));
    }

    @Test
    public void theGrabListOpensAnEntry() {
        // A click on the first entry must start the ad screen for a result.
        HappyGrabListActivity a = Robolectric.buildActivity(HappyGrabListActivity.class).setup().get();
        Phone.waitUntil("the entries", () -> Screens.shows(a, "欢乐抢1"));
        ListView list = (ListView) a.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(HappyGrabADActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void grabbingAPacketTakesItsMoneyOnceADay() throws Exception {
        HappyGrabADActivity a = grabScreen(0);
        tapAPacket(a);
        // The grab's outcome is a started activity, so the wait is for one to be recorded; peek
        // leaves it in place for the get below.
        Phone.waitUntil("the grab", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // After one grab the stored localBalance is expected to be 5051.
        assertEquals(5051, member().get("localBalance").getAsInt());
        Intent success = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GetPacketSuccessActivity.class.getName(), success.getComponent().getClassName());
        GetPacketSuccessActivity records = Robolectric.buildActivity(GetPacketSuccessActivity.class, success).setup().get();
        // The success screen must list at least two grab records and show the day's amount left,
        // 49.49.
        Phone.waitUntil("my grab record", () -> ((ListView) records.findViewById(R.id.listView)).getAdapter().getCount() >= 2);
        Phone.waitUntil("the day's amount left", () -> Screens.shows(records, "当天剩余金额49.49元"));
        ListView recordList = (ListView) records.findViewById(R.id.listView);
        recordList.setSelection(1);
        Phone.idle();
        // ListView children are indexed from the first visible row, so adapter position 1 is child
        // 1 minus getFirstVisiblePosition; if row 1 is scrolled to the top, that is child 0.
        assertTrue(Screens.onScreen(recordList.getChildAt(1 - recordList.getFirstVisiblePosition())));
        // A second grab on the same day must be refused with a tips extra and must leave the
        // balance at 5051.
        HappyGrabADActivity again = grabScreen(0);
        tapAPacket(again);
        Phone.waitUntil("the refusal", () -> shadowOf(again).peekNextStartedActivityForResult() != null);
        assertEquals("今天已经抢过了", shadowOf(again).getNextStartedActivityForResult().intent.getStringExtra("tips"));
        assertEquals(5051, member().get("localBalance").getAsInt());
        Screens.tap(again.findViewById(R.id.closeBigAd));
        assertTrue(again.isFinishing());
        // With todayGrabed set on the stored grab, a new ad screen must hide the collect button.
        server.state.list("happyGrabs").get(0).getAsJsonObject().addProperty("todayGrabed", true);
        assertFalse(grabScreen(0).findViewById(R.id.collectScoreBtn).isShown());
    }

    /** Shakes the phone back and forth, a shake a second at most, until the screen has taken it. */
    private void shake(ShakeActivity shake, java.util.function.BooleanSupplier taken) {
        // getDefaultSensor finds the accelerometer only if a test has added one to the shadow
        // manager first.
        SensorManager manager = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // At most 30 events are sent, stopping as soon as taken holds.
        for (int i = 0; i < 30 && !taken.getAsBoolean(); i++) {
            // Alternates rest with a reading of 60 on every axis, so each pair of events reads as
            // a swing.
            float v = i % 2 == 0 ? 0 : 60;
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{v, v, v}).build());
            try {
                Thread.sleep(100); // the activity times a shake by the clock
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the caller can still see it.
                Thread.currentThread().interrupt();
            }
            // Runs the main looper for 100 ms so that the activity's reply to each event is
            // handled before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void shakingDrawsAGiftThatIsThenRedeemed() {
        // Adds an accelerometer to the shadow sensor manager before the activity is built, so the
        // activity finds one when it registers its listener.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        // The member starts with two shakes, and each taken shake lowers the count shown in
        // rockCount.
        Phone.waitUntil("the shakes left", () -> Screens.shows(shake, "2"));
        TextView left = (TextView) shake.findViewById(R.id.rockCount);
        shake(shake, () -> "1".equals(left.getText().toString()));
        Phone.waitUntil("its answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first answer's dialog is dismissed so that the next shakes reach the screen.
        ShadowDialog.getLatestDialog().dismiss();
        // The second shake is kept up until a gift is stored, after which the count must read 0.
        shake(shake, () -> server.state.list("gifts").size() == 1);
        Phone.waitUntil("the second answer", () -> "0".equals(left.getText().toString()));
        int points = member().get("scoreBalance").getAsInt();
        // With no shakes left, shaking brings a dialog offering one more shake for 50 points. Its
        // negative button buys it, which raises the count to 1 and lowers scoreBalance by 50.
        shake(shake, () -> Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你需要花费50积分来购买一次摇一摇机会"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative));
        Phone.waitUntil("the bought shake", () -> "1".equals(left.getText().toString()));
        assertEquals(points - 50, member().get("scoreBalance").getAsInt());
        // The stored gift supplies the name to look for in the gifts list and the extra for the
        // gift's info screen.
        JsonObject gift = server.state.list("gifts").get(0).getAsJsonObject();
        MyWinedActivity gifts = Robolectric.buildActivity(MyWinedActivity.class).setup().get();
        Phone.waitUntil("my gift", () -> Screens.shows(gifts, gift.get("goodsName").getAsString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinedInfoActivity.class)
                .putExtra("gift", new Gson().fromJson(gift, net.zalneno.debugcode.frame.entity.MineWined.Gift.class));
        WinedInfoActivity info = Robolectric.buildActivity(WinedInfoActivity.class, intent).setup().get();
        Screens.click(info, R.id.useNow);
        // Redeeming must mark the gift used on screen and set its stored status to 1; a fresh
        // gifts screen then counts one used and none unused.
        Phone.waitUntil("the redeemed gift", () -> Screens.shows(info, "已使用"));
        assertEquals(1, gift.get("status").getAsInt());
        MyWinedActivity after = Robolectric.buildActivity(MyWinedActivity.class).setup().get();
        Phone.waitUntil("the gift in the used list", () -> Screens.shows(after, "已使用(1)") && Screens.shows(after, "未使用(0)"));
    }
}
