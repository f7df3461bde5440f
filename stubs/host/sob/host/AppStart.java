/*
 * The start: boots the app as a phone would, through Robolectric, with the backend stand-in, from
 * WelcomeAtivity until the splash has moved on; prints the screen reached and writes its picture
 * to target/screens/start.png. README gives the command.
 */
package sob.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import net.zalneno.debugcode.frame.ui.WelcomeAtivity;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import sob.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer server = Phone.backend();
        try {
            Activity splash = Robolectric.buildActivity(WelcomeAtivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Phone.waitUntil("the splash to move on", () -> splash.isFinishing());
            Activity index = Phone.opened(splash, IndexActivity.class);
            Phone.waitUntil("the home tab's notice", () -> Phone.texts(index.getWindow().getDecorView()).size() > 6);
            System.out.println("screen: " + index.getClass().getName());
            for (String text : Phone.texts(index.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            System.out.println("picture: " + Phone.screenshot(index, "start").getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
