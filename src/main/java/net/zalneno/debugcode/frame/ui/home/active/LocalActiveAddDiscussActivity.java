/*
 * Screen for writing a comment on a local activity and publishing it. init reads the activity id
 * from the intent and sets a 120-character limit, and createMenu adds a publish action. Selecting
 * a menu item sends the trimmed text through SobAPI while a progress dialog shows. Success closes
 * the screen, and failure shows the server's message.
 */
package net.zalneno.debugcode.frame.ui.home.active;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.ui_utils.TextSizeControl;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class LocalActiveAddDiscussActivity extends RootActivity {

	@Bind(R.id.discussEdit)
	EditText discussEdit;
	@Bind(R.id.residueSize)
	TextView residueSize;

	// 活动id
	private int activeId;
	// 可输入字数
	private int wordCount;

	@Override
	protected int getContentResId() {
		return R.layout.activity_local_active_add_discuss;
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);
		// The intent must carry extras; a missing key yields id 0.
		activeId = getIntent().getExtras().getInt("activityInfoId", 0);
		wordCount = 120;
		residueSize.setText("还可输入  " + wordCount + "  字");
		TextSizeControl.addTextSizeControl(discussEdit, residueSize, wordCount);
	}

	@Override
	protected void createMenu(Menu menu) {
		// setShowAsAction exists only from API 11, so older devices get a plain menu item.
		if (Build.VERSION.SDK_INT >= 11)
			menu.add(getString(R.string.publish)).setShowAsAction(
					MenuItem.SHOW_AS_ACTION_ALWAYS);
		else
			menu.add(getString(R.string.publish));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item leads here. When the user is logged out, or the trimmed text is empty
		// or, say, 121 characters long, nothing is sent and true is still returned.
		if (FrameApplication.getUser_2().isLogin()) {
			String comment = discussEdit.getText().toString().trim();
			if (!comment.equals("") && comment.length() <= wordCount) {
				final MaterialDialog dialog = ProgressDialog.show(this, true);
				SobAPI.localActiveDiscuss(activeId, comment, new NormalResultCallback<Integer, SobResultEntity<Integer>>() {

					@Override
					public void backSuccess(String tipMsg) {
						dialog.dismiss();
						LocalActiveAddDiscussActivity.this.finish();
					}

					@Override
					public void reqBackSuccess(Integer resultEntity) {
						dialog.dismiss();
						LocalActiveAddDiscussActivity.this.finish();
					}

					// Only this path keeps the screen open, so the typed text remains for another
					// try.
					@Override
					public void backFailure(String tipMsg) {
						dialog.dismiss();
						new MessageBar(LocalActiveAddDiscussActivity.this).show(tipMsg);
					}
				});
			}
		}
		return true;
	}

}
