/*
 * Robolectric tests for the member's own pages: the mine tab and profile, nickname and password
 * changes, settings with feedback, the information form, and avatar capture. Each test drives
 * activities directly and checks results in the server state's member record through member(), or
 * in FrameApplication's user. Activities opened by a tap are picked up with Phone.opened.
 * Activities started for a result are built from the recorded intent, and their result is handed
 * back with receiveResult.
 */
package net.zalneno.debugcode.frame.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.LoginActivity;
import net.zalneno.debugcode.frame.ui.home.IndexActivity;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends MemberTest {
    @Test
    public void theMineTabShowsTheMembersPointsAndOpensTheProfile() {
        // Points the head image at the server's base URL so the tab can load it. The second wait
        // then expects the header background to become a BitmapDrawable.
        FrameApplication.getUser_2().setHeadImg(server.baseUrl() + "/img/head.png");
        IndexActivity index = Screens.index(R.id.tab_mine);
        Phone.waitUntil("the points", () -> Screens.shows(index, "1200"));
        Phone.waitUntil("the blurred header", () -> index.findViewById(R.id.headLayout).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(Screens.onScreen(index.findViewById(R.id.nickname)));
        Screens.click(index, R.id.headImage);
        SelfInfoActivity info = Phone.opened(index, SelfInfoActivity.class);
        assertTrue(Screens.shows(info, "13800000001"));
        Screens.scrollTo(info.findViewById(R.id.logoutBtn));
        // Logging out must open the login screen and clear the user's access token.
        Screens.tap(info.findViewById(R.id.logoutBtn));
        Phone.opened(info, LoginActivity.class);
        assertNull(FrameApplication.getUser_2().getAccessToken());
    }

    @Test
    public void changingTheNicknameRefusesAnEmptyOneAndSavesTheNewOne() {
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        Screens.tap(info.findViewById(R.id.self_nickname));
        // The nickname page is started for a result, so the test builds it from the recorded
        // intent and later passes its result code back to the profile.
        Intent opened = shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeNicknameActivity a = Robolectric.buildActivity(ChangeNicknameActivity.class, opened).setup().get();
        // A bare RoboMenuItem fires the options handler; with an empty field it must refuse with
        // the empty-nickname message and save nothing.
        a.onOptionsItemSelected(new RoboMenuItem());
        assertTrue(Screens.shows(a, "昵称不能为空"));
        ((EditText) a.findViewById(R.id.nickname_edit)).setText("大明");
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the save", a::isFinishing);
        assertEquals("大明", member().get("nickName").getAsString());
        // Handing the result back must make the profile show the new nickname.
        shadowOf(info).receiveResult(opened, shadowOf(a).getResultCode(), null);
        assertTrue(Screens.shows(info, "大明"));
    }

    @Test
    public void changingThePasswordChecksTheOldOne() {
        // The stored password is the MD5 of 123456. The wrong old password 000000 must leave the
        // screen open and the hash unchanged, while the correct one replaces it with the MD5 of
        // abcdef.
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.input_old_password)).setText("000000");
        ((EditText) a.findViewById(R.id.input_new_password)).setText("abcdef");
        ((EditText) a.findViewById(R.id.reinput_new_password)).setText("abcdef");
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the refusal", () -> !a.isFinishing() && member().get("pwd").getAsString().equals(Md5Encryption.MD532("123456")));
        ((EditText) a.findViewById(R.id.input_old_password)).setText("123456");
        ((EditText) a.findViewById(R.id.input_new_password)).setText("abcdef");
        ((EditText) a.findViewById(R.id.reinput_new_password)).setText("abcdef");
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the change", () -> member().get("pwd").getAsString().equals(Md5Encryption.MD532("abcdef")));
    }

    @Test
    public void settingsAreKeptAndFeedbackIsSent() {
        IndexActivity index = Screens.index(R.id.tab_mine);
        Screens.scrollTo(index.findViewById(R.id.setting));
        Screens.tap(index.findViewById(R.id.setting));
        SettingActivity a = Phone.opened(index, SettingActivity.class);
        assertTrue(Screens.shows(a, "设置"));
        assertEquals("声音", ((CheckBox) a.findViewById(R.id.sound_config)).getText().toString());
        ((CheckBox) a.findViewById(R.id.sound_config)).setChecked(false);
        // A freshly built SettingActivity must read the sound box back as unchecked, which shows
        // the change was kept beyond the first instance.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(false, ((CheckBox) again.findViewById(R.id.sound_config)).isChecked());
        Screens.click(again, R.id.suggestion_feedback);
        SuggestionActivity feedback = Phone.opened(again, SuggestionActivity.class);
        ((EditText) feedback.findViewById(R.id.add_content)).setText("希望多些活动");
        // The options item sends the feedback, which must add one entry to the server's feedback
        // list.
        feedback.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the feedback", () -> server.state.list("feedback").size() == 1);
    }

    @Test
    public void completingTheInformationNeedsEveryFieldAndFiveInterestsAndIsShownAgain() {
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        Screens.click(info, R.id.complete_info);
        CompleteInfoActivity a = Phone.opened(info, CompleteInfoActivity.class);
        // The choice buttons are created at runtime with numeric ids, so the test waits for id 24
        // to exist before clicking any.
        Phone.waitUntil("the choices", () -> a.findViewById(24) != null);
        Screens.click(a, R.id.nan);
        // After R.id.nan and these seven choices the form is still incomplete, so saving must be
        // refused; one more click, on id 21, makes the save succeed.
        for (int id : new int[]{8, 11, 14, 17, 18, 19, 20}) {
            Screens.click(a.findViewById(id));
        }
        a.onOptionsItemSelected(new RoboMenuItem());
        assertTrue(Screens.shows(a, "填写内容不完全"));
        Screens.click(a.findViewById(21));
        a.onOptionsItemSelected(new RoboMenuItem());
        Phone.waitUntil("the save", a::isFinishing);
        // Choosing R.id.nan must store sexId 6 in the member's ext object.
        assertEquals(6, member().getAsJsonObject("ext").get("sexId").getAsInt());
        // A new form must restore the saved choices: 21 and 8 checked, 22 left unchecked.
        CompleteInfoActivity again = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        Phone.waitUntil("the saved choices", () -> ((CompoundButton) again.findViewById(21)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(8)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(22)).isChecked());
    }

    @Test
    public void aPhotoFromTheCameraIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        // The avatar tap opens a pop-up whose take_pictures entry starts the camera with an output
        // URI. The test writes five bytes to that file as the photo.
        Screens.tap(info.findViewById(R.id.self_avatar));
        Screens.tap(shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_pictures));
        Intent camera = shadowOf(info).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(photo.getPath()).toPath(), new byte[]{1, 2, 3, 4, 5});
        // Returning RESULT_OK from the camera must start the crop action, and returning RESULT_OK
        // from the crop starts the upload.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The server records the upload's size of 5 bytes. The new head image URL must end with
        // the upload path and match the member record.
        Phone.waitUntil("the new avatar", () -> String.valueOf(FrameApplication.getUser_2().getHeadImg()).endsWith("/img/upload1.png"));
        assertEquals(5, server.state.list("uploads").get(0).getAsInt());
        assertEquals(FrameApplication.getUser_2().getHeadImg(), member().get("headImg").getAsString());
    }
}
