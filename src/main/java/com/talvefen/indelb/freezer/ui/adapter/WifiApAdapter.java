/*
 * Array adapter over scan results on the platform's one-line row; getView lets the superclass
 * recycle and fill the row, then replaces its text with the SSID.
 */
package com.talvefen.indelb.freezer.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The access points found by a Wi-Fi scan, one row with the SSID each.
 */
public class WifiApAdapter extends ArrayAdapter<ScanResult> {

    public WifiApAdapter(Context context, List<ScanResult> scanResults) {
        super(context, android.R.layout.simple_list_item_1, scanResults);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout is a single TextView, so the cast holds; without the next line, the text
        // would be the ScanResult's toString.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).SSID);
        return view;
    }
}
