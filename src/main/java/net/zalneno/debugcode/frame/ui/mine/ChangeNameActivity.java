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
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 修改真实姓名: 不能为空, 保存成功后写回当前用户并返回RESULT_OK
 */
public class ChangeNameActivity extends RootActivity {
    private EditText edit;

    @Override
    protected int getContentResId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void init() {
        edit = (EditText) findViewById(R.id.name_edit);
    }

    @Override
    protected void createMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= 11) {
            menu.add(getString(R.string.submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.submit));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final String value = edit.getText().toString().trim();
        if (value.length() == 0) {
            new MessageBar(this).show("真实姓名不能为空");
            return true;
        }
        SobAPI.modifyName(value, new NormalResultCallback<String, SobResultEntity<String>>() {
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
                new MessageBar(ChangeNameActivity.this).show(tip);
            }
        });
        return true;
    }

    private void saved(String value) {
        SobUser user = FrameApplication.getUser_2();
        user.setRealName(value);
        user.saveUser();
        setResult(RESULT_OK);
        finish();
    }
}
