/*
 * Runs the home screen and its background parts against the test backend: city lookup from the
 * last known location, the notice and ad carousel, and collecting an ad's points. It also checks
 * the home buttons and the More list, with and without a logged-in user. The network-change
 * receiver starts the ad download service, and after a phone call the ad service opens a
 * full-screen ad. Location and phone-state permissions are granted before each test, and logIn
 * stores a member on the application's user object. home waits for the carousel to be filled.
 */
package net.zalneno.debugcode.frame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.broadcast.NetWorkBroadCast;
import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.service.ADService;
import net.zalneno.debugcode.frame.service.DownloadService;
import net.zalneno.debugcode.frame.ui.CollectScoreActivity;
import net.zalneno.debugcode.frame.ui.FullAdvertiseActivity;
import net.zalneno.debugcode.frame.ui.LoginActivity;
import net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyMainActivity;
import net.zalneno.debugcode.frame.ui.home.more.MoreActivity;
import net.zalneno.debugcode.frame.ui.home.read.DeepReadMainActivity;
import net.zalneno.debugcode.frame.ui.mine.MineCrowdfundingActivity;
import net.zalneno.debugcode.frame.ui.mine.MineExpenseActivity;
import net.zalneno.debugcode.frame.ui.mine.MinePrivilegeActivity;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineWinNoteListActivity;
import net.zalneno.debugcode.frame.view.fancycoverflow.FancyCoverFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import sob.host.BackendTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {
    private Application app;

    /**
     * Grants fine location and phone-state permissions to the application's shadow before each
     * test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Sets a phone number and matching token on the application's user and saves it, marking the
     * user as logged in.
     */
    private void logIn() {
        SobUser user = FrameApplication.getUser_2();
        user.setMobilePhone("13800000001");
        user.setAccessToken("token-13800000001");
        user.saveUser();
    }

    /**
     * Builds the index and waits until the ad carousel holds at least one served ad.
     */
    private IndexActivity home() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Phone.waitUntil("the served ads", () -> ((FancyCoverFlow) index.findViewById(R.id.home_ad_pager)).getCount() > 0);
        return index;
    }

    @Test
    public void theHomeTabShowsTheLocatedCityTheNoticeAndTheAds() {
        logIn();
        // A GPS fix at 30.66, 104.07 is set as the last known location. The home screen must then
        // show the city, and city id 11 must reach both the local user and the server's member.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.07);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        IndexActivity index = home();
        Phone.waitUntil("the city", () -> "成都".equals(((TextView) index.findViewById(R.id.home_location)).getText().toString()));
        assertEquals("欢迎使用爽爆，每天看广告领积分", ((TextView) index.findViewById(R.id.home_ad_text)).getText().toString());
        assertEquals(11, FrameApplication.getUser_2().getCityId());
        assertEquals(11, member().get("cityId").getAsInt());
    }

    @Test
    public void tappingTheSelectedAdCollectsItsPointsOnce() {
        logIn();
        IndexActivity index = home();
        FancyCoverFlow pager = (FancyCoverFlow) index.findViewById(R.id.home_ad_pager);
        int selected = pager.getSelectedItemPosition();
        // Tapping the ad next to the selected one must start nothing. Only the selected ad opens
        // the collect screen, here for ad id 1.
        pager.performItemClick(null, selected + 1, 0);
        Phone.idle();
        assertEquals(null, shadowOf(index).getNextStartedActivity());
        pager.performItemClick(pager.getSelectedView(), selected, 0);
        CollectScoreActivity collect = Phone.opened(index, CollectScoreActivity.class);
        assertEquals(1L, collect.getIntent().getLongExtra("adId", 0));
        Phone.waitUntil("the ad picture", () -> !collect.findViewById(R.id.progress).isShown());
        // Once the progress view hides, the ad picture must span the full window width.
        assertEquals(collect.getWindow().getDecorView().getWidth(), collect.findViewById(R.id.adImage).getWidth());
        int before = member().get("scoreBalance").getAsInt();
        collect.findViewById(R.id.collectScoreBtn).performClick();
        // The first collect adds 10 points on the server. A second collect screen for the same ad
        // shows the already-collected message and leaves the balance there.
        Phone.waitUntil("the points", () -> member().get("scoreBalance").getAsInt() == before + 10);
        CollectScoreActivity again = Robolectric.buildActivity(CollectScoreActivity.class, collect.getIntent()).setup().get();
        again.findViewById(R.id.collectScoreBtn).performClick();
        Phone.waitUntil("the refusal", () -> Phone.texts(again.getWindow().getDecorView()).contains("今天已经领取过了"));
        assertEquals(before + 10, member().get("scoreBalance").getAsInt());
    }

    @Test
    public void theHomeButtonsAndTheMoreEntriesOpenTheirScreens() {
        IndexActivity index = home();
        index.findViewById(R.id.luckyDrawLayout).performClick();
        Phone.idle();
        assertEquals(LuckyMainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.happyGrabLayout).performClick();
        Phone.idle();
        assertEquals(DeepReadMainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.more).performClick();
        MoreActivity more = Phone.opened(index, MoreActivity.class);
        ListView list = (ListView) more.findViewById(R.id.more_list);
        // The More list has 15 entries. Entries 11 to 14 send a logged-out user to the login
        // screen, and the rest open without login.
        assertEquals(15, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(null, i, i);
            String opened = shadowOf(more).getNextStartedActivity().getComponent().getClassName();
            assertEquals(i >= 11, opened.equals(LoginActivity.class.getName()));
        }
        logIn();
        Class<?>[] mine = {MineCrowdfundingActivity.class, MineWinNoteListActivity.class, MineExpenseActivity.class, MinePrivilegeActivity.class};
        for (int i = 0; i < mine.length; i++) {
            // After logging in, entries 11 to 14 open the four member screens in array order.
            list.performItemClick(null, 11 + i, 0);
            Phone.opened(more, mine[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void aNetworkChangeOnWifiRefreshesTheAdsAndACallShowsThem() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as connected Wi-Fi, so the broadcast sees a Wi-Fi connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new NetWorkBroadCast().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver must have started the download service, which is then run with the same
        // intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        Phone.waitUntil("the downloaded ads", () -> {
            // Waits until two stored ads have both their full and small local picture paths filled
            // in.
            List<Advertise> ads = DataSupport.where(" localFull != '' and localSmall != '' ").find(Advertise.class);
            return ads.size() == 2;
        });
        ServiceController<ADService> ad = Robolectric.buildService(ADService.class).create();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The phone rings and then goes idle, with the looper run after each change. The end of
        // the call must start the full-screen ad action with a PNG picture URL.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000009");
        Phone.idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        Phone.idle();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals("net.zalneno.debugcode.frame.ui.FullAdvertiseActivity", full.getAction());
        assertTrue(full.getStringExtra("bigPictrueUrl").endsWith(".png"));
        FullAdvertiseActivity shown = Robolectric.buildActivity(FullAdvertiseActivity.class, full.setClass(app, FullAdvertiseActivity.class)).setup().get();
        // One second into the full-screen ad, its countdown text must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(Screens.shows(shown, "6秒后关闭"));
    }
}
