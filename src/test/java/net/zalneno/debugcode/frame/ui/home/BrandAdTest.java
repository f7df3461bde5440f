/*
 * Tests the brand-ad tab and a brand ad's page: paging the grid, counting a view, collecting
 * points once a day, support and dislike taps, and the ad list. The openFirstBrand helper waits
 * for the grid to fill, taps its first cell and returns the page it opens. Results are read from
 * the server's brands and members JSON. The page's result is fed back into the index before the ad
 * is opened again.
 */
package net.zalneno.debugcode.frame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.CollectScoreActivity;
import net.zalneno.debugcode.frame.ui.home.more.AdvertiseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class BrandAdTest extends MemberTest {
    private JsonObject brand(int i) {
        return server.state.list("brands").get(i).getAsJsonObject();
    }

    /**
     * Waits for at least one grid cell before tapping the first, so the click never lands on an
     * empty grid.
     */
    private AdvertiseInFoActivity openFirstBrand(IndexActivity index) {
        GridView grid = (GridView) index.findViewById(R.id.gridView);
        Phone.waitUntil("the brand ads", () -> grid.getCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return Phone.opened(index, AdvertiseInFoActivity.class);
    }

    @Test
    public void theBrandTabListsTheCitysBrandAdsPageByPage() {
        IndexActivity index = Screens.index(R.id.tab_big_ad);
        GridView grid = (GridView) index.findViewById(R.id.gridView);
        // The first page holds 20 ads with view counts shown. A bottom pull adds a second page of
        // two, making 22.
        Phone.waitUntil("the first page", () -> grid.getCount() == 20);
        Phone.waitUntil("the view counts", () -> Screens.shows(index, "101"));
        // the loading spinner over the grid goes once the page is there
        assertFalse(((View) grid.getParent().getParent()).findViewById(R.id.refreshBar).isShown());
        Screens.pull((SwipyRefreshLayout) index.findViewById(R.id.sr), SwipyRefreshLayoutDirection.BOTTOM);
        Phone.waitUntil("the second page", () -> grid.getCount() == 22);
    }

    @Test
    public void aBrandAdCountsTheViewCollectsItsPointsOnceAndTakesReactions() {
        // Gives the first brand a points value of 30 before the tab loads it.
        brand(0).addProperty("onceJf", 30);
        IndexActivity index = Screens.index(R.id.tab_big_ad);
        AdvertiseInFoActivity a = openFirstBrand(index);
        // Opening the ad raises its view count from 101 to 102.
        Phone.waitUntil("the view count", () -> brand(0).get("pvNum").getAsInt() == 102);
        JsonObject member = server.state.list("members").get(0).getAsJsonObject();
        // The first collect ends with result code 1, hides the collect icon and brings the balance
        // to 1230. The second must be refused with the already-collected message and leave 1230.
        a.collectScore();
        Phone.waitUntil("the points", () -> shadowOf(a).getResultCode() == 1);
        assertFalse(a.findViewById(R.id.collectScoreIcon).isShown());
        assertEquals(1230, member.get("scoreBalance").getAsInt());
        a.collectScore();
        Phone.waitUntil("the second collect refused", () -> "今天已经领取过了".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
        assertEquals(1230, member.get("scoreBalance").getAsInt());
        Screens.click(a, R.id.supportLayout);
        // A support tap raises the shown count to 2, and a dislike tap raises the server's dislike
        // count to 1.
        Phone.waitUntil("the support", () -> "2".equals(((TextView) a.findViewById(R.id.supportNum)).getText().toString()));
        Screens.click(a, R.id.shitsLayout);
        Phone.waitUntil("the dislike", () -> brand(0).get("shitsNum").getAsInt() == 1);
        assertEquals(2, brand(0).get("supportNum").getAsInt());
        // Hands the ad page's result back to the index as the answer to its launch intent before
        // the ad is reopened.
        shadowOf(index).receiveResult(a.getIntent(), 1, shadowOf(a).getResultIntent());
        AdvertiseInFoActivity again = openFirstBrand(index);
        ((ViewPager) again.findViewById(R.id.adPager)).setCurrentItem(1);
        Phone.idle();
        // On the pager's second page, the slide layout must stay hidden.
        assertFalse(again.findViewById(R.id.slidLayout).isShown());
        // listed afresh by the stand-in (the tab shows its cached list until the answer comes)
        org.litepal.crud.DataSupport.deleteAll(net.zalneno.debugcode.frame.entity.BigAdEntity.class);
        AdvertiseInFoActivity listedAgain = openFirstBrand(Screens.index(R.id.tab_big_ad));
        ((ViewPager) listedAgain.findViewById(R.id.adPager)).setCurrentItem(1);
        Phone.idle();
        assertFalse(listedAgain.findViewById(R.id.slidLayout).isShown());
    }

    @Test
    public void theAdListOpensAnAdToCollect() {
        AdvertiseListActivity a = Robolectric.buildActivity(AdvertiseListActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listView);
        Phone.waitUntil("the ads", () -> Screens.shows(a, "火锅节"));
        // The first ad in the list must open the collect screen for ad id 11.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getLongExtra("adId", 0));
    }
}
