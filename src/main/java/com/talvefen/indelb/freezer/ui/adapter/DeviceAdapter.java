/*
 * List adapter for saved devices that overlays scan results. addFoundDevice records an address and
 * redraws, and getView marks each row found or not by looking its address up in that set. Taps on
 * a row and on its delete button are reported by position to the optional OnDeviceActionListener.
 * With no listener set, both taps are ignored.
 */
package com.talvefen.indelb.freezer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.general.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The saved devices: name, address and whether the last scan found it; a tap opens the device,
 * the delete button asks to remove it.
 */
public class DeviceAdapter extends BaseAdapter {

    private final Context context;
    private final List<DeviceInfo> devices;
    /**
     * Addresses seen since the last clearFoundDevices; because it is a set, reporting the same
     * device twice changes nothing.
     */
    private final Set<String> foundAddresses = new HashSet<>();
    private OnDeviceActionListener listener;

    public DeviceAdapter(Context context, List<DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setOnDeviceActionListener(OnDeviceActionListener listener) {
        this.listener = listener;
    }

    public void addFoundDevice(String address) {
        foundAddresses.add(address);
        notifyDataSetChanged();
    }

    /**
     * Callers must trigger a redraw themselves for rows to drop back to not found.
     */
    public void clearFoundDevices() {
        foundAddresses.clear();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceInfo getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        }
        // When the saved name is empty, the name field shows the address, so a row never has a
        // blank title.
        DeviceInfo device = getItem(position);
        // Matching is by exact string equality, so an address must be reported in the same form it
        // is stored in.
        boolean found = foundAddresses.contains(device.getDeviceAddress());
        ((TextView) convertView.findViewById(R.id.deviceName)).setText(
                TextUtils.isEmpty(device.getDeviceName()) ? device.getDeviceAddress() : device.getDeviceName());
        ((TextView) convertView.findViewById(R.id.deviceAddress)).setText(device.getDeviceAddress());
        TextView state = convertView.findViewById(R.id.deviceState);
        state.setText(found ? R.string.device_found : R.string.device_not_found);
        state.setEnabled(found);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null) {
                    listener.onDeviceClick(position);
                }
            }
        });
        convertView.findViewById(R.id.deviceDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteDevice(position);
                }
            }
        });
        return convertView;
    }

    public interface OnDeviceActionListener {
        void onItemStateChanged(int position, boolean state);

        void onDeleteDevice(int position);

        void onDeviceClick(int position);
    }
}
