/*
 * Finishes a third-party sign-in using openId, accessToken and platformType. In login mode it
 * calls login3p directly. Otherwise it shows the bind form and calls bind3p with the typed
 * username and password. A response with a user id saves the Account and returns RESULT_OK, and
 * the caller treats that as signed in.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import org.json.JSONObject;

public class LoginOrRegister3PActivity extends BaseActivity implements ApiListener {

  RelativeLayout bindLayout;
  Button actionButton;

  EditText usernameEdit;
  EditText passwordEdit;

  String openId;
  int platformType;
  String accessToken;
  boolean loginMode;

  void initViews() {
    setHeaderTitle(loginMode ? R.string.p3_login_title : R.string.p3_register_title);
    bindLayout.setVisibility(loginMode ? View.GONE : View.VISIBLE);
    // The listener registered here is removed in onDestroy before the superclass tears down.
    userAgent.registerAPIListener(this);
  }

  void onSubmitClick(View v) {
    if (loginMode) {
      userAgent.login3p(platformType, openId, accessToken, this);
    } else {
      userAgent.bind3p(platformType, openId, usernameEdit.getText().toString(), passwordEdit.getText().toString(), accessToken, this);
    }
    AndroidUtil.hideKeyboard(this, passwordEdit);
    AndroidUtil.hideKeyboard(this, usernameEdit);
    // The request is already sent when the keyboards are hidden and the loading dialog appears.
    // OnFetchDataSuccess or OnFetchDataFailed closes the dialog.
    showLoading(getString(R.string.app_loading));
  }

  @Override
  protected void onDestroy() {
    userAgent.unRegisterAPIListener(this);
    super.onDestroy();
  }

  @Override
  public void OnFetchDataSuccess(int id, int retCode, String result) {
    dismissLoading();
    LogUtil.log("====" + result);
    String userId = ResponseUtil.getUserId(result);
    String userName = parseUserName(result);
    // An empty user id counts as failure even though the fetch succeeded.
    if (TextUtils.isEmpty(userId)) {
      dismissLoading();
      showToast(R.string.p3_login_fail);
    } else {
      // The typed password is saved, which is empty in login mode, and the remember flag is always
      // "true".
      SessionUtil.saveAccount(this, new Account(userName, passwordEdit.getText().toString(), userId, openId, "", "true"));
      SdkLog.setUserId(userId);
      setResult(RESULT_OK);
      finish();
    }
  }

  public String parseUserName(String json) {
    JSONObject jsonObject;
    String userName = null;
    try {
      jsonObject = new JSONObject(json);
      JSONObject result_data = jsonObject.optJSONObject("result_data");
      // Any parse failure, including a missing result_data, is caught, and null is returned.
      userName = result_data.optString("user_name");

    } catch (Exception e) {
      e.printStackTrace();
    }

    return userName;
  }

  @Override
  public void OnFetchDataFailed(int id, Throwable error, String result) {
    dismissLoading();
    showToast(ResponseUtil.getErrorMessage(result));
  }
}
