/*
 * Static helpers for the account screen tests. Each action runs the main looper afterwards, so
 * posted work finishes before the test checks state, and signIn chains register and login so that
 * SessionUtil holds an account, as after a real sign-in.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account screen tests share: the cloud stand-in's accounts, clicks and toasts.
 */
final class AccountTestSupport {

    /**
     * Discards both results; the callers check state through later calls instead.
     */
    static final ApiListener IGNORE = new ApiListener() {
        @Override
        public void OnFetchDataSuccess(int id, int tag, String result) {
        }

        @Override
        public void OnFetchDataFailed(int id, Throwable error, String result) {
        }
    };

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ToastUtil shows its toasts from another thread, through the main looper. */
    static void assertToast(int resId) throws InterruptedException {
        String expected = RuntimeEnvironment.getApplication().getString(resId);
        assertToast(expected);
    }

    static void assertToast(String expected) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, running the looper each time
        // until the latest toast matches.
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        // Reset so that the next check cannot pass on this toast.
        ShadowToast.reset();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void register(String user, String password) {
        // The result is ignored, so a failed registration shows up only in later checks.
        new UserAgent(RuntimeEnvironment.getApplication()).registerByEmail(user, password, IGNORE);
        idle();
    }

    /** Registers the account and signs it in, as LoginActivity would. */
    static void signIn(final String user, String password) {
        register(user, password);
        // The account is saved only on success; a failed login leaves the session empty and says
        // nothing here.
        new UserAgent(RuntimeEnvironment.getApplication()).login(user, password, new LoginCallback() {
            @Override
            public void onLoginSuccess(String token, String tokenSecret, String uid) {
                SessionUtil.saveAccount(RuntimeEnvironment.getApplication(), new Account(user, null, uid, token, tokenSecret, "false"));
            }

            @Override
            public void onLoginFailed(String errorJson) {
            }
        });
        // Runs whatever the login posted to the main looper before signIn returns.
        idle();
    }

    /**
     * The platform's TabHost selects its first tab when the tab is added; Robolectric's shadow
     * does not, so the test does what the platform would.
     */
    static void selectFirstTab(TabHost tabHost) {
        tabHost.setCurrentTab(0);
        idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity to resumed and visible before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, and its request code. */
    static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so a second call gives the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
