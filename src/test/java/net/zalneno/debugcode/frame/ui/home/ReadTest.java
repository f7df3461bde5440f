/*
 * Robolectric tests drive the reading screens against the fake server kept in server.state, which
 * comes from MemberTest. Each test seeds or reads that state, then builds an activity or opens the
 * read tab of the index screen. Phone.waitUntil waits out the asynchronous loads before any
 * assertion on list counts or shown text. Results from the article screen are handed back by hand
 * with receiveResult, because Robolectric records a started activity but does not return its
 * result to the caller.
 */
package net.zalneno.debugcode.frame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.read.DeepReadMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ReadTest extends MemberTest {
    /**
     * Finds the list of the deep reading page; the shallow page keeps its list under refreshList,
     * so this helper is not used for it.
     */
    private static ListView list(View page) {
        return (ListView) page.findViewById(R.id.listView);
    }

    @Test
    public void browseThePagesAndPageThroughAList() {
        // Edits the seeded news before any screen is built, so the first load of either page
        // already sees entry 29 flagged topnews 1 and entry 26 flagged 0.
        server.state.list("news").get(26).getAsJsonObject().addProperty("topnews", 0);
        server.state.list("news").get(29).getAsJsonObject().addProperty("topnews", 1);
        IndexActivity index = Screens.index(R.id.tab_read);
        ViewPager pager = (ViewPager) index.findViewById(R.id.winedPager);
        // The deep page is page 0 of the pager's adapter; its root view is read directly so that
        // the waits below can count its list.
        final View deep = ((Fragment) ((FMViewPagerAdapter) pager.getAdapter()).getItem(0)).getView();
        // A first page holds 20 rows. A bottom pull appends the next page to reach 25, and a top
        // pull then reloads page one, replacing rather than adding, so the count falls back to 20.
        Phone.waitUntil("the deep news", () -> list(deep).getCount() == 20);
        assertTrue(Screens.shows(index, "深度新闻1"));
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) deep.findViewById(R.id.sr);
        Screens.pull(refresh, SwipyRefreshLayoutDirection.BOTTOM);
        Phone.waitUntil("the second page", () -> list(deep).getCount() == 25);
        Screens.pull(refresh, SwipyRefreshLayoutDirection.TOP);
        Phone.waitUntil("the refreshed first page", () -> list(deep).getCount() == 20);
        // twoButton must switch the pager to page 1, the shallow reading page.
        Screens.click(index, R.id.twoButton);
        assertEquals(1, pager.getCurrentItem());
        final View shallow = ((Fragment) ((FMViewPagerAdapter) pager.getAdapter()).getItem(1)).getView();
        Phone.waitUntil("the shallow news and its top news", () -> Screens.shows(index, "浅读新闻2"));
        ListView shallowList = (ListView) shallow.findViewById(R.id.refreshList);
        // The adapter count is checked without a wait, because the title awaited above shows that
        // the load has finished.
        assertEquals(11, shallowList.getAdapter().getCount());
        java.util.List<String> rows = new java.util.ArrayList<>();
        // Reads the fragment's own data source rather than the rows on screen, so news scrolled
        // out of view still counts; the page at index 1 is cast to DeepReadFragment as well.
        for (net.zalneno.debugcode.frame.entity.News news : ((net.zalneno.debugcode.frame.ui.home.read.DeepReadFragment) ((FMViewPagerAdapter) pager.getAdapter()).getItem(1)).getDataSource()) {
            rows.add(news.getNewsName());
        }
        // The data must include the second shallow news and must not include the fifth.
        assertTrue(rows.contains("浅读新闻2") && !rows.contains("浅读新闻5"));
        // a pull for a further page that brings nothing leaves the gallery's news in place
        SwipyRefreshLayout shallowRefresh = (SwipyRefreshLayout) shallow.findViewById(R.id.refreshListView);
        // Setting refreshing first gives the wait below a flag to watch, which is expected to turn
        // false once the pull's request completes.
        shallowRefresh.setRefreshing(true);
        Screens.pull(shallowRefresh, SwipyRefreshLayoutDirection.BOTTOM);
        Phone.waitUntil("the empty further page", () -> !shallowRefresh.isRefreshing());
        android.widget.Gallery gallery = (android.widget.Gallery) shallow.findViewById(R.id.gallery);
        // Clicking position 0 of the gallery must open the content screen for the first shallow
        // news, showing that the empty further page did not clear the gallery.
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals("浅读新闻1", ((net.zalneno.debugcode.frame.entity.News) opened.getSerializableExtra("news")).getNewsName());
    }

    @Test
    public void readAnArticleRaisesItsCountAndTheListShowsTheTotals() {
        // setup runs the activity through create, start and resume, so its first load begins at
        // once.
        DeepReadMainActivity main = Robolectric.buildActivity(DeepReadMainActivity.class).setup().get();
        Phone.waitUntil("the deep news", () -> Screens.shows(main, "深度新闻1"));
        ListView list = (ListView) main.findViewById(R.id.listView);
        // A click at position 0 with no view still reaches the list's item listener, which starts
        // the article screen for a result.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        // The started intent is only recorded, so the article screen is built by hand from it.
        NewsContentActivity a = Robolectric.buildActivity(NewsContentActivity.class, opened).setup().get();
        // Opening the article must raise its stored readTotal to 11 and credit reading points that
        // lift the member's scoreBalance above 1200.
        Phone.waitUntil("the read count", () -> server.state.list("news").get(0).getAsJsonObject().get("readTotal").getAsInt() == 11);
        Phone.waitUntil("the first comment", () -> Screens.shows(a, "写得好"));
        assertTrue(Screens.onScreen(a.findViewById(R.id.newsTitle)));
        assertTrue(Screens.onScreen(a.findViewById(R.id.shareNews)));
        assertTrue(Screens.onScreen(a.findViewById(R.id.firstDiscussContent)));
        Phone.waitUntil("the reading points", () -> server.state.list("members").get(0).getAsJsonObject().get("scoreBalance").getAsInt() > 1200);
        // Back is expected to finish the article with result code 1 and a result intent carrying
        // the new totals.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, shadowOf(a).getResultCode());
        // receiveResult passes that result to the list screen's onActivityResult, and idle lets
        // the row redraw with the read total 11.
        shadowOf(main).receiveResult(opened, 1, shadowOf(a).getResultIntent());
        Phone.idle();
        assertTrue(Screens.shows(main, "阅读11"));
    }

    @Test
    public void anArticleReadFromTheTabShowsItsNewTotalsInTheTabsList() {
        // Same round trip as the test above, but started from the read tab inside the index
        // screen, so the result must reach the tab's list through the index activity.
        IndexActivity index = Screens.index(R.id.tab_read);
        ViewPager pager = (ViewPager) index.findViewById(R.id.winedPager);
        final View deep = ((Fragment) ((FMViewPagerAdapter) pager.getAdapter()).getItem(0)).getView();
        Phone.waitUntil("the deep news", () -> list(deep).getCount() == 20);
        list(deep).performItemClick(null, 0, 0);
        Intent opened = shadowOf(index).getNextStartedActivityForResult().intent;
        NewsContentActivity a = Robolectric.buildActivity(NewsContentActivity.class, opened).setup().get();
        Phone.waitUntil("the read count", () -> server.state.list("news").get(0).getAsJsonObject().get("readTotal").getAsInt() == 11);
        Phone.waitUntil("the reading points", () -> member().get("scoreBalance").getAsInt() > 1200);
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        shadowOf(index).receiveResult(opened, 1, shadowOf(a).getResultIntent());
        Phone.idle();
        assertTrue(Screens.shows(index, "阅读11"));
    }

    @Test
    public void postAComment() {
        // NEWS_ID 1 opens the comments of the first seeded news, whose commentTotal is checked at
        // the end.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewsDiscussActivity.class)
                .putExtra(NewsContentActivity.NEWS_ID, 1);
        NewsDiscussActivity a = Robolectric.buildActivity(NewsDiscussActivity.class, intent).setup().get();
        Phone.waitUntil("the comments", () -> Screens.shows(a, "写得好"));
        // A submit with the input still empty must post nothing, so the stored comments stay at
        // the single seeded one.
        Screens.click(a, R.id.submitDiscuss);
        assertEquals(1, server.state.list("newsComments").size());
        ((EditText) a.findViewById(R.id.discussContent)).setText("我也觉得");
        Screens.click(a, R.id.submitDiscuss);
        EditText input = (EditText) a.findViewById(R.id.discussContent);
        // Both conditions are awaited together: after a successful post the input clears and the
        // new comment is listed.
        Phone.waitUntil("the posted comment, the input cleared", () -> input.length() == 0 && Screens.shows(a, "我也觉得"));
        // The news' commentTotal counts the seeded comment plus the new one.
        assertEquals(2, server.state.list("news").get(0).getAsJsonObject().get("commentTotal").getAsInt());
    }
}
