/*
 * Password reset by phone on the registration form's layout. It binds the views itself, then runs
 * the inherited setup. It overrides only three things: the host that receives country picks, the
 * request sent and what success does.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.indelb.freezer.ui.activity.ForgetChooseActivity;
import com.talvefen.indelb.general.R;

/**
 * Resets the password of a mobile number with an SMS code, on the form of PhoneFormFragment.
 */
public class PhoneResetFragment extends PhoneFormFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the inherited afterInject, which only logs, before the base fragment's own
        // creation.
        afterInject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        areaCodeView = (TextView) view.findViewById(R.id.areaCodeTV);
        countryNameView = (TextView) view.findViewById(R.id.countryNameTV);
        mobileNumberEdit = (EditText) view.findViewById(R.id.mobileNumberEdit);
        validateMessageEdit = (EditText) view.findViewById(R.id.validateMessageEdit);
        passwordEdit = (EditText) view.findViewById(R.id.registerPWEdit);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.registerConfirmPW);
        validateButton = (Button) view.findViewById(R.id.btn_validate);
        validateButton.setOnClickListener(this);
        view.findViewById(R.id.btn_register).setOnClickListener(this);
        view.findViewById(R.id.chose_country).setOnClickListener(this);
        // The setup calls come after binding because initData writes the area code and country
        // views, and initEvents reaches the host activity.
        initViews();
        initData();
        initEvents();
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * The host here is ForgetChooseActivity, so the inherited cast to RegisterChooseActivity must
     * not run.
     */
    @Override
    void initEvents() {
        ((ForgetChooseActivity) getActivity()).setListener(new CountryPickRelay(this));
    }

    @Override
    void send(String areaCode, String mobile, String code, String password) {
        userAgent.resetPwdByPhone(areaCode, mobile, code, password, this);
    }

    /**
     * Unlike registration, success neither saves the area code nor hands off to login; the screen
     * just closes.
     */
    @Override
    void onSent(String areaCode, String mobile, String password) {
        showToastById(R.string.account_password_reset);
        getActivity().finish();
    }
}
