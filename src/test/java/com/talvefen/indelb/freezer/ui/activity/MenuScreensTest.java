/*
 * Drives the side-menu screens one at a time under Robolectric. Each test signs in or stays signed
 * out through the shared account helpers, then starts a screen from its generated builder or
 * intent. It clicks the screen's views and checks the toasts, whether the screen is finishing, and
 * what the account or the saved settings now hold. A screen that a click starts is taken from the
 * started-intent queue and built in turn, so a flow such as About to Privacy runs as a chain.
 * Sign-in state and preferences live in the application, so later steps in a test see what earlier
 * steps changed.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.click;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.idle;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.nextStarted;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.signIn;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.talvefen.indelb.freezer.util.SettingsPrefs;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.finalteam.galleryfinal.PhotoActivity;

/**
 * The screens of the side menu, started as MainActivity starts them, with the cloud stand-in
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * The Robolectric application, used to build intents and read strings, and whose shadow
     * records the screens started and the permissions granted.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void userInfoTakesAPhotoAndUploadsItAsTheAvatar() throws Exception {
        // Signing in first gives the screen an account, and the nickname field then shows the
        // signed-in address.
        signIn("gina@example.com", "pw");
        UserInfoActivity_ info = start(UserInfoActivity_.class, UserInfoActivity_.intentBuilder(app).get());
        assertEquals("gina@example.com", info.nicknameText.getText().toString());

        click(info, R.id.userAvatar);
        // Item 1 of the avatar menu is the camera choice, and the click goes to the label's
        // parent, the row view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((View) info.menuDialog.getItem(1).label.getParent()).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        // PhotoActivity is built from the intent the menu started, and on setup it asks for an
        // image capture for result, which the next lines answer.
        ActivityController<PhotoActivity> photo = Robolectric.buildActivity(PhotoActivity.class, camera).setup();
        Intent capture = shadowOf(photo.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // An 8x8 bitmap under the "data" extra is the capture reply, and receiving it must leave
        // the picture written to avatarFile.
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(photo.get()).receiveResult(capture, Activity.RESULT_OK, picture);
        assertTrue(info.avatarFile.exists());

        // The header's right button uploads the saved file and the screen finishes at once. The
        // upload lands after idle(), and then the user record holds the file's URI as its avatar.
        click(info, R.id.right);
        assertToast(R.string.user_upload_avatar_ok);
        assertTrue(info.isFinishing());
        idle();
        assertEquals(Uri.fromFile(info.avatarFile).toString(), new UserAgent(app).getUserInfo().getAvatar());
    }

    @Test
    public void userInfoLogsOut() {
        signIn("hugo@example.com", "pw");
        UserInfoActivity_ info = start(UserInfoActivity_.class, UserInfoActivity_.intentBuilder(app).get());
        click(info, R.id.btn_logout);
        // Logging out clears the stored token, starts the login screen and closes this one.
        assertNull(SessionUtil.getAccount(app).getToken());
        assertEquals(LoginActivity_.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void theSideMenuFollowsTheUserAndLogsOut() {
        // Permissions, an enabled Bluetooth adapter and location are all set before MainActivity
        // starts, so its startup runs with each of them in place.
        shadowOf(app).grantPermissions(MainActivityTest.PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivityTest.location(app, true);
        MainActivity_ main = start(MainActivity_.class, MainActivity_.intent(app).get());
        // While signed out the nickname is hidden. Signing in after the screen is up shows it with
        // no restart, so the menu follows the account as it changes.
        assertEquals(View.GONE, main.nicknameView.getVisibility());
        signIn("ida@example.com", "pw");
        assertEquals(View.VISIBLE, main.nicknameView.getVisibility());
        assertEquals("ida@example.com", main.nicknameView.getText().toString());

        click(main, R.id.menuLogout);
        // Logout asks first, and only the positive button of the confirmation logs out. idle()
        // lets that finish before the token is checked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(SessionUtil.getAccount(app).getToken());
        assertEquals(LoginActivity_.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutOpensTheHelpPageAndThePrivacyPolicy() {
        AboutActivity_ about = start(AboutActivity_.class, AboutActivity_.intentBuilder(app).get());
        click(about, R.id.aboutHelp);
        // About stays open while each entry's screen is taken from its started queue, so the same
        // About instance is clicked three times.
        UserHelpActivity_ help = start(UserHelpActivity_.class, nextStarted(about));
        assertEquals(app.getString(R.string.menu_item_help_text), help.headerTitle.getText().toString());

        click(about, R.id.tv_privacy);
        // Privacy and agreement open the same PrivacyActivity and differ in the header title, so
        // the second start checks only the title.
        PrivacyActivity privacy = start(PrivacyActivity.class, nextStarted(about));
        assertEquals(app.getString(R.string.policy), ((TextView) privacy.findViewById(R.id.header_title)).getText().toString());
        assertEquals(app.getString(R.string.content_privacy), ((TextView) privacy.findViewById(R.id.tv_privacy_content)).getText().toString());
        // The left header button closes the page.
        click(privacy, R.id.left);
        assertTrue(privacy.isFinishing());

        click(about, R.id.tv_agreement);
        PrivacyActivity agreement = start(PrivacyActivity.class, nextStarted(about));
        assertEquals(app.getString(R.string.agreement), ((TextView) agreement.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void storeEntriesAreNotOpenYet() throws Exception {
        StoreActivity_ store = start(StoreActivity_.class, StoreActivity_.intentBuilder(app).get());
        // A store entry answers with the coming-soon toast, and its left button closes the store.
        click(store, R.id.storeItem3);
        assertToast(R.string.coming_soon);
        click(store, R.id.left);
        assertTrue(store.isFinishing());
    }

    @Test
    public void preferencesKeepTheMusicAndVibrationSwitches() {
        PreferenceActivity_ prefs = start(PreferenceActivity_.class, PreferenceActivity_.intent(app).get());
        // Both switches start off in a fresh application.
        assertFalse(prefs.musicSwitch.isChecked());
        prefs.musicSwitch.performClick();
        // Each switch writes only its own setting: turning music on leaves vibration off.
        assertTrue(SettingsPrefs.isMusicOn(app));
        assertFalse(SettingsPrefs.isVibrationOn(app));

        // A new instance reads the saved settings back, so the switches keep their state after the
        // screen is left.
        PreferenceActivity_ again = start(PreferenceActivity_.class, PreferenceActivity_.intent(app).get());
        assertTrue(again.musicSwitch.isChecked());
        assertFalse(again.vibrationSwitch.isChecked());
    }

    @Test
    public void feedbackChecksTheFormThenSubmits() throws Exception {
        FeedBackActivity_ feedback = start(FeedBackActivity_.class, FeedBackActivity_.builder(app).get());
        // Submit checks the form one rule at a time and toasts the first rule that fails. The
        // order is empty content, then empty contact, then a contact not accepted, then content
        // too long.
        click(feedback, R.id.btn_submit);
        assertToast(R.string.feedback_content_can_not_be_null);

        feedback.contentEdit.setText("The lid squeaks");
        click(feedback, R.id.btn_submit);
        assertToast(R.string.feedback_contact_can_not_be_null);

        feedback.contactEdit.setText("me at home");
        click(feedback, R.id.btn_submit);
        // Free text is refused as a contact, while the eleven-digit number set below is accepted.
        assertToast(R.string.feedback_contact_is_error);

        feedback.contactEdit.setText("13800003333");
        // Builds 141 copies of 'a': a new char array is all '\0', and replace turns those into
        // letters. Content of that length is refused as too long.
        feedback.contentEdit.setText(new String(new char[141]).replace('\0', 'a'));
        click(feedback, R.id.btn_submit);
        assertToast(R.string.feedback_content_too_long);

        // The type button switches the feedback kind to feedback_type_2 before the valid form is
        // sent. Success toasts and closes the screen.
        click(feedback, R.id.feedbackButton);
        assertEquals(app.getString(R.string.feedback_type_2), feedback.typeButton.getText().toString());
        feedback.contentEdit.setText("The lid squeaks");
        click(feedback, R.id.btn_submit);
        assertToast(R.string.feedback_content_submit_success);
        assertTrue(feedback.isFinishing());
    }
}
