/*
 * E-mail registration form: it binds its views and the register button itself, validates the
 * inputs on click and sends registerByEmail, whose reply comes back to its ApiListener methods.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvefen.indelb.freezer.ui.activity.RegisterChooseActivity;
import com.talvefen.indelb.freezer.util.InputValidator;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;
import com.talvefen.sdk.volley.ApiListener;

/**
 * Registers an e-mail account; on success the host returns the account to the login screen.
 */
public class RegisterEmailFragment extends BaseFragment implements ApiListener, View.OnClickListener {

    EditText emailEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailEdit = (EditText) view.findViewById(R.id.emailEdittext);
        passwordEdit = (EditText) view.findViewById(R.id.registerPWEdit);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.registerConfirmPW);
        view.findViewById(R.id.btn_register).setOnClickListener(this);
        initAgents();
    }

    @Override
    public void onClick(View v) {
        // Only one button is wired, so the click is not checked by id. Validation stops at the
        // first failure, in this order: empty e-mail, bad format, empty password, mismatched
        // confirmation.
        String email = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showToastById(R.string.email_not_null);
        } else if (!InputValidator.isEmail(email)) {
            showToastById(R.string.email_format_does_not);
        } else if (TextUtils.isEmpty(password)) {
            showToastById(R.string.password_null);
        } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
            showToastById(R.string.account_password_differ);
        } else {
            // The loading indicator stays up until one of the callbacks below hides it.
            showLoading(getString(R.string.app_loading));
            userAgent.registerByEmail(email, password, this);
        }
    }

    @Override
    public void OnFetchDataSuccess(int id, int tag, String json) {
        // Every success counts as registration, since it is the only request; the fields are read
        // again when the reply arrives and handed to the host.
        hideLoading();
        ((RegisterChooseActivity) getActivity()).onRegistered(emailEdit.getText().toString(), passwordEdit.getText().toString());
    }

    @Override
    public void OnFetchDataFailed(int id, Throwable err, String json) {
        // The parsed server error is shown, and the form keeps its input for another try.
        hideLoading();
        showToast(ErrorParser.getMessage(json));
    }
}
