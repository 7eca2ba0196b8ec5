/*
 * Device screen for a socket device passed in the fragment arguments. onCreate reads that device,
 * registers with its own view notifier and records the page name. After the view is created,
 * onViewChanged creates the agents, logs and binds the push service. Callers build it with
 * withSocketDevice, which stores the device under SOCKET_DEVICE_KEY for readSocketDevice to read
 * back.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvefen.indelb.freezer.bean.SocketDevice;

public final class SocketDeviceFragment extends DeviceFragment implements
    org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private View rootView;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static registration in init_ goes to whichever notifier is current, so viewHelper is
    // installed first and the previous notifier is put back afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
    return rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // There is no layout of its own, so the view is whatever the superclass returns.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Runs before super.onCreate, so device is already set from the arguments when
    // DeviceFragment's own onCreate runs.
    readSocketDevice();
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Sets pageName, under which SdkServiceConnection registers the push listener. It is set here
    // in onCreate, before bindPushService runs in onViewChanged.
    logInjected();
  }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
              super.onViewCreated(view, savedInstanceState);
              viewHelper.notifyViewChanged(this);
            }



  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
            // Agents are created anew on each view creation, before the push service is bound.
            initAgents();
            logAfterViews();
            bindPushService();
  }

  public static SocketDeviceFragmentBuilder newBuilder() {
    return new SocketDeviceFragmentBuilder();
  }

  private void readSocketDevice() {
                Bundle args = getArguments();
                // If there are no arguments, or no entry under the key, device keeps its current
                // value. An entry of another Serializable type throws ClassCastException at the
                // cast.
                if (null != args && args.containsKey(SOCKET_DEVICE_KEY)) {
                  this.device = (SocketDevice) args.getSerializable(SOCKET_DEVICE_KEY);
                }
  }

  public static class SocketDeviceFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<SocketDeviceFragmentBuilder, DeviceFragment> {

    @Override
    public DeviceFragment build() {
      SocketDeviceFragment socketDeviceFragment_ = new SocketDeviceFragment();
      socketDeviceFragment_.setArguments(args);
      return socketDeviceFragment_;
    }

    public SocketDeviceFragmentBuilder withSocketDevice(SocketDevice socketDevice) {
      // Stores the device under the key that readSocketDevice reads. A null device is stored as
      // well and is read back as null.
      args.putSerializable(SOCKET_DEVICE_KEY, socketDevice);
      return this;
    }
  }

                public static final String SOCKET_DEVICE_KEY = "mSocketDevice";
}
