/*
 * Plain array adapter on the platform's simple spinner row; each string is shown as it is.
 */
package com.talvefen.indelb.freezer.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The Wi-Fi names to pick from in the config screen's spinner.
 */
public class SsidSpinnerAdapter extends ArrayAdapter<String> {

    public SsidSpinnerAdapter(Context context, String[] ssids) {
        super(context, android.R.layout.simple_spinner_item, ssids);
    }
}
