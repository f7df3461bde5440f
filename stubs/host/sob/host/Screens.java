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
        user.setCityId(2);
        user.setAreaId(3);
        user.setProvinceId(1);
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
