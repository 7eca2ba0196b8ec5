package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SDK stand-in: a pull-down-to-refresh container (androidx SwipeRefreshLayout around one list).
 * Pulling down reports to the header listener; finishRefresh ends the refresh. Loading more at
 * the bottom is not offered, so setPullLoadEnable only keeps its value.
 */
public class AbPullToRefreshView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    private OnHeaderRefreshListener headerRefreshListener;
    private boolean pullLoadEnable;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerRefreshListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh(this);
        }
    }
}
