/*
 * Test glue for the screens: the index with a tab chosen, clicks that let the main looper run, a
 * swipe-refresh pulled in a direction, a message looked for on a screen or in the latest dialog, and
 * a new address sent.
 */
package sob.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.change.NewAddressActivity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.util.baidu.BaiduAreaSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class Screens {
    /** The app's member logged in as the stand-in's first member. */
    public static void logIn() {
        SobUser user = FrameApplication.getUser_2();
        user.setMobilePhone("13800000001");
        user.setAccessToken("token-13800000001");
        user.setCityId(2750);
        user.setAreaId(3);
        user.setProvinceId(50);
        user.saveUser();
        // what IndexActivity records at the start
        android.util.DisplayMetrics metrics = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        net.zalneno.debugcode.frame.util.cache.Prefer.put("device_width", metrics.widthPixels);
        net.zalneno.debugcode.frame.util.cache.Prefer.put("device_height", metrics.heightPixels);
    }

    public static IndexActivity index(int tab) {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((RadioButton) index.findViewById(tab)).setChecked(true);
        Phone.idle();
        return index;
    }

    public static void click(View view) {
        view.performClick();
        Phone.idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A finger's tap on the view's middle, through the window as a phone delivers it, and the frames after it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // the frames a phone draws while the touch's animation runs; a ripple around the touched view
        // records each of its frames on a canvas of its own, as a phone's renderer does (through its
        // bitmap cache when it has a software layer)
        View ripple = view;
        while (ripple != null && !(ripple instanceof com.andexert.library.RippleView)) {
            ripple = ripple.getParent() instanceof View ? (View) ripple.getParent() : null;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            Phone.idle();
            if (ripple == null) {
                root.draw(new Canvas(frame));
            } else if (ripple.getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                ripple.buildDrawingCache(true);
            } else {
                ripple.draw(new Canvas(frame));
            }
        }
    }

    /** A finger's drag up over the view by dy pixels, as a user scrolls its content. */
    public static void swipeUp(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * 3 / 4f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, x, y - dy, 0));
        Phone.idle();
        // the scroll news that a phone's next drawn frame sends (the window here has no surface to draw on)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(root.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /** Whether the view is laid out with a size and some of it lies within its window. */
    public static boolean onScreen(View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && !rect.isEmpty();
    }

    /** The user's scroll that brings the view onto the screen. */
    public static void scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Phone.idle();
    }

    public static boolean shows(Activity a, String text) {
        return Phone.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The message of the latest dialog (CustomDialog's), or "" while there is none. */
    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(R.id.dialog_message) == null ? "" : ((TextView) d.findViewById(R.id.dialog_message)).getText().toString();
    }

    /** What the user's pull does: the layout's refresh listener hears the direction. */
    public static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) {
        try {
            for (Field f : SwipyRefreshLayout.class.getDeclaredFields()) {
                if (SwipyRefreshLayout.OnRefreshListener.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    ((SwipyRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh(direction);
                    return;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no refresh listener");
    }

    /** A new address typed into its form, its area picked on the area screen, and sent. */
    public static NewAddressActivity newAddress(String name, boolean isDefault) {
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.receive_name)).setText(name);
        ((EditText) add.findViewById(R.id.receive_phone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.receive_detail_address)).setText("解放碑1号");
        ((CompoundButton) add.findViewById(R.id.set_default)).setChecked(isDefault);
        click(add, R.id.receive_area_select);
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, 3));
        add.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the address saved", add::isFinishing);
        return add;
    }
}
