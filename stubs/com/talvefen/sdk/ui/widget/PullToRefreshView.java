package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SDK stand-in: the pull-down-to-refresh container layouts use (an AbPullToRefreshView).
 */
public class PullToRefreshView extends AbPullToRefreshView {

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
