/*
 * Drives registration as the login screen opens it for result. open() starts login, takes the
 * request login fires, checks its code and builds RegisterChooseActivity from that request. Tests
 * fill the e-mail or phone form under a chosen default locale, check each toast, and read the
 * result the screen sets. The e-mail test hands that result back to login to see the log-in form
 * filled in. Under English the tab host is hidden; under Chinese it shows with +86 on the phone
 * form.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.click;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.selectFirstTab;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.cloud.LocalCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import mdb.chosecountry.country.CountryActivity;

/**
 * Registration as LoginActivity opens it (request 1), with the sign-in stand-in answering; the
 * account comes back to the log-in form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterChooseActivityTest {

    /**
     * Captured before any test changes the default locale, and restored after each test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Kept by open() so a test can hand the registration result back to the same login screen
     * under its original request.
     */
    private LoginActivity_ login;
    private ShadowActivity.IntentForResult request;

    private RegisterChooseActivity_ open() {
        login = start(LoginActivity_.class, LoginActivity_.newBuilder(RuntimeEnvironment.getApplication()).get());
        click(login, R.id.btn_new_user);
        request = shadowOf(login).getNextStartedActivityForResult();
        // Login starts registration with request code 1, and the result must come back under that
        // request to fill the log-in form.
        assertEquals(1, request.requestCode);
        RegisterChooseActivity_ register = start(RegisterChooseActivity_.class, request.intent);
        selectFirstTab(register.tabHost);
        return register;
    }

    /**
     * Replaces the text of the EditText with this id on the given screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersByEmailAndFillsTheLoginForm() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        RegisterChooseActivity_ register = open();
        // Under English the tab host is hidden, leaving only the e-mail form.
        assertEquals(View.GONE, register.tabHost.getVisibility());
        // An address with nothing after '@' fails the format check.
        type(register, R.id.emailEdittext, "dora@");
        click(register, R.id.btn_register);
        assertToast(R.string.email_format_does_not);

        type(register, R.id.emailEdittext, "dora@example.com");
        type(register, R.id.registerPWEdit, "pw1");
        type(register, R.id.registerConfirmPW, "pw2");
        click(register, R.id.btn_register);
        assertToast(R.string.account_password_differ);

        type(register, R.id.registerConfirmPW, "pw1");
        click(register, R.id.btn_register);
        // Success finishes with RESULT_OK and sets a result intent.
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // The result goes back to login with the original request intent. An e-mail account fills
        // both fields and hides the area code.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("dora@example.com", login.usernameEdit.getText().toString());
        assertEquals("pw1", login.passwordEdit.getText().toString());
        assertEquals(View.GONE, login.areaCodeText.getVisibility());

        // Registering the same address a second time is refused by the cloud, its message is
        // toasted, and the screen stays open.
        RegisterChooseActivity_ again = open();
        type(again, R.id.emailEdittext, "dora@example.com");
        type(again, R.id.registerPWEdit, "pw1");
        type(again, R.id.registerConfirmPW, "pw1");
        click(again, R.id.btn_register);
        assertToast("this user already exists");
        assertFalse(again.isFinishing());
    }

    @Test
    public void registersByPhoneWithTheSmsCode() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        RegisterChooseActivity_ register = open();
        assertEquals(View.VISIBLE, register.tabHost.getVisibility());
        // Under Chinese the phone tab shows, with +86 preset as the area code.
        assertEquals("+86", ((TextView) register.findViewById(R.id.areaCodeTV)).getText().toString());

        // Seven digits fail the number check before any code is sent, while the eleven digits
        // below pass.
        type(register, R.id.mobileNumberEdit, "1380000");
        click(register, R.id.btn_validate);
        assertToast(R.string.mobile_number_not_correct);

        type(register, R.id.mobileNumberEdit, "13800001111");
        click(register, R.id.btn_validate);
        assertToast(R.string.account_code_sent);
        // The validate button is disabled once a code has been sent.
        assertFalse(register.findViewById(R.id.btn_validate).isEnabled());
        // The code LocalCloud sent to this number, read back as the SMS would carry it.
        String code = LocalCloud.getInstance().smsSentTo("+86", "13800001111");

        type(register, R.id.registerPWEdit, "pw");
        type(register, R.id.registerConfirmPW, "pw");
        click(register, R.id.btn_register);
        // With matching passwords but no code, registration stops at the code check.
        assertToast(R.string.account_code_null);

        // A code with an extra prefix is refused by the cloud with its own message.
        type(register, R.id.validateMessageEdit, "x" + code);
        click(register, R.id.btn_register);
        assertToast("wrong verification code");

        type(register, R.id.validateMessageEdit, code);
        click(register, R.id.btn_register);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        Intent result = shadowOf(register).getResultIntent();
        // The result carries the phone number under login_user_name and the password under
        // login_password.
        assertEquals("13800001111", result.getStringExtra("login_user_name"));
        assertEquals("pw", result.getStringExtra("login_password"));
    }

    @Test
    public void relaysTheCountryPickedToThePhoneForm() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        RegisterChooseActivity_ register = open();
        click(register, R.id.chose_country);
        ShadowActivity.IntentForResult picker = shadowOf(register).getNextStartedActivityForResult();
        // The country picker is started for result with request code 12.
        assertEquals(12, picker.requestCode);
        // CountryActivity's list is the first child of its content view, and clicking position 1
        // picks +39, Italia.
        CountryActivity countries = start(CountryActivity.class, picker.intent);
        ((ListView) ((ViewGroup) countries.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
        // Returning the picker's result fills both the area code and the country name on the phone
        // form.
        shadowOf(register).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+39", ((TextView) register.findViewById(R.id.areaCodeTV)).getText().toString());
        assertEquals("Italia", ((TextView) register.findViewById(R.id.countryNameTV)).getText().toString());
    }
}
