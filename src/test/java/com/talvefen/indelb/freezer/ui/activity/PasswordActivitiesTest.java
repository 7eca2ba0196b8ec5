/*
 * Runs the forgot-password and change-password screens against LocalCloud. Each test sets the
 * default locale, registers or signs in an account, fills the form, and checks the toast each
 * submit raises and whether the screen closes. Form checks toast string resources, while refusals
 * from the cloud come back as their message text. The default locale is saved with each instance
 * and restored after each test, since Locale.setDefault changes it for the whole JVM.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.click;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.nextStarted;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.register;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.selectFirstTab;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.signIn;
import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.cloud.LocalCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * Forgot password as LoginActivity opens it and change password as the side menu opens it, with
 * the cloud stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {

    /**
     * Captured when the instance is made, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Restored after every test so that a locale set here does not carry over to later tests
        // in the same JVM.
        Locale.setDefault(locale);
    }

    /**
     * Opens forgot-password the way the login screen does, from its forgetTV link, then selects
     * the first tab so each test starts on the same form.
     */
    private static ForgetChooseActivity_ openForget() {
        LoginActivity_ login = start(LoginActivity_.class, LoginActivity_.newBuilder(RuntimeEnvironment.getApplication()).get());
        click(login, R.id.forgetTV);
        ForgetChooseActivity_ forget = start(ForgetChooseActivity_.class, nextStarted(login));
        selectFirstTab(forget.tabhost);
        return forget;
    }

    /**
     * Replaces the text of the EditText with this id on the given screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void sendsTheResetEmail() throws Exception {
        // With the English locale, the e-mail form is the one driven here.
        Locale.setDefault(Locale.ENGLISH);
        register("emma@example.com", "pw");
        ForgetChooseActivity_ forget = openForget();
        click(forget, R.id.btn_submit);
        assertToast(R.string.email_not_null);

        type(forget, R.id.emailEdittext, "emma");
        click(forget, R.id.btn_submit);
        assertToast(R.string.email_format_does_not);

        type(forget, R.id.emailEdittext, "nobody@example.com");
        click(forget, R.id.btn_submit);
        // An unknown address is refused by the cloud and its message is toasted. The screen stays
        // open for another try.
        assertToast("no account with this e-mail");
        assertFalse(forget.isFinishing());

        type(forget, R.id.emailEdittext, "emma@example.com");
        click(forget, R.id.btn_submit);
        assertToast(R.string.email_has_been_sent);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void resetsByPhoneWithTheSmsCode() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // With the Chinese locale, the phone form is used and the code is sent by SMS to the +86
        // number.
        register("13900002222", "old");
        ForgetChooseActivity_ forget = openForget();
        type(forget, R.id.mobileNumberEdit, "13900002222");
        click(forget, R.id.btn_validate);
        // LocalCloud returns the code it sent to this number, which is typed back together with
        // the new password twice.
        type(forget, R.id.validateMessageEdit, LocalCloud.getInstance().smsSentTo("+86", "13900002222"));
        type(forget, R.id.registerPWEdit, "new");
        type(forget, R.id.registerConfirmPW, "new");
        click(forget, R.id.btn_register);
        assertToast(R.string.account_password_reset);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void changesThePassword() throws Exception {
        signIn("finn@example.com", "old");
        ChangePWActivity_ change = start(ChangePWActivity_.class, ChangePWActivity_.builder(RuntimeEnvironment.getApplication()).get());
        // Empty fields are caught before anything is sent.
        click(change, R.id.btn_submit);
        assertToast(R.string.password_null);

        change.oldPasswordEdit.setText("wrong");
        change.passwordEdit.setText("new");
        change.confirmPasswordEdit.setText("newer");
        // The mismatch is reported even though the old password is wrong, so new and confirm are
        // compared before the old password is checked.
        click(change, R.id.btn_submit);
        assertToast(R.string.account_password_differ);

        change.confirmPasswordEdit.setText("new");
        click(change, R.id.btn_submit);
        // With matching new passwords the cloud checks the old one, and its refusal is toasted as
        // text.
        assertToast("wrong password");
        assertFalse(change.isFinishing());

        change.oldPasswordEdit.setText("old");
        click(change, R.id.btn_submit);
        assertToast(R.string.account_password_changed);
        assertTrue(change.isFinishing());
    }
}
