/*
 * Lets the user change the account password using three fields: the old password, the new
 * password, and the new one typed again. The submit menu item checks them in order and stops at
 * the first problem with a shake or a message bar. If all checks pass, it shows a
 * LoadingCheckDialog and calls SobAPI.modifyPassword with both passwords passed through
 * Md5Encryption.MD532. On success, the dialog's finish listener closes the activity. Separately,
 * dispatchTouchEvent hides the soft keyboard when a press lands outside the focused EditText.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.os.Build;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingCheckDialog;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class ChangePasswordActivity extends RootActivity {

    @Bind(R.id.input_old_password)
    EditText inputOldPassword;
    @Bind(R.id.input_new_password)
    EditText inputNewPassword;
    @Bind(R.id.reinput_new_password)
    EditText reinputNewPassword;

    private String oldPassword = "";
    private String newPassword = "";
    private String renewPassword = "";

    @Override
    protected int getContentResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction is available from API 11, so older devices get a plain menu item
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            menu.add("提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        else menu.add("提交");
    }

    /**
     * The item argument is not inspected, so every selected menu item runs the same validation,
     * and every branch returns true to mark the event handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        oldPassword = inputOldPassword.getText().toString();
        newPassword = inputNewPassword.getText().toString();
        renewPassword = reinputNewPassword.getText().toString();
        if (oldPassword.equals("")) {
            YoYo.with(Techniques.Shake).playOn(inputOldPassword);
            new MessageBar(ChangePasswordActivity.this).show("原密码内容不能为空");
        } else if (newPassword.equals("")) {
            YoYo.with(Techniques.Shake).playOn(inputNewPassword);
            new MessageBar(ChangePasswordActivity.this).show("新密码内容不能为空");
        } else if (renewPassword.equals("")) {
            YoYo.with(Techniques.Shake).playOn(reinputNewPassword);
            new MessageBar(ChangePasswordActivity.this).show("重输密码内容不能为空");
        } else if (!newPassword.equals(reinputNewPassword.getText().toString())) {
            new MessageBar(ChangePasswordActivity.this).show("两次填写的密码不同,请重新填写");
            inputNewPassword.setText("");
            reinputNewPassword.setText("");
        } else {
            final LoadingCheckDialog dialog = new LoadingCheckDialog(ChangePasswordActivity.this);
            dialog.show();
            SobAPI.modifyPassword(Md5Encryption.MD532(oldPassword), Md5Encryption.MD532(newPassword), new NormalResultCallback<String, SobResultEntity<String>>() {

                @Override
                public void reqBackSuccess(String resultEntity) {

                }

                // The finish listener is registered before OnOk is called, and its onFinish closes
                // this activity.
                @Override
                public void backSuccess(String tipMsg) {
                    dialog.setFinishListener(new LoadingCheckDialog.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
                    dialog.OnOk();
                }

                @Override
                public void backFailure(String tipMsg) {
                    super.backFailure(tipMsg);
                    dialog.OnError(tipMsg, ChangePasswordActivity.this);
                }
            });
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined, and every event is still forwarded to the
        // superclass, so the tap itself keeps working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Builds the focused EditText's box from its window position and size, and returns false
        // only for touches strictly inside it. Example: left 20, top 100 and size 300×50 give
        // 20..320 by 100..150, so a touch at (200,120) keeps the keyboard and one at (200,400)
        // hides it; a touch exactly on an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token is skipped. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
