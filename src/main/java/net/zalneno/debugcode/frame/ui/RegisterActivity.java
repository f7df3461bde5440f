/*
 * Registration screen: requests a verification code for a phone number, then checks phone,
 * password and code locally, hashes the password and sends the registration. The activity is its
 * own Runnable. A Handler reposts it once a second to count down on the get-code button for 120
 * seconds. A failed code request and onDestroy both cancel the countdown. A successful
 * registration saves the user with the cached location values, remembers the account under
 * "login_account" and closes the screen. A tap outside the focused EditText hides the soft
 * keyboard.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * Implementing Runnable lets the activity post itself to handler as the countdown tick.
 */
public class RegisterActivity extends RootActivityNoTitle implements Runnable {

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.checkCode)
    EditText checkCode;
    @Bind(R.id.getCode)
    Button getCode;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.protocal)
    CheckBox protocal;
    @Bind(R.id.cancle)
    Button cancle;
    @Bind(R.id.comfim)
    Button comfim;

    /**
     * Seconds left in the countdown. It is reset to 120 when the countdown ends or the code
     * request fails.
     */
    private int bigShutDown = 2 * 60;
    /**
     * Created only by a valid getCode call, so it stays null until then; onDestroy checks for
     * that.
     */
    private Handler handler;
    /**
     * Holds the "encryptValidateCode" entry from the most recent successful code request.
     */
    private String encryptValidateCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.getCode)
    public void getCode() {
        String accountTxt = phone.getText().toString().trim();

        if (!(accountTxt.startsWith("1") && accountTxt.length() == 11)) {
            new MessageBar(this).show(getString(R.string.login_tips_2));
            return;
        }

        // The first tick runs after one second, and the button is made unclickable so another tap
        // cannot start a second countdown while this one runs.
        handler = new Handler();
        handler.postDelayed(this, 1000);
        getCode.setClickable(false);
        // The countdown starts before the request completes, so backFailure has to undo all of it:
        // stop ticks, restore the label, reset the counter and re-enable the button.
        SobAPI.getVilidateCode(1, accountTxt, new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {
                // The value is cast straight to String, so the response must carry a String under
                // that key.
                encryptValidateCode = (String) resultEntity.get("encryptValidateCode");
            }

            @Override
            public void backFailure(String tipMsg) {
                getCode.setClickable(true);
                handler.removeCallbacks(RegisterActivity.this);
                getCode.setText(getString(R.string.get_check_code));
                bigShutDown = 2 * 60;
                new MessageBar(RegisterActivity.this).show(tipMsg);
            }
        });
    }

    @OnClick(R.id.comfim)
    public void register() {
        final String accountTxt = phone.getText().toString().trim();
        String passwordTxt = password.getText().toString().trim();
        String code = checkCode.getText().toString().trim();

        // The checks run in this order and stop at the first failure: an empty phone number shows
        // the empty-field tip, not the format tip, even if the code is missing too.
        if (accountTxt.equals("") || passwordTxt.equals("")) {
            new MessageBar(this).show(getString(R.string.login_tips_1));
            return;
        }

        if (code.equals("")) {
            new MessageBar(this).show(getString(R.string.register_tips_1));
            return;
        }


        if (!(accountTxt.startsWith("1") && accountTxt.length() == 11)) {
            new MessageBar(this).show(getString(R.string.login_tips_2));
            return;
        }

        // Same inclusive 6 to 16 character rule as login, applied to the trimmed plain text before
        // hashing.
        if (!(passwordTxt.length() >= 6 && passwordTxt.length() <= 16)) {
            new MessageBar(this).show(getString(R.string.login_tips_3));
            return;
        }

        // Only this hash is sent to SobAPI.register; the plain password goes no further.
        final String inputPassword = Md5Encryption.MD532(passwordTxt);

        final MaterialDialog dialog = ProgressDialog.show(this, true);
        dialog.show();

        SobAPI.register(accountTxt, inputPassword, code, 1, new NormalResultCallback<SobUser, SobResultEntity<SobUser>>() {
            @Override
            public void reqBackSuccess(SobUser resultEntity) {
                // Both callbacks dismiss the dialog before doing anything else, so it never stays
                // up after a response.
                dialog.dismiss();

                //保留缓存中的地址信息
                SobUser cahceUser = FrameApplication.getUser_2();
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

                //存储注册的帐号
                Prefer.put("login_account", accountTxt);

                // Unlike login, success only closes this screen and does not open IndexActivity or
                // start DownloadService.
                finish();
            }

            @Override
            public void backFailure(String tipMsg) {
                dialog.dismiss();
                new MessageBar(RegisterActivity.this).show(tipMsg);
            }
        });


    }

    @OnClick(R.id.cancle)
    public void cancle() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing pending ticks stops run from touching getCode after the activity is gone.
            handler.removeCallbacks(this);
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Trace from 120: the first tick shows "119S", and later ticks count down to "1S" while
        // reposting. The next tick finds 1, which is not > 1, so it restores the label, re-enables
        // the button and resets to 120 without reposting.
        if (bigShutDown > 1) {
            bigShutDown--;
            getCode.setText(bigShutDown + "S");
            handler.postDelayed(this, 1000);
        } else {
            getCode.setText(getString(R.string.get_check_code));
            getCode.setClickable(true);
            bigShutDown = 2 * 60;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as the login screen: only ACTION_DOWN is checked, and the event
        // always goes on to super.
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
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Strict comparisons mean a tap exactly on the EditText's edge counts as outside and
            // hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token from a detached view leaves the keyboard alone.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
