/*
 * Password-reset logic used by the email form. submitEmail checks the entered address and sends a
 * reset request through userAgent. The ApiListener callbacks then close the loading dialog and
 * report the result. The listener is registered by registerApiListener once the agents exist and
 * is unregistered in onDestroyView.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvefen.indelb.freezer.util.InputValidator;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;
import com.talvefen.sdk.volley.ApiListener;

public class ForgetPasswordFragment extends BaseFragment implements ApiListener {

  EditText emailInput;

  void registerApiListener(){
    userAgent.registerAPIListener(this);
  }

  private String email;

  void submitEmail(View v) {
    email = emailInput.getText().toString();
    // An empty input and a malformed address each show their own toast and send nothing. Only a
    // valid address starts the request and the loading dialog.
    if (TextUtils.isEmpty(email)) {
      showToastById(R.string.email_not_null);
    } else if (!InputValidator.isEmail(email)) {
      showToastById(R.string.email_format_does_not);
    } else {
      userAgent.resetPwdByEmail(email);
      showLoading(getString(R.string.content_submit_forget));
    }
  }

  // 2111: API id of the reset-password request
  @Override
  public void OnFetchDataSuccess(int id, int tag, String json) {
    if (id == 2111) {
      hideLoading();
      showToastById(R.string.email_has_been_sent);
      // Closes the hosting activity once the reset mail is reported sent; results with any other
      // id are ignored.
      getActivity().finish();
    }
  }

  private String lastMessage;
  private String lastError;

  @Override
  public void OnFetchDataFailed(int id, Throwable err, String json) {
    if (id == 2111) {
      hideLoading();
      // The toast text is parsed from the failure response body, not taken from err.
      showToast(ErrorParser.getMessage(json));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    userAgent.unRegisterAPIListener(this);
  }

}
