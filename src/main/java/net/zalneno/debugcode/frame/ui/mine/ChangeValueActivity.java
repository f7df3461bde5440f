/*
 * Edits one profile value, with each subclass supplying the text field, the label, the request and
 * the user field to write. Pressing the submit item trims the text and refuses an empty value with
 * a message; otherwise the value is sent. Either success callback leads to saved, which writes the
 * value into the current user, persists it, sets RESULT_OK and finishes. A failure only shows the
 * server's tip and leaves the screen open.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 修改一项个人资料: 不能为空, 保存成功后写回当前用户并返回RESULT_OK
 */
abstract class ChangeValueActivity extends RootActivity {
    private EditText edit;

    /** The id of the screen's one text field. */
    protected abstract int getEditId();

    /** The value's name, as the empty-value message shows it. */
    protected abstract String getLabel();

    /** Sends the value to the server. */
    protected abstract void send(String value, NormalResultCallback<String, SobResultEntity<String>> callback);

    /** Writes the saved value into the current user. */
    protected abstract void keep(SobUser user, String value);

    @Override
    protected void init() {
        edit = (EditText) findViewById(getEditId());
    }

    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction and SHOW_AS_ACTION_ALWAYS exist only from API 11, so older devices get a
        // plain menu item.
        if (Build.VERSION.SDK_INT >= 11) {
            menu.add(getString(R.string.submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.submit));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Trimming first means a value of only spaces counts as empty; e.g. "  " becomes "" and is
        // rejected before any request.
        final String value = edit.getText().toString().trim();
        if (value.length() == 0) {
            new MessageBar(this).show(getLabel() + "不能为空");
            return true;
        }
        send(value, new NormalResultCallback<String, SobResultEntity<String>>() {
            @Override
            public void reqBackSuccess(String resultEntity) {
                saved(value);
            }

            @Override
            public void backSuccess(String tip) {
                saved(value);
            }

            @Override
            public void backFailure(String tip) {
                new MessageBar(ChangeValueActivity.this).show(tip);
            }
        });
        return true;
    }

    /**
     * The value goes into the shared user object before saveUser, so the persisted copy holds it.
     * The result is set before finish so that the caller receives RESULT_OK.
     */
    private void saved(String value) {
        SobUser user = FrameApplication.getUser_2();
        keep(user, value);
        user.saveUser();
        setResult(RESULT_OK);
        finish();
    }
}
