/*
 * List adapter over a caller-owned list of scan results. getView fills one recycled row per device
 * and reports taps by position to onConfigClick, so the caller looks the device up through
 * getItem. The list is kept by reference, never copied, so changes to it show after
 * notifyDataSetChanged.
 */
package com.talvefen.indelb.freezer.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.talvefen.indelb.general.R;

import java.util.List;

/**
 * The devices a scan found: name and address; a tap picks the device.
 */
public class BleDeviceAdapter<T extends BleDevice> extends BaseAdapter {

    private final List<T> devices;
    private final OnDeviceClickListener listener;

    public BleDeviceAdapter(List<T> devices, OnDeviceClickListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public T getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list view has none to reuse; it is inflated against
        // the parent for layout params but not attached, because the list view adds it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_device, parent, false);
        }
        T device = getItem(position);
        ((TextView) convertView.findViewById(R.id.deviceName)).setText(device.a());
        ((TextView) convertView.findViewById(R.id.deviceAddress)).setText(device.b());
        // A fresh listener is set on each bind, so a recycled row reports its current position,
        // not the one it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfigClick(position);
            }
        });
        return convertView;
    }

    public interface OnDeviceClickListener {
        void onConfigClick(int position);
    }
}
