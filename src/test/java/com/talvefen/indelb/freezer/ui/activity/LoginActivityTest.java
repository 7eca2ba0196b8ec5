/*
 * Walks the log-in screen and the screens it leads to, using AccountTestSupport to start
 * activities, click, idle, wait for toasts and register accounts the sign-in answers for. Results
 * from child screens are handed back with receiveResult: request code 12 is the country picker, 15
 * is Weibo authorisation and 16 is the third-party screen. Account state lives in SessionUtil,
 * which is why a freshly started LoginActivity_ shows the remembered account.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.click;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.idle;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.nextStarted;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.register;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import mdb.chosecountry.country.CountryActivity;

/**
 * The log-in screen as LogoutListener opens it, with the sign-in stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity_ open() {
        return start(LoginActivity_.class, LoginActivity_.newBuilder(RuntimeEnvironment.getApplication()).get());
    }

    @Test
    public void logsInByEmailAndKeepsTheAccount() throws Exception {
        register("anna@example.com", "secret");
        LoginActivity_ login = open();
        // Checks come in a fixed order before any sign-in is tried: an empty user name, then an
        // empty password, then the unticked privacy box, each with its own toast.
        click(login, R.id.btn_login_phone_or_email);
        assertToast(R.string.username_null);

        login.usernameEdit.setText("anna@example.com");
        // An e-mail user name hides the area code, while the digits-only name in the country test
        // shows it.
        assertEquals(View.GONE, login.areaCodeText.getVisibility());
        click(login, R.id.btn_login_phone_or_email);
        assertToast(R.string.password_null);

        login.passwordEdit.setText("wrong");
        click(login, R.id.btn_login_phone_or_email);
        assertToast(R.string.tip_read);

        login.privacyCheck.setChecked(true);
        click(login, R.id.btn_login_phone_or_email);
        // idle lets the sign-in answer arrive before the toast is read; a wrong password keeps the
        // screen open.
        idle();
        assertToast(R.string.username_or_password_error);
        assertFalse(login.isFinishing());
        // onLoginFailed maps a result_code of 30111 to email_has_not_active and a null body to
        // network_error.
        login.onLoginFailed("{\"result_code\":30111}");
        assertToast(R.string.email_has_not_active);
        login.onLoginFailed(null);
        assertToast(R.string.network_error);

        login.passwordEdit.setText("secret");
        // With remember ticked, a successful log-in opens MainActivity_ and finishes. Logging out
        // from UserInfoActivity_ then opens a log-in screen with the user name, password and tick
        // restored.
        login.rememberCheck.setChecked(true);
        click(login, R.id.btn_login_phone_or_email);
        idle();
        assertEquals(MainActivity_.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        UserInfoActivity_ info = start(UserInfoActivity_.class, UserInfoActivity_.intentBuilder(login).get());
        click(info, R.id.btn_logout);
        LoginActivity_ again = start(LoginActivity_.class, nextStarted(info));
        assertEquals("anna@example.com", again.usernameEdit.getText().toString());
        assertEquals("secret", again.passwordEdit.getText().toString());
        assertTrue(again.rememberCheck.isChecked());
    }

    @Test
    public void picksTheCountryAndChecksThePhoneNumberWithIt() throws Exception {
        // The saved "+39" is replaced by the picker's first entry, "+86", which is kept as the
        // tag. With that code, "12345" is rejected as a phone number.
        SessionUtil.saveAreaCode(RuntimeEnvironment.getApplication(), "+39");
        LoginActivity_ login = open();
        login.usernameEdit.setText("12345");
        assertEquals(View.VISIBLE, login.areaCodeText.getVisibility());

        click(login, R.id.areaCodeTV);
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(12, picker.requestCode);
        CountryActivity countries = start(CountryActivity.class, picker.intent);
        // Takes the first child of the picker's content view as its list and clicks position 0.
        ListView list = (ListView) ((ViewGroup) countries.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+86", login.areaCodeText.getTag());

        login.passwordEdit.setText("secret");
        login.privacyCheck.setChecked(true);
        click(login, R.id.btn_login_phone_or_email);
        assertToast(R.string.mobile_number_not_correct);
    }

    @Test
    public void leavesOnTheSecondBackWithinTwoSeconds() throws Exception {
        LoginActivity_ login = open();
        // Both backs fall within the two-second window, so the first only toasts and the second
        // finishes.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertToast(R.string.twice_click_to_exit);
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqSignInBindsTheAccountThenLogsIn() throws Exception {
        register("bob@example.com", "pw");
        LoginActivity_ login = open();
        // QQ sign-in opens LoginOrRegister3PActivity_ with request 16. For an unbound account the
        // bind form is shown, and binding to the registered account stores it in SessionUtil and
        // returns RESULT_OK.
        click(login, R.id.loginQQ);
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(16, bind.requestCode);
        LoginOrRegister3PActivity_ third = start(LoginOrRegister3PActivity_.class, bind.intent);
        assertEquals(View.VISIBLE, third.bindLayout.getVisibility());
        third.usernameEdit.setText("bob@example.com");
        third.passwordEdit.setText("pw");
        click(third, R.id.ok3p);
        assertTrue(third.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(third).getResultCode());
        assertEquals("bob@example.com", SessionUtil.getAccount(third).getUserName());
        assertEquals("pw", SessionUtil.getAccount(third).getPasswd());

        // Handing that result back logs in and opens MainActivity_. A second QQ sign-in finds the
        // account bound, hides the bind form and confirms at once.
        shadowOf(login).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity_.class.getName(), nextStarted(login).getComponent().getClassName());

        LoginActivity_ next = open();
        click(next, R.id.loginQQ);
        LoginOrRegister3PActivity_ registered = start(LoginOrRegister3PActivity_.class, shadowOf(next).getNextStartedActivityForResult().intent);
        assertEquals(View.GONE, registered.bindLayout.getVisibility());
        click(registered, R.id.ok3p);
        assertEquals(Activity.RESULT_OK, shadowOf(registered).getResultCode());
    }

    @Test
    public void weiboAuthorisationOpensTheThirdPartyScreen() {
        LoginActivity_ login = open();
        // Weibo sign-in first runs AppWeiboAuthActivity with request 15. Its result is passed on
        // to the third-party screen as request 16, with thirdPartyId 3 and the same openId.
        click(login, R.id.loginWeibo);
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(15, auth.requestCode);
        AppWeiboAuthActivity weibo = start(AppWeiboAuthActivity.class, auth.intent);
        idle();
        assertTrue(weibo.isFinishing());
        Intent result = shadowOf(weibo).getResultIntent();
        shadowOf(login).receiveResult(auth.intent, shadowOf(weibo).getResultCode(), result);
        ShadowActivity.IntentForResult third = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(16, third.requestCode);
        assertEquals(3, third.intent.getIntExtra("thirdPartyId", 0));
        assertEquals(result.getStringExtra("openId"), third.intent.getStringExtra("openId"));
    }
}
