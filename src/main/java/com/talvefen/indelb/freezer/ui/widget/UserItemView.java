/*
 * A TextView subclass that adds no behaviour beyond the inflating constructor.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A side-menu row: its text, clickable as a whole.
 */
public class UserItemView extends TextView {

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
