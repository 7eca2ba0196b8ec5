/*
 * Password change screen: onSubmitClick checks the three fields and calls UserAgent.changePassword
 * with this screen as listener. The screen closes on success or shows the server's message on
 * failure.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ResponseUtil;

/**
 * Changes the password of the logged-in account: the old password, the new one and its repetition.
 */
public class ChangePWActivity extends BaseActivity {

    EditText oldPasswordEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;

    void afterViews() {
        setHeaderTitle(R.string.account_title_change_pw);
    }

    void onSubmitClick() {
        String password = passwordEdit.getText().toString();
        // Checks run in order, so an empty old or new password wins over a mismatch; the
        // repetition must match exactly, which makes "abc" and "abc " differ.
        if (TextUtils.isEmpty(oldPasswordEdit.getText()) || TextUtils.isEmpty(password)) {
            showToast(R.string.password_null);
        } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
            showToast(R.string.account_password_differ);
        } else {
            showLoading(getString(R.string.app_loading));
            userAgent.changePassword(oldPasswordEdit.getText().toString(), password, this);
        }
    }

    @Override
    public void OnFetchDataSuccess(int id, int tag, String result) {
        dismissLoading();
        showToast(R.string.account_password_changed);
        finish();
    }

    @Override
    public void OnFetchDataFailed(int id, Throwable error, String result) {
        dismissLoading();
        showToast(ResponseUtil.getErrorMessage(result));
    }
}
