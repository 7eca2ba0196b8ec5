/*
 * Drives sign-in by phone number with an area code, by email, or through third-party accounts. The
 * username and password checks decide whether UserAgent is called. The view fields are filled by a
 * subclass before initViews runs, and onActivityResult brings back the results of the country
 * picker, registration and third-party login. A successful login saves the Account through
 * SessionUtil, with a remember flag stored as the string "true" or "false", and opens
 * MainActivity_. When AppUtil.isEnabled() is false, a top banner is fetched through IndelAgent and
 * the first matching image is shown.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.talvefen.indelb.freezer.api.IndelAgent;
import com.talvefen.indelb.freezer.api.IndelApi;
import com.talvefen.indelb.freezer.bean.AdPicListBean;
import com.talvefen.indelb.freezer.constant.RequestCodes;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.freezer.util.InputValidator;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.util.ArrayList;
import java.util.List;

import mdb.chosecountry.country.CountryActivity;

public class LoginActivity extends BaseActivity implements LoginCallback, ApiListener {

  TextView forgetText;
  CheckBox rememberCheck;
  ImageView topImage;
  TextView homePageText;
  TextView privacyText;
  TextView agreementText;
  CheckBox privacyCheck;
  IndelAgent agent;
  /**
   * Holds the credentials of the login request in flight, so onLoginSuccess can save them and
   * onLoginFailed can clear them.
   */
  private String username;
  private String password;

  TextView areaCodeText;
  TextView qqLoginText;
  TextView weiboLoginText;

  EditText usernameEdit;
  EditText passwordEdit;

  /**
   * Either PHONE_MODE or EMAIL_MODE. It starts as phone and is changed only through setLoginMode.
   */
  int loginMode = 1;
  private static final int PHONE_MODE = 1;
  private static final int EMAIL_MODE = 2;

  private List<String> adPicUrls;

  void initViews() {
    // The list is created before the ad request is sent, because OnFetchDataSuccess appends to it.
    adPicUrls = new ArrayList<>();
    if (AppUtil.isEnabled()) {
      homePageText.setVisibility(View.GONE);
    } else {
      homePageText.setVisibility(View.VISIBLE);
    }

    agent = new IndelAgent(this);
    agent.registerAPIListener(this);

    passwordEdit.setTypeface(Typeface.DEFAULT);
    passwordEdit.setTransformationMethod(new PasswordTransformationMethod());

    // The area code view's tag holds the dialing code that getAreaCode reads, and its text holds
    // the name shown for that code.
    areaCodeText.setTag(SessionUtil.getSavedAreaCode(this));
    areaCodeText.setText(AppUtil.lookupCountryCode(this, areaCodeText.getTag().toString()));

    // Only the exact string "true" checks the box, which matches what onLoginSuccess writes.
    rememberCheck.setChecked("true".equals(SessionUtil.getAccount(this).getSavePasswd()));

    userAgent = new UserAgent(this);

    // This must come after the area code tag is set, because the phone or email decision reads
    // getAreaCode.
    fillSavedAccount();

    AndroidUtil.initActivity(this);
    if (!AppUtil.isEnabled()) {
      // The banner arrives later in OnFetchDataSuccess under IndelApi.ADVERTISEMENT_CODE.
      agent.requestTopAdPics(IndelApi.ADVERTISEMENT_CODE, "2");
      topImage.setVisibility(View.VISIBLE);
    } else {
      topImage.setVisibility(View.GONE);
    }
  }

  void handleClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.areaCodeTV:
        intent = new Intent();
        intent.setClass(this, CountryActivity.class);
        // The picked country comes back in onActivityResult under REQUEST_COUNTRY.
        startActivityForResult(intent, RequestCodes.REQUEST_COUNTRY);
        break;
      case R.id.tv_privacy:
        intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("isPrivcy", true);
        startActivity(intent);
        break;
      case R.id.tv_agreement:
        intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("isPrivcy", false);
        startActivity(intent);
        break;
      case R.id.btn_login_phone_or_email:
        loginByMode();
        break;
      case R.id.btn_new_user:
        RegisterChooseActivity_.intent(LoginActivity.this).startForResult(RequestCodes.REQUEST_REGISTER);
        break;
      case R.id.forgetTV:
        ForgetChooseActivity_.builder(LoginActivity.this).start();
        break;

      default:
        break;
    }
  }

  void handleLoginClick(View v) {
    Intent intent;
    switch (v.getId()) {

      case R.id.loginQQ:
        // The loading dialog is shown before the SDK call, and LoginActivityCallback receives the
        // outcome.
        showLoading(getString(R.string.app_loading));
        userAgent.loginQQ(this, new LoginActivityCallback(this));
        break;
      case R.id.loginWeibo:
        intent = new Intent();
        intent.setClass(this, AppWeiboAuthActivity.class);
        // On RESULT_OK, the tokens returned here are passed to LoginOrRegister3PActivity_.
        startActivityForResult(intent, RequestCodes.REQUEST_WEIBO_LOGIN);
        break;

      default:
        break;
    }
  }

  private void loginByMode() {
    // Any value other than the two mode constants does nothing.
    switch (loginMode) {
      case PHONE_MODE:
        loginWithPhone();
        break;
      case EMAIL_MODE:
        loginWithEmail();
        break;
      default:
        break;
    }
  }

  private void setLoginMode(int loginMode) {
    this.loginMode = loginMode;
    if (loginMode == EMAIL_MODE) {
      // Email login sends no area code, so its selector is hidden.
      areaCodeText.setVisibility(View.GONE);
    } else {
      areaCodeText.setVisibility(View.VISIBLE);
    }
  }

  private String getAreaCode() {
    // When no code has been chosen or saved, this falls back to "+86".
    return areaCodeText.getTag() == null ? "+86" : areaCodeText.getTag().toString();
  }

  private void fillSavedAccount() {
    Account account = SessionUtil.getAccount(this);
    String name = account.getUserName();
    if (name != null) {
      // The saved name picks the mode, checked against the area code that is current at that
      // moment.
      setLoginMode(InputValidator.isPhoneNumber(getAreaCode(), name) ? PHONE_MODE : EMAIL_MODE);

      usernameEdit.setText(name);
      usernameEdit.setSelection(name.length());

      passwordEdit.setText(account.getPasswd());
      // The cursor goes to the end of the password, or to 0 when there is none.
      passwordEdit.setSelection(TextUtils.isEmpty(account.getPasswd()) ? 0 : account.getPasswd().length());
    }
  }

  private boolean loginWithPhone() {
    username = usernameEdit.getText().toString();
    password = passwordEdit.getText().toString();

    // The checks run in a set order: empty username, empty password, phone format, then privacy
    // consent. Only the first failure is shown as a toast.
    if (username == null || username.equals("")) {
      showToast(R.string.username_null);
      return false;
    }

    if (password == null || password.equals("")) {
      showToast(R.string.password_null);
      return false;
    }

    if (!InputValidator.isPhoneNumber(getAreaCode(), username)) {
      showToast(R.string.mobile_number_not_correct);
      return false;
    }

    if (!privacyCheck.isChecked()) {
      showToast(R.string.tip_read);
      return false;
    }

    showLoading(getString(R.string.app_loading));
    // The phone path sends the area code along. The email path below has no format check and no
    // area code.
    userAgent.login(username, getAreaCode(), password, this);
    return true;
  }

  private boolean loginWithEmail() {
    username = usernameEdit.getText().toString();
    password = passwordEdit.getText().toString();

    if (TextUtils.isEmpty(username)) {
      showToast(R.string.username_null);
      return false;
    }

    if (TextUtils.isEmpty(password)) {
      showToast(R.string.password_null);
      return false;
    }

    if (!privacyCheck.isChecked()) {
      showToast(R.string.tip_read);
      return false;
    }

    showLoading(getString(R.string.app_loading));
    userAgent.login(username, password, this);
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case RequestCodes.REQUEST_REGISTER:
        if (resultCode == RESULT_OK) {
          Bundle b = data.getExtras();
          String registeredPassword = b.getString("login_password");
          String registeredName = b.getString("login_user_name");
          // The phone check uses the current area code. In the phone branch the saved area code is
          // then restored, which replaces any code picked earlier.
          if (InputValidator.isPhoneNumber(getAreaCode(), registeredName)) {
            setLoginMode(PHONE_MODE);
            areaCodeText.setTag(SessionUtil.getSavedAreaCode(this));
            areaCodeText.setText(AppUtil.lookupCountryCode(this, areaCodeText.getTag().toString()));

            usernameEdit.setText(registeredName);
            usernameEdit.setSelection(TextUtils.isEmpty(registeredName) ? 0 : registeredName.length());

            passwordEdit.setText(registeredPassword);

          } else {
            setLoginMode(EMAIL_MODE);

            usernameEdit.setText(registeredName);
            passwordEdit.setText(registeredPassword);
          }
        }

        break;
      case RequestCodes.REQUEST_COUNTRY:
        if (resultCode == RESULT_OK) {
          Bundle bundle = data.getExtras();
          String countryNumber = bundle.getString("countryNumber");
          String countryName = bundle.getString("countryName");

          areaCodeText.setText(countryName);
          // The tag is set to the code and the text to the country name, the same pairing as in
          // initViews.
          areaCodeText.setTag(countryNumber);
        }
        break;
      case RequestCodes.REQUEST_WEIBO_LOGIN:
        if (resultCode == RESULT_OK) {
          // The open id, token and registered flag are passed on. Success comes back as
          // REQUEST_THIRD_PARTY_LOGIN.
          LoginOrRegister3PActivity_.intentBuilder(LoginActivity.this).setThirdPartyId(3).setAccessToken(data.getStringExtra("accessToken")).setOpenId(data.getStringExtra("openId")).setRegistered( data.getBooleanExtra("registered", false)).startForResult(RequestCodes.REQUEST_THIRD_PARTY_LOGIN);
        } else {
          showToast(R.string.p3_login_fail);
        }
        break;
      case RequestCodes.REQUEST_THIRD_PARTY_LOGIN:
        if (resultCode == RESULT_OK) {
          // The third-party screen only reports RESULT_OK after it has saved the account, so the
          // login screen can simply be closed.
          MainActivity_.intent(LoginActivity.this).start();
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoginSuccess(String token, String tokenSecret, String uid) {
    dismissLoading();

    // The remember flag is written as a string, because initViews compares it with "true".
    Account account = new Account(username, password, uid, token, tokenSecret, rememberCheck.isChecked() ? "true" : "false");

    SessionUtil.saveAccount(this, account);
    SdkLog.setUserId(uid);
    MainActivity_.intent(LoginActivity.this).start();
    finish();
  }

  @Override
  public void onLoginFailed(String errorJson) {
    LogUtil.log("PPPP==" + errorJson);
    username = null;
    password = null;
    dismissLoading();
    // The error code is parsed twice. 30111 and -1 each get their own toast, and every other code
    // shows the wrong-credentials message.
    if (ResponseUtil.getErrorCode(errorJson) == 30111) {
      showToast(R.string.email_has_not_active);
    } else if (ResponseUtil.getErrorCode(errorJson) == -1) {
      showToast(R.string.network_error);
    } else {
      showToast(R.string.username_or_password_error);
    }
  }

  private long lastBackTime = 0;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Press to exit: the first press only shows a toast and records the time. For example,
      // presses at t=10000 and t=11500 are 1500 ms apart, which is within 2000, so the second
      // press finishes the activity. Because lastBackTime starts at 0, the first press never
      // exits.
      if (System.currentTimeMillis() - lastBackTime > 2000) {
        showToast(R.string.twice_click_to_exit);
        lastBackTime = System.currentTimeMillis();
      } else {
        finish();
      }
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  public void refreshLoginMode() {
    // Whitespace is trimmed. Text that InputValidator does not accept as a phone number switches
    // to email mode and hides the area code.
    if (InputValidator.isPhoneNumber(getAreaCode(), usernameEdit.getText().toString().trim())) {
      setLoginMode(PHONE_MODE);
    } else {
      setLoginMode(EMAIL_MODE);
    }
  }

  @Override
  public void OnFetchDataSuccess(int id, int retCode, String result) {
    if (id == IndelApi.ADVERTISEMENT_CODE) {
      if (!TextUtils.isEmpty(result) && result != "") {

        // Backslashes are removed before the result is taken out and parsed into AdPicListBean
        // objects.
        List<AdPicListBean> adList = JSONArray.parseArray(ResponseUtil.getResult(result.replaceAll("\\\\","")), AdPicListBean.class);
        if (adList == null || adList.size() == 0) {
          return;
        }
        for (AdPicListBean bean : adList) {
          // Only ads whose company_id equals the SDK's company id are kept.
          if (bean.getCompany_id().equals(SdkLog.getCompanyId(getApplicationContext()))) {
            LogUtil.log("#tag_get_ad#  " + bean.getImage_url());
            // adPicUrls is never cleared, so repeated responses add to it, and loadTopAd always
            // shows the first URL.
            adPicUrls.add(bean.getImage_url());
          }
        }
        if (adPicUrls.size() <= 0) {
          return;
        }
        loadTopAd();
      }
    }
  }

  private void loadTopAd() {
    // The apptop drawable is used while loading, on error and for a null URL.
    com.bumptech.glide.Glide.with(getApplicationContext()).load(adPicUrls.get(0)).placeholder(R.drawable.apptop).error(R.drawable.apptop).fallback(R.drawable.apptop).into(topImage);
  }

  @Override
  public void OnFetchDataFailed(int id, Throwable error, String result) {
    // A toast is shown for any request id, including the banner request.
    showToast(ResponseUtil.getErrorMessage(result));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The listener registered in initViews is removed here.
    agent.unRegisterAPIListener(this);
  }
}
