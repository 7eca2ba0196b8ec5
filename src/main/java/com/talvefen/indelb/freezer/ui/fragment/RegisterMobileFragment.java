/*
 * Wires the mobile registration form of PhoneFormFragment to its layout through the
 * AndroidAnnotations view-notification API. onCreate registers this fragment on its own
 * OnViewChangedNotifier and runs afterInject, and onCreateView supplies the root view.
 * onViewCreated then fires onViewChanged, which looks up the form fields, attaches the click
 * forwarders and calls initViews, initData and initEvents. onDestroyView clears every view
 * reference so that none outlives the view hierarchy.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterMobileFragment extends PhoneFormFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for injectionHelper so that registerOnViewChangedListener
        // in initInjection attaches to this instance's notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the buttons for null.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass is kept; the registration layout is inflated only when
        // the superclass returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register_mobile, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        areaCodeView = null;
        countryNameView = null;
        mobileNumberEdit = null;
        validateMessageEdit = null;
        passwordEdit = null;
        confirmPasswordEdit = null;
        validateButton = null;
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so the lookups in onViewChanged find the layout's views.
        injectionHelper.notifyViewChanged(this);
    }

    public static RegisterMobileFragmentBuilder newBuilder() {
        return new RegisterMobileFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        areaCodeView = ((TextView) finder.internalFindViewById(R.id.areaCodeTV));
        countryNameView = ((TextView) finder.internalFindViewById(R.id.countryNameTV));
        mobileNumberEdit = ((EditText) finder.internalFindViewById(R.id.mobileNumberEdit));
        validateMessageEdit = ((EditText) finder.internalFindViewById(R.id.validateMessageEdit));
        passwordEdit = ((EditText) finder.internalFindViewById(R.id.registerPWEdit));
        confirmPasswordEdit = ((EditText) finder.internalFindViewById(R.id.registerConfirmPW));
        validateButton = ((Button) finder.internalFindViewById(R.id.btn_validate));
        View registerButton = finder.internalFindViewById(R.id.btn_register);
        View countryChooser = finder.internalFindViewById(R.id.chose_country);

        if (validateButton != null) {
            validateButton.setOnClickListener(new ValidateClickListener(this));
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new RegisterClickListener(this));
        }
        if (countryChooser != null) {
            countryChooser.setOnClickListener(new CountryClickListener(this));
        }

        // These run only after the fields above are assigned, so they can use them.
        initViews();
        initData();
        initEvents();
    }

    public static class RegisterMobileFragmentBuilder extends FragmentBuilder {

        @Override
        public PhoneFormFragment build() {
            // The arguments collected by the builder become the fragment's arguments.
            RegisterMobileFragment fragment_ = new RegisterMobileFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
