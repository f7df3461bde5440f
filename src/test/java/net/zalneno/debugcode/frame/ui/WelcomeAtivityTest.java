/*
 * Drives the splash screen against the test backend and checks what it stores locally through
 * LitePal. The shared launch helper builds the splash screen and advances the main looper three
 * seconds. It then blocks until the version row reports release code 2 and a notice row exists, so
 * both tests start from the finished download. The second test also carries the stored release URL
 * into the settings screen's download button.
 */
package net.zalneno.debugcode.frame.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Image;
import net.zalneno.debugcode.frame.entity.Notice;
import net.zalneno.debugcode.frame.entity.Verson;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.ui.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import sob.host.BackendTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAtivityTest extends BackendTest {
    /**
     * Advancing the looper lets delayed splash work run, and the wait covers the network answers.
     * The version check reads release code 2, so a stale row still at code 1 keeps the wait going.
     */
    private WelcomeAtivity launch() {
        WelcomeAtivity splash = Robolectric.buildActivity(WelcomeAtivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Phone.waitUntil("the version row", () -> DataSupport.findFirst(Verson.class) != null
                && DataSupport.findFirst(Verson.class).getRelease_code() == 2 && DataSupport.findFirst(Notice.class) != null);
        return splash;
    }

    @Test
    public void launchCachesTheServedNoticeAndImagesAndOpensTheIndex() {
        WelcomeAtivity splash = launch();
        // The splash screen must have moved on to the index once its data is stored.
        Phone.opened(splash, IndexActivity.class);
        assertEquals("欢迎使用爽爆，每天看广告领积分", DataSupport.findFirst(Notice.class).getCenter());
        List<Image> images = DataSupport.findAll(Image.class);
        // Three images are expected from the served list, with the first pointing at the backend's
        // ad1 picture.
        assertEquals(3, images.size());
        assertEquals(server.baseUrl() + "/img/ad1.png", images.get(0).getUrl());
    }

    @Test
    public void theVersionRowIsKeptSingleAndANewerReleaseIsDownloadedFromTheSettings() {
        // A row with release code 1 is saved before launch so the launch has an older version to
        // overwrite.
        Verson old = new Verson();
        old.setRelease_code(1);
        old.setRelease_url("old");
        old.save();
        launch();
        List<Verson> rows = DataSupport.findAll(Verson.class);
        // One row with the old row's id shows the served version updated the existing row in place
        // rather than adding a second.
        assertEquals(1, rows.size());
        assertEquals(old.getBaseObjId(), rows.get(0).getBaseObjId());
        assertEquals(server.baseUrl() + "/download/app-2.apk", rows.get(0).getRelease_url());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the new-version entry must hand exactly one request to the system
        // DownloadManager, counted through its Robolectric shadow.
        Screens.click(settings, R.id.downNewVerson);
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
