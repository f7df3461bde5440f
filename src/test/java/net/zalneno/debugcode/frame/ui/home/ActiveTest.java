/*
 * Covers local activities: the activity tab, an activity's details, joining it and its comments.
 * The details helper turns a server activity into the app's Active entity with Gson and passes it
 * as the intent extra. It then waits for the activity's address, so tests start from a loaded
 * page. Sign-up totals and comments are read back from the server's activities and comment lists.
 */
package net.zalneno.debugcode.frame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Active;
import net.zalneno.debugcode.frame.ui.home.active.LocalActiveAddDiscussActivity;
import net.zalneno.debugcode.frame.ui.mine.MineActivitiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ActiveTest extends MemberTest {
    private JsonObject activity(int i) {
        return server.state.list("activities").get(i).getAsJsonObject();
    }

    /**
     * Builds the details page from the server's activity at index i. It waits until that
     * activity's address is shown.
     */
    private LocalActiveInFoActivity details(int i) {
        Active active = new Gson().fromJson(activity(i), Active.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalActiveInFoActivity.class).putExtra("Active", active);
        LocalActiveInFoActivity a = Robolectric.buildActivity(LocalActiveInFoActivity.class, intent).setup().get();
        Phone.waitUntil("the details", () -> Screens.shows(a, activity(i).get("activityAddress").getAsString()));
        return a;
    }

    @Test
    public void theActiveTabListsTheAreasActivitiesAndOpensOne() {
        IndexActivity index = Screens.index(R.id.tab_active);
        Phone.waitUntil("the activities", () -> Screens.shows(index, "同城活动1"));
        ListView list = (ListView) index.findViewById(R.id.listView);
        // The tab shows one page of 20 activities, and tapping the first opens its details page.
        assertEquals(20, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Phone.opened(index, LocalActiveInFoActivity.class);
    }

    @Test
    public void joinAnActivityOnceAndNotWhenFull() {
        LocalActiveInFoActivity a = details(0);
        assertTrue(Screens.onScreen(a.findViewById(R.id.activeName)));
        Screens.tap(a.findViewById(R.id.joinActive));
        // Joining once raises the server's sign-up total to 6 and relabels the button as already
        // joined.
        Phone.waitUntil("the join", () -> Screens.shows(a, "已报名"));
        assertEquals(6, activity(0).get("signTotal").getAsInt());
        LocalActiveInFoActivity again = details(0);
        assertEquals("已报名", ((TextView) again.findViewById(R.id.joinActive)).getText().toString());
        // A freshly opened page still shows the joined label. Calling join again leaves the total
        // at 6.
        again.joinActive();
        Phone.idle();
        assertEquals(6, activity(0).get("signTotal").getAsInt());
        LocalActiveInFoActivity full = details(1);
        // The second activity is full, so joining it must show the full message.
        full.joinActive();
        Phone.waitUntil("the refusal", () -> Screens.shows(full, "报名人数已满"));
        MineActivitiesActivity mine = Robolectric.buildActivity(MineActivitiesActivity.class).setup().get();
        // My activities must list the joined one with its date range.
        Phone.waitUntil("my activity", () -> Screens.shows(mine, "活动时间：2026-12-02 至 2026-12-02"));
    }

    @Test
    public void commentsAreCheckedSentAndListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalActiveAddDiscussActivity.class)
                .putExtra("activityInfoId", 201);
        LocalActiveAddDiscussActivity add = Robolectric.buildActivity(LocalActiveAddDiscussActivity.class, intent).setup().get();
        EditText edit = (EditText) add.findViewById(R.id.discussEdit);
        MenuItem publish = new RoboMenuItem();
        // Publishing with an empty box, then with 121 characters, must send nothing, as the empty
        // comment list shows. Only the short text that follows is published, closing the screen.
        add.onOptionsItemSelected(publish);
        // Builds a string of 121 copies of one character from a zero-filled array.
        edit.setText(new String(new char[121]).replace('\0', '长'));
        add.onOptionsItemSelected(publish);
        Phone.idle();
        assertEquals(0, server.state.list("activityComments").size());
        edit.setText("很好玩");
        add.onOptionsItemSelected(publish);
        Phone.waitUntil("the comment", add::isFinishing);
        LocalActiveInFoActivity a = details(0);
        Phone.waitUntil("the latest comment", () -> Screens.shows(a, "很好玩"));
        // The details page then shows the new comment with a count of one, and the more-comments
        // link lists it too.
        assertTrue(Screens.shows(a, "评论(1)"));
        Screens.click(a, R.id.more_comment);
        LocalActiveDiscussListActivity list = Phone.opened(a, LocalActiveDiscussListActivity.class);
        Phone.waitUntil("the comment list", () -> Screens.shows(list, "很好玩"));
    }
}
