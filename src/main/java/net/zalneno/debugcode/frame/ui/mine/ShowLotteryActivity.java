/*
 * Publishes a winner's comment for one issue. init reads issueId from the launching intent, which
 * is 0 when the extra is absent. The publish item sends the trimmed text through
 * SobAPI.mineCrowdShareOrder with an empty list of maps. Either success callback closes the
 * screen, while a failure shows the server's tip and keeps the text for another try.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 晒单: 中奖者为一期(issueId)写下感言并发布
 */
public class ShowLotteryActivity extends RootActivity {
    private EditText comment;
    private long issueId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_show_lottery;
    }

    @Override
    protected void init() {
        issueId = getIntent().getLongExtra("issueId", 0);
        comment = (EditText) findViewById(R.id.show_lottery_comment);
    }

    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction and SHOW_AS_ACTION_ALWAYS exist only from API 11, so older devices get a
        // plain menu item.
        if (Build.VERSION.SDK_INT >= 11) {
            menu.add(getString(R.string.publish)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.publish));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String text = comment.getText().toString().trim();
        // Whitespace-only text trims to empty and is refused with a prompt, so no request is made.
        if (text.length() == 0) {
            new MessageBar(this).show("请写下您的中奖感言");
            return true;
        }
        SobAPI.mineCrowdShareOrder(issueId, text, new ArrayList<Map<String, String>>(), new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {
                finish();
            }

            @Override
            public void backSuccess(String tipMsg) {
                finish();
            }

            @Override
            public void backFailure(String tipMsg) {
                new MessageBar(ShowLotteryActivity.this).show(tipMsg);
            }
        });
        return true;
    }
}
