/*
 * Base fragment that listens for device events and binds to the SDK push service. bindPushService
 * registers with the DeviceManager from getInstance and then binds. onDestroy undoes both steps,
 * and message events are handed to FragmentCommandTask on the UI thread. The other listener
 * callbacks and handleCommand do nothing here, so any behaviour for them comes from overriding
 * them.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.device.DeviceManager;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.IServiceCallback;
import com.talvefen.sdk.service.ISdkService;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.volley.ApiListener;

public class DeviceFragment extends BaseFragment implements DeviceManager.DeviceListener,
        ApiListener {

    ISdkService pushService;

    SocketDevice device;

    DeviceManager deviceManager;

    /**
     * No-op hook for hardware commands.
     */
    public void handleCommand(HardwareCmd cmd) {}

    IServiceCallback pushListener = new StatusCallback(this);

    ServiceConnection serviceConnection = new SdkServiceConnection(this);

    /**
     * An empty view, so that the views-created callbacks of the generated subclass run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    void bindPushService() {
        // bindPushService must run before onDestroy, because onDestroy calls unregisterListener on
        // deviceManager without a null check.
        deviceManager = DeviceManager.getInstance(getActivity());
        deviceManager.registerListener(this);

        // 开始执行绑定push service service
        Intent intent = new Intent(getActivity(), PushService.class);
        intent.setAction("com.talvefen.sdk.push.listen");
        // BIND_AUTO_CREATE starts the service if it is not running. The bound interface then
        // arrives asynchronously through serviceConnection.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    public void onDestroy() {
        // The callback is unregistered only once pushService has been set; the binding is
        // released even if the connection never completed.
        deviceManager.unregisterListener(this);
         if (pushService != null) {
            try {
                pushService.unregisterCallback(pageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
         }
        // unbindService expects serviceConnection to have been bound by bindPushService.
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onDeviceEvent(int device, int event, String data) {
        // Only EVENT_MESSAGE is handled. Its data is run through FragmentCommandTask on the UI
        // thread.
        if (event == DeviceManager.EVENT_MESSAGE) {
            getActivity().runOnUiThread(new FragmentCommandTask(this, data));
        }

    }

    @Override
    public void onStatusChanged(int interfaceType, int status, String message) {
    }

    @Override
    public void OnFetchDataSuccess(int id, int tag, String json) {
    }

    @Override
    public void OnFetchDataFailed(int id, Throwable err, String json) {
    }


}
