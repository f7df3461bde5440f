/*
 * Login screen: checks the phone number and password locally, hashes the password, sends the login
 * request and, on success, stores the user and the account and moves on. The returned user gets
 * the location values of the cached user before it is saved, so logging in keeps the location
 * already known on the device. A waiting dialog covers the request and both callbacks close it. A
 * tap outside the focused EditText hides the soft keyboard. ButterKnife.bind must run after
 * setContentView, because the bound fields are read from the inflated layout.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.service.DownloadService;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class LoginActivity extends RootActivityNoTitle {

    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.loginBtn)
    Button loginBtn;
    @Bind(R.id.registerBtn)
    Button registerBtn;
    @Bind(R.id.forgetPwd)
    TextView forgetPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView; without it account is still null and the append below
        // throws.
        ButterKnife.bind(this);
        //登录框自动填充上次登录的帐号
        account.append(Prefer.getString("login_account", ""));
    }

    @OnClick(R.id.loginBtn)
    public void login(View view) {
        // Declared final because the success callback later stores this value under
        // "login_account".
        final String accountTxt = account.getText().toString().trim();
        String passwordTxt = password.getText().toString().trim();
        // Checks run in order (empty, phone format, password length) and the first failure shows
        // its message and stops, so an empty password with a bad phone number reports only the
        // empty-field tip.
        if (accountTxt.equals("") || passwordTxt.equals("")) {
            new MessageBar(this).show(getString(R.string.login_tips_1));
            return;
        }
        // The account must be 11 characters long and start with "1": "13800138000" passes, while
        // "23800138000" and the 10-character "1380013800" are rejected.
        if (!(accountTxt.startsWith("1") && accountTxt.length() == 11)) {
            new MessageBar(this).show(getString(R.string.login_tips_2));
            return;
        }
        // Length is checked on the trimmed plain text before hashing and the bounds are inclusive:
        // 6 and 16 characters pass, 5 and 17 fail.
        if (passwordTxt.length() < 6 || passwordTxt.length() > 16) {
            new MessageBar(this).show(getString(R.string.login_tips_3));
            return;
        }
        // From here on only the hashed value is used, and it is what SobAPI.login receives.
        passwordTxt = Md5Encryption.MD532(passwordTxt);
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        SobAPI.login(accountTxt, passwordTxt, new NormalResultCallback<SobUser, SobResultEntity<SobUser>>() {
            @Override
            public void reqBackSuccess(SobUser resultEntity) {
                dialog.dismiss();

                //保留缓存中的地址信息
                SobUser cahceUser = FrameApplication.getUser_2();
                // These values are read from FrameApplication.getUser_2() and copied onto the
                // returned user before saveUser, so the saved record carries the cached location
                // rather than whatever the server sent for it.
                double longitude = cahceUser.getLongitude();
                double latitude = cahceUser.getLatitude();
                int provinceId = cahceUser.getProvinceId();
                int cityId = cahceUser.getCityId();
                int areaId = cahceUser.getAreaId();

                //保存用户信息
                resultEntity.setLongitude(longitude);
                resultEntity.setLatitude(latitude);
                resultEntity.setProvinceId(provinceId);
                resultEntity.setCityId(cityId);
                resultEntity.setAreaId(areaId);
                resultEntity.saveUser();

                //存储登录的帐号
                Prefer.put("login_account", accountTxt);

                //以"result"方式启动时只关闭登录界面，否则进入首页
                if ("result".equals(getIntent().getAction())) {
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, IndexActivity.class));
                    finish();
                }

                // finish() does not end this method, so the download service is still started in
                // both branches above.
                startService(new Intent(LoginActivity.this, DownloadService.class));
            }

            @Override
            public void backFailure(String tipMsg) {
                // The server's message is shown and the screen stays open with the inputs kept, so
                // the user can retry.
                dialog.dismiss();
                new MessageBar(LoginActivity.this).show(tipMsg);
            }
        });
    }

    @OnClick(R.id.registerBtn)
    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        // Registering replaces the login screen, while forgetPwd below keeps it on the back stack
        // to return to.
        finish();
    }

    @OnClick(R.id.forgetPwd)
    public void forgetPwd(View view) {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.close)
    public void close(View view) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. Every event is still passed to super, so the touch
        // reaches its target whether or not the keyboard was hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // getLocationInWindow gives the view's top-left corner in window coordinates, the same
            // space the activity-level event uses.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Bounds are strict. For an EditText at (100,200) sized 300x80, a tap at (150,250) is
            // inside and returns false; a tap at (50,250) or exactly at x=100 counts as outside
            // and returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, and the keyboard is then left as
        // it is.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
