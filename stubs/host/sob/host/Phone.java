/*
 * The phone's part of the start, for the start command and the tests: the backend stand-in on a
 * free port with sob.server pointing at it, the main looper run until a condition holds, the next
 * screen an activity started (the one under it paused and stopped), and a screen's texts and picture.
 */
package sob.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sob.server.BackendServer;

public class Phone {
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("sob.server", server.baseUrl());
        return server;
    }

    /** Runs what is due on the main looper, and a frame, so that views lay themselves out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, or fails. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Builds the screen that the given activity started last, as the phone would open it. */
    public static <T extends Activity> T opened(Activity from, Class<T> cls) {
        waitUntil(cls.getSimpleName() + " to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to open, got " + intent);
        }
        // the extras cross to the new screen as a phone sends them: written out and read back
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        T opened = Robolectric.buildActivity(cls, sent).setup().get();
        // the screen underneath is covered: paused and stopped, as a phone does
        if (!from.isFinishing()) {
            android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            phone.callActivityOnPause(from);
            phone.callActivityOnStop(from);
        }
        return opened;
    }

    /** The texts shown on the screen, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the activity's window to target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
