/*
 * Robolectric tests for registering, logging in, resetting a password and handling an expired
 * token, run against the BackendTest server. They type into fields directly, press buttons with
 * Screens.click, and wait for asynchronous replies with Phone.waitUntil. server.state.smsCodes
 * exposes the code the server issued for each number, so tests can enter the real code. The
 * current member is read back through FrameApplication.getUser_2().
 */
package net.zalneno.debugcode.frame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sob.host.BackendTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    /**
     * The number that registers in these tests, while 13800000001 is the account that logs in.
     */
    private static final String NEW_PHONE = "13900000002";
    /**
     * Sets the text directly, without key events or focus changes.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits until the server holds a code for the number and then returns it, so the later steps
     * use the code that was actually issued.
     */
    private String requestCode(Activity a) {
        type(a, R.id.phone, NEW_PHONE);
        Screens.click(a, R.id.getCode);
        Phone.waitUntil("the code", () -> server.state.smsCodes.containsKey(NEW_PHONE));
        return server.state.smsCodes.get(NEW_PHONE);
    }

    @Test
    public void getCodeCountsDownOnceASecond() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(6, requestCode(a).length());
        // Advances the main looper by 2500 ms, which is enough for ticks at 1 s and 2 s but not at
        // 3 s; the label must then read 118S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("118S", ((Button) a.findViewById(R.id.getCode)).getText().toString());
    }

    @Test
    public void registerWithTheCodeCreatesAndKeepsTheMember() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(a);
        type(a, R.id.password, "abc123");
        type(a, R.id.checkCode, code);
        Screens.click(a, R.id.comfim);
        // The screen finishing is taken as the sign that registration completed.
        Phone.waitUntil("the register", a::isFinishing);
        // The registered account must become the current user and carry a token.
        assertEquals(NEW_PHONE, FrameApplication.getUser_2().getMobilePhone());
        assertNotNull(FrameApplication.getUser_2().getAccessToken());
    }

    @Test
    public void registerRefusesEmptyFieldsAndAWrongCode() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Screens.click(a, R.id.comfim);
        // Checked immediately with no wait, so this refusal happens on the screen before any
        // request.
        assertTrue(Screens.shows(a, "手机号和密码不能为空"));
        requestCode(a);
        type(a, R.id.password, "abc123");
        Screens.click(a, R.id.comfim);
        // A code must have been typed even after one was requested.
        assertTrue(Screens.shows(a, "验证码不能为空"));
        type(a, R.id.checkCode, "000000x");
        Screens.click(a, R.id.comfim);
        // A wrong code is refused only by the server's reply, so the test waits for it, and the
        // screen must stay open.
        Phone.waitUntil("the refusal", () -> Screens.shows(a, "验证码错误"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginSendsTheMd5KeepsTheLocationAndOpensTheIndex() {
        // Stores a city and latitude on the cached user before logging in; the asserts after login
        // show these values survive the user data the server returns.
        SobUser cached = FrameApplication.getUser_2();
        cached.setCityId(2750);
        cached.setLatitude(29.56);
        cached.saveUser();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.account, "13800000001");
        type(a, R.id.password, "123456");
        Screens.click(a, R.id.loginBtn);
        Phone.waitUntil("the login", a::isFinishing);
        // A successful login must both finish this screen and start IndexActivity.
        Phone.opened(a, IndexActivity.class);
        SobUser user = FrameApplication.getUser_2();
        assertEquals("小明", user.getNickName());
        assertEquals(2750, user.getCityId());
        assertEquals(29.56, user.getLatitude(), 0.001);
        assertNotNull(user.getAccessToken());
    }

    @Test
    public void loginChecksThePhoneAndShowsAWrongPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A ten-digit number that does not start with 1 is rejected on the screen, checked without
        // waiting.
        type(a, R.id.account, "2380000000");
        type(a, R.id.password, "123456");
        Screens.click(a, R.id.loginBtn);
        assertTrue(Screens.shows(a, "请输入正确的手机号"));
        type(a, R.id.account, "13800000001");
        type(a, R.id.password, "654321");
        Phone.idle();
        Screens.click(a, R.id.loginBtn);
        Phone.waitUntil("the refusal", () -> Screens.shows(a, "账号或密码错误"));
        // A refused login leaves the user without a token.
        assertNull(FrameApplication.getUser_2().getAccessToken());
        // The same login screen also leads to password reset and to registration.
        Screens.click(a, R.id.forgetPwd);
        Phone.opened(a, ForgetPwdActivity.class);
        Screens.click(a, R.id.registerBtn);
        Phone.opened(a, RegisterActivity.class);
    }

    @Test
    public void findPasswordReplacesTheOldOne() {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.phone, "13800000001");
        Screens.click(a, R.id.getCode);
        Phone.waitUntil("the code", () -> server.state.smsCodes.containsKey("13800000001"));
        type(a, R.id.password, "newpass1");
        type(a, R.id.checkCode, server.state.smsCodes.get("13800000001"));
        Screens.click(a, R.id.comfim);
        Phone.waitUntil("the reset", a::isFinishing);
        // After the reset, the app opens LoginActivity. The test uses it to show that the old
        // password now fails and the new one works.
        LoginActivity login = Phone.opened(a, LoginActivity.class);
        type(login, R.id.account, "13800000001");
        type(login, R.id.password, "123456");
        Screens.click(login, R.id.loginBtn);
        Phone.waitUntil("the refusal", () -> Screens.shows(login, "账号或密码错误"));
        type(login, R.id.password, "newpass1");
        Screens.click(login, R.id.loginBtn);
        Phone.waitUntil("the login", login::isFinishing);
    }

    @Test
    public void anExpiredLoginClearsTheTokenAndAsksForALoginAgain() {
        SobUser user = FrameApplication.getUser_2();
        // Saved so the next request carries a token that the server refuses.
        user.setAccessToken("expired");
        user.saveUser();
        // Any request that needs a login will do; the success callback stays empty because only
        // the expiry handling is checked.
        SobAPI.modifyNickName("x", new NormalResultCallback<String, SobResultEntity<String>>() {
            @Override
            public void reqBackSuccess(String map) {
            }
        });
        Phone.waitUntil("the login screen", () -> {
            // peek leaves the intent in the queue, so the asserts below can still take it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The first started intent targets LoginActivity and carries the action "result"; a second
        // intent, checked by class name only, follows it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("result", next.getAction());
        // The expired token is cleared, and the user no longer counts as logged in.
        assertNull(FrameApplication.getUser_2().getAccessToken());
        assertFalse(FrameApplication.getUser_2().isLogin());
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
