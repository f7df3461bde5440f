/*
 * Resets a forgotten password by phone number. getCode checks the number, requests a verification
 * code, and starts a 120-second countdown on its button through this activity's run method, which
 * a Handler reposts every second. comfim validates the number, new password and code, sends the
 * MD5-hashed password through SobAPI.register with type 2, and on success opens LoginActivity and
 * finishes. A touch outside a focused EditText hides the soft keyboard.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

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

public class ForgetPwdActivity extends RootActivityNoTitle implements Runnable {

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.checkCode)
    EditText checkCode;
    @Bind(R.id.getCode)
    Button getCode;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.cancle)
    Button cancle;
    @Bind(R.id.comfim)
    Button comfim;

    private Handler handler;
    /**
     * Seconds left before a new code can be requested; run counts it down, and both the timeout
     * and a failed request set it back to 120.
     */
    private int bigShutDown = 120;
    private String encryptValidateCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // append pre-fills the last login account with the cursor after it; an empty stored value
        // leaves the field empty.
        phone.append(Prefer.getString("login_account",""));
    }

    @OnClick(R.id.getCode)
    public void getCode() {
        String accountTxt = phone.getText().toString().trim();
        // Accepts only an 11-character string starting with 1, such as a 1 followed by ten digits;
        // the other characters are not checked.
        if (accountTxt.startsWith("1") && accountTxt.length() == 11) {
            // The countdown starts before the request returns, and the button is made unclickable
            // so a second countdown cannot start; only backFailure cuts it short.
            handler = new Handler();
            handler.postDelayed(this, 1000);
            getCode.setClickable(false);
            SobAPI.getVilidateCode(2, accountTxt, new MapResultCallback() {
                @Override
                public void reqBackSuccess(Map<String, Object> resultEntity) {
                    encryptValidateCode = (String) resultEntity.get("encryptValidateCode");
                }

                @Override
                public void backFailure(String tipMsg) {
                    // On failure the countdown is cancelled and the button text, counter and
                    // clickability are restored so the user can retry at once.
                    handler.removeCallbacks(ForgetPwdActivity.this);
                    new MessageBar(ForgetPwdActivity.this).show(tipMsg);
                    getCode.setText(getString(R.string.get_check_code));
                    bigShutDown = 120;
                    getCode.setClickable(true);
                }
            });
        } else {
            new MessageBar(this).show(getString(R.string.login_tips_2));
        }
    }

    @OnClick(R.id.comfim)
    public void comfim() {
        String accountTxt = phone.getText().toString().trim();
        String passwordTxt = password.getText().toString().trim();
        String code = checkCode.getText().toString().trim();
        // Checks run in order: empty account or password, empty code, phone format, then password
        // length of 6 to 16 characters inclusive. The first failing check shows its message and
        // nothing is sent.
        if (accountTxt.equals("") || passwordTxt.equals("")) {
            new MessageBar(this).show(getString(R.string.login_tips_1));
        } else if (code.equals("")) {
            new MessageBar(ForgetPwdActivity.this).show(getString(R.string.register_tips_1));
        } else {
            if (accountTxt.startsWith("1") && accountTxt.length() == 11) {
                if (passwordTxt.length() < 6 || passwordTxt.length() > 16) {
                    new MessageBar(this).show(getString(R.string.login_tips_3));
                } else {
                    // The password is trimmed before hashing, so leading or trailing spaces are
                    // not part of it, and only the MD5 digest is sent.
                    String pwd = Md5Encryption.MD532(passwordTxt);
                    final MaterialDialog dialog = ProgressDialog.show(this, true);
                    SobAPI.register(accountTxt, pwd, code, 2, new NormalResultCallback<SobUser, SobResultEntity<SobUser>>() {
                        @Override
                        public void reqBackSuccess(SobUser resultEntity) {

                        }

                        @Override
                        public void backFailure(String tipMsg) {
                            dialog.dismiss();
                            new MessageBar(ForgetPwdActivity.this).show(tipMsg);
                        }

                        @Override
                        public void backSuccess(String tipMsg) {
                            // Success opens LoginActivity and closes this screen, so Back does not
                            // return to the reset form.
                            dialog.dismiss();
                            startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }
            } else {
                new MessageBar(this).show(getString(R.string.login_tips_2));
            }
        }
    }

    @OnClick(R.id.cancle)
    public void cancle() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // handler stays null until getCode has run once; removing callbacks stops run from
        // touching the button after destruction.
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Counts down from 120. The first run, one second after getCode, shows 119S, and the run
        // that finds 2 shows 1S. The next run, about 120 seconds in, restores the label and
        // clickability instead of reposting.
        if (bigShutDown > 1) {
            bigShutDown--;
            getCode.setText(bigShutDown + "S");
            handler.postDelayed(this, 1000);
        } else {
            getCode.setText(getString(R.string.get_check_code));
            getCode.setClickable(true);
            bigShutDown = 120;
        }
    }

    /**
     * hide the keyboard when touching outside the focused input
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always continues to super so the touched view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * judgement is it need to hide input device
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Strict comparisons treat a touch exactly on an edge as outside. Example: an EditText
            // at left 40, top 200, 600 wide and 100 high covers x 40 to 640 and y 200 to 300. A
            // tap at (50, 350) is below it, so the result is true and the keyboard hides.
            boolean result = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
            return result;
        }
        // No focus, or focus on a view that is not an EditText, leaves the keyboard alone.
        return false;
    }

    /**
     * get iput device mannager,and hide
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
