/*
 * Base for the app's fragments. It holds the SDK agents and clients that subclasses call, a page
 * name used as a log prefix and a lazily built loading dialog. It also offers toast helpers bound
 * to the hosting activity.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.ui.dialog.LoadingDialog;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.api.v2.network.NetworkClient;
import com.talvefen.sdk.core.client.impl.SdkClient;
import com.talvefen.sdk.util.LogUtil;

public class BaseFragment extends Fragment {

  /**
   * Each call builds new UserAgent and DeviceAgent objects but takes NetworkClient and SdkClient
   * from getInstance. The fields stay null until this runs, so calls such as registering an API
   * listener must come after it.
   */
  public void initAgents() {
    userAgent = new UserAgent(getActivity());
    networkClient = NetworkClient.getInstance(getActivity());
    sdkClient = SdkClient.getInstance(getActivity());
    deviceAgent = new DeviceAgent(getActivity());
  }

  DeviceAgent deviceAgent;
  NetworkClient networkClient;
  UserAgent userAgent;
  SdkClient sdkClient;

  String pageName;

  public void logInjected() {
    // The name comes from the runtime class, so in a SocketDeviceFragment it is
    // "SocketDeviceFragment". If this has not run, logAfterViews prints "null after views".
    pageName = getClass().getSimpleName();
    LogUtil.debug(pageName + " after inject");
  }

  void showToast(String msg) {
    ToastUtil.showText(getActivity(), msg);
  }

  void showToastById(int resId) {
    ToastUtil.showResToast(getActivity(), resId);
  }

  public void logAfterViews() {
    LogUtil.info(pageName + " after views");
  }

  LoadingDialog loadingDialog;

  public void showLoading(String msg) {
    // The dialog is created once and then reused, so the message from the first call stays shown
    // and later msg values never reach the dialog.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(getActivity(), msg, R.anim.frame);
    }
    loadingDialog.show();
  }

  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

}
