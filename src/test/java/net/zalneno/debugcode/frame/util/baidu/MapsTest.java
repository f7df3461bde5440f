package net.zalneno.debugcode.frame.util.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.BaiduArea;
import net.zalneno.debugcode.frame.entity.BaiduCity;
import net.zalneno.debugcode.frame.entity.SobUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends MemberTest {
    /**
     * Every test starts from the member's own location at 29.55, 106.55, and the first drive
     * marker is expected at that latitude.
     */
    @Before
    public void setUp() {
        SobUser user = FrameApplication.getUser_2();
        user.setLatitude(29.55);
        user.setLongitude(106.55);
        user.saveUser();
    }

    /**
     * Opens the map on a place slightly north-east of the member, passing its coordinates as
     * strings along with an empty icon URL.
     */
    private BaiduMapLocationUI place() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapLocationUI.class)
                .putExtra("mLongitude", "106.57").putExtra("mLatitude", "29.56").putExtra("mIconUrl", "");
        return Robolectric.buildActivity(BaiduMapLocationUI.class, intent).setup().get();
    }

    @Test
    public void aPlaceIsCentredAndADriveIsDrawnToIt() {
        BaiduMapLocationUI a = place();
        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        // The map centres on the place's latitude, 29.56, not the member's 29.55, and has its
        // own-location display configured.
        assertEquals(29.56, map.center.latitude, 1e-9);
        assertNotNull(map.myLocationConfiguration);
        Screens.click(a, R.id.drive);
        // The drive route counts as drawn once three markers exist; the first marker sits at the
        // member's 29.55, where the route starts.
        Phone.waitUntil("the route", () -> map.markers.size() == 3);
        assertEquals(29.55, map.markers.get(0).position.latitude, 1e-9);
    }

    @Test
    public void severalTransitRoutesAreChosenFromTheList() {
        BaiduMapLocationUI a = place();
        Screens.click(a, R.id.transit);
        // Transit with several answers opens the route list for a result instead of drawing a
        // route at once, and the started intent carries two route strings.
        Phone.waitUntil("the route list", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent select = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> routes = select.getStringArrayListExtra("routes");
        assertEquals(2, routes.size());
        assertTrue(routes.get(0).startsWith("1路!"));
        BaiduMapRouteSelectActivity list = Robolectric.buildActivity(BaiduMapRouteSelectActivity.class, select).setup().get();
        Screens.click(list, R.id.route_walk);
        // Choosing the walk option finishes the list with result code -1, which is
        // Activity.RESULT_OK.
        assertEquals(-1, shadowOf(list).getResultCode());
        BaiduMapRouteSelectActivity again = Robolectric.buildActivity(BaiduMapRouteSelectActivity.class, select).setup().get();
        ViewGroup rows = (ViewGroup) again.findViewById(R.id.route_list);
        // A second list built from the same intent lays its rows out one under the other, so row 1
        // begins at or below row 0's bottom.
        assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        Screens.click(((ViewGroup) again.findViewById(R.id.route_list)).getChildAt(0));
        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        // leaving the list with back draws no route; the first row draws the first
        shadowOf(a).receiveResult(select, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(0, map.markers.size());
        // The first row's click left its result code on the list, and that code is fed back here;
        // the drawn route adds markers and shows the next-step button.
        shadowOf(a).receiveResult(select, shadowOf(again).getResultCode(), null);
        assertTrue(map.markers.size() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.baidu_map_next).getVisibility());
    }

    @Test
    public void aPlaceWithoutCoordinatesHasNoRoute() {
        // With empty coordinate strings, the walk search answers with the no-result message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapLocationUI.class)
                .putExtra("mLongitude", "").putExtra("mLatitude", "").putExtra("mIconUrl", "");
        BaiduMapLocationUI a = Robolectric.buildActivity(BaiduMapLocationUI.class, intent).setup().get();
        Screens.click(a, R.id.walk);
        Phone.waitUntil("the answer", () -> Screens.shows(a, "抱歉，未找到结果"));
    }

    /**
     * Searches the rows again on each call, because the adapter switches from cities to areas
     * after a city is clicked. Since && binds tighter than ||, either a city name or an area
     * IMAGENAME match counts. A name that is not found fails the test with that name.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof BaiduCity && name.equals(((BaiduCity) item).name)
                    || item instanceof BaiduArea && name.equals(((BaiduArea) item).IMAGENAME)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aCityAndItsAreaAreChosenAndACityWithoutAreasAtOnce() {
        BaiduAreaSelectActivity a = Robolectric.buildActivity(BaiduAreaSelectActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_view);
        // Idles one frame so the list and the search field are laid out with a size before the
        // on-screen checks.
        Phone.idle();
        assertTrue(Screens.onScreen(list));
        assertTrue(Screens.onScreen(a.findViewById(R.id.area_query)));
        // Clicking a city with areas loads its areas into the same list, and idling lets that
        // finish before the area is looked up.
        list.performItemClick(null, position(list, "重庆"), 0);
        Phone.idle();
        list.performItemClick(null, position(list, "渝中区"), 0);
        // Picking the area closes the picker with its own result code and 3 in the result extra.
        assertEquals(BaiduAreaSelectActivity.RESULTCODE_BAIDU_AREA, shadowOf(a).getResultCode());
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, 0));
        BaiduAreaSelectActivity b = Robolectric.buildActivity(BaiduAreaSelectActivity.class).setup().get();
        ListView cities = (ListView) b.findViewById(R.id.list_view);
        // A city without areas returns after this single click, with 41 in the result extra.
        cities.performItemClick(null, position(cities, "拉萨"), 0);
        assertEquals(41, shadowOf(b).getResultIntent().getIntExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, 0));
        BaiduAreaSelectActivity hot = Robolectric.buildActivity(BaiduAreaSelectActivity.class).setup().get();
        ListView hotCities = (ListView) hot.findViewById(R.id.list_view);
        // The same two-step choice from a fresh picker ends with 61 as the returned value.
        hotCities.performItemClick(null, position(hotCities, "天津"), 0);
        Phone.idle();
        hotCities.performItemClick(null, position(hotCities, "和平区"), 0);
        assertEquals(61, shadowOf(hot).getResultIntent().getIntExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, 0));
    }
}
