/*
 * Phone registration form. initData fills the country from the saved area code. A tap on the
 * country opens the picker, whose result comes back through the host and CountryPickRelay. The
 * validate and register buttons send the SMS code request and the registration through userAgent,
 * and both replies return to this fragment's ApiListener methods, which tell them apart by request
 * id. send and onSent are the two steps that subclasses override to reuse the form for another
 * request.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.indelb.freezer.constant.RequestCodes;
import com.talvefen.indelb.freezer.ui.activity.RegisterChooseActivity;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.freezer.util.ButtonCountdown;
import com.talvefen.indelb.freezer.util.InputValidator;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import mdb.chosecountry.country.CountryActivity;

/**
 * The phone form: country and area code, mobile number, the SMS code with its countdown, the
 * password and its confirmation. As RegisterMobileFragment's base it registers the number; on
 * success the host returns the account to the login screen.
 */
public class PhoneFormFragment extends BaseFragment implements ApiListener {

    TextView areaCodeView;
    TextView countryNameView;
    EditText mobileNumberEdit;
    EditText validateMessageEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    Button validateButton;

    void afterInject() {
        logInjected();
    }

    void initViews() {
        initAgents();
        logAfterViews();
    }

    void initData() {
        String areaCode = SessionUtil.getSavedAreaCode(getActivity());
        // The country name is looked up from the saved area code, so both views start in step.
        onCountryPicked(areaCode, AppUtil.lookupCountryCode(getActivity(), areaCode));
    }

    void initEvents() {
        ((RegisterChooseActivity) getActivity()).setCountryCallback(new CountryPickRelay(this));
    }

    void onCountryPicked(String countryNumber, String countryName) {
        areaCodeView.setText(countryNumber);
        countryNameView.setText(countryName);
    }

    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.chose_country:
                // Started from the activity, not the fragment, so the result goes to the host,
                // which passes it back through the relay set in initEvents.
                getActivity().startActivityForResult(new Intent(getActivity(), CountryActivity.class), RequestCodes.REQUEST_COUNTRY);
                break;
            case R.id.btn_validate:
                requestCode();
                break;
            case R.id.btn_register:
                submit();
                break;
            default:
                break;
        }
    }

    private void requestCode() {
        String mobile = mobileNumberEdit.getText().toString();
        // Checked before the countdown starts, so a bad number neither locks the button nor
        // reaches the server.
        if (!InputValidator.isPhoneNumber(areaCodeView.getText().toString(), mobile)) {
            showToastById(R.string.mobile_number_not_correct);
            return;
        }
        ButtonCountdown countdown = new ButtonCountdown(validateButton, getString(R.string.account_get_code), 60, 1);
        countdown.setListener(new EmptyCallback(this));
        countdown.startCountdown();
        // The request runs alongside the countdown; its reply arrives in OnFetchDataSuccess with
        // id 2101, or in OnFetchDataFailed.
        userAgent.sendVerifyCode(areaCodeView.getText().toString(), mobile, this);
    }

    private void submit() {
        String mobile = mobileNumberEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The checks stop at the first failure and show only that message, in this order: number,
        // then code, then password, then confirmation.
        if (!InputValidator.isPhoneNumber(areaCodeView.getText().toString(), mobile)) {
            showToastById(R.string.mobile_number_not_correct);
        } else if (TextUtils.isEmpty(validateMessageEdit.getText())) {
            showToastById(R.string.account_code_null);
        } else if (TextUtils.isEmpty(password)) {
            showToastById(R.string.password_null);
        } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
            showToastById(R.string.account_password_differ);
        } else {
            showLoading(getString(R.string.app_loading));
            send(areaCodeView.getText().toString(), mobile, validateMessageEdit.getText().toString(), password);
        }
    }

    /**
     * Subclasses swap in another request with the same four inputs; the reply still reaches this
     * fragment's callbacks.
     */
    void send(String areaCode, String mobile, String code, String password) {
        userAgent.registerByPhone(areaCode, mobile, code, password, this);
    }

    /**
     * The area code is saved only after success, so the next form opens with the country that
     * worked.
     */
    void onSent(String areaCode, String mobile, String password) {
        SessionUtil.saveAreaCode(getActivity(), areaCode);
        ((RegisterChooseActivity) getActivity()).onRegistered(mobile, password);
    }

    @Override
    public void OnFetchDataSuccess(int id, int tag, String json) {
        hideLoading();
        // 2101: API id of the SMS code request
        if (id == 2101) {
            showToastById(R.string.account_code_sent);
        } else {
            // Any id other than the code request counts as the form's main request, and onSent
            // reads the fields as they are when the reply arrives.
            onSent(areaCodeView.getText().toString(), mobileNumberEdit.getText().toString(), passwordEdit.getText().toString());
        }
    }

    @Override
    public void OnFetchDataFailed(int id, Throwable err, String json) {
        // The server's message is shown as it is, for either request.
        hideLoading();
        showToast(ErrorParser.getMessage(json));
    }

    /**
     * Called by the host activity with the country picked in CountryActivity.
     */
    public interface CountryPickListener {
        void onCountryPicked(String countryNumber, String countryName);
    }
}
