/*
 * Email form for password reset, built on ForgetPasswordFragment. onCreate registers the fragment
 * with its own view notifier, and onCreateView inflates the form layout. onViewCreated then fires
 * onViewChanged, which binds the email field and submit button, creates the agents and registers
 * for API results. onDestroyView drops the view references so the next view creation binds them
 * again.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvefen.indelb.general.R;

public final class ForgetEmailFragment extends ForgetPasswordFragment implements
    org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private View rootView;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so the static registration in init_ lands on viewHelper.
    // The previous notifier is restored after super.onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups at those times
        // find nothing.
        if (rootView == null) {
            return null;
        }
    return rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Falls back to the form layout when the superclass returns no view. attachToRoot is false
      // because the fragment manager adds the view to the container itself.
      rootView = inflater.inflate(R.layout.fragment_forget_email, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
            emailInput = null;
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    logInjected();
  }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
              super.onViewCreated(view, savedInstanceState);
              // Runs onViewChanged with this fragment as the lookup source; by now rootView has
              // been set by onCreateView.
              viewHelper.notifyViewChanged(this);
            }



  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
            emailInput = (EditText) hasViews.internalFindViewById(R.id.emailEdittext);
            View view_btnSubmit = hasViews.internalFindViewById(R.id.btn_submit);
            if (view_btnSubmit != null) {
              view_btnSubmit.setOnClickListener(new ForgetEmailClickListener(this));
            }
            // initAgents must come before registerApiListener, which calls userAgent and would
            // fail on a null field.
            initAgents();
            logAfterViews();
            registerApiListener();
  }

  public static ForgetEmailFragmentBuilder newBuilder() {
    return new ForgetEmailFragmentBuilder();
  }

  /**
   * build returns the fragment typed as ForgetPasswordFragment, with the builder's argument bundle
   * attached.
   */
  public static class ForgetEmailFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ForgetEmailFragmentBuilder, ForgetPasswordFragment> {

    @Override
    public ForgetPasswordFragment build() {
      ForgetEmailFragment forgetEmailFragment_ = new ForgetEmailFragment();
      forgetEmailFragment_.setArguments(args);
      return forgetEmailFragment_;
    }
  }
}
