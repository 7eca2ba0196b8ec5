package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK stand-in: a TabHost whose tabs are androidx fragments, shown in the container given to
 * setup. The fragments live in the support fragment manager of the FragmentActivity the host is
 * set up with (the platform FragmentManager argument is not used). The selected tab's fragment is
 * attached, the others are detached.
 */
public class AppFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private static final class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    private final List<TabInfo> tabs = new ArrayList<>();
    private FragmentActivity activity;
    private int containerId;
    private TabInfo currentTab;
    private OnTabChangeListener onTabChangeListener;

    public AppFragmentTabHost(Context context) {
        super(context, null);
    }

    public AppFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, android.app.FragmentManager manager, int containerId) {
        ensureHierarchy(context);
        super.setup();
        this.activity = (FragmentActivity) context;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    /**
     * TabHost needs a TabWidget (android:id/tabs) and a content frame (android:id/tabcontent);
     * they are added when the layout has none.
     */
    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TabWidget tabWidget = new TabWidget(context);
            tabWidget.setId(android.R.id.tabs);
            tabWidget.setOrientation(TabWidget.HORIZONTAL);
            layout.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
            FrameLayout content = new FrameLayout(context);
            content.setId(android.R.id.tabcontent);
            layout.addView(content, new LinearLayout.LayoutParams(0, 0, 0));
        }
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(getContext());
            }
        });
        tabs.add(new TabInfo(tabSpec.getTag(), fragmentClass, args));
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentManager manager = activity.getSupportFragmentManager();
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab != null && newTab != currentTab) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                transaction.detach(currentTab.fragment);
            }
            if (newTab.fragment == null) {
                newTab.fragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(), newTab.fragmentClass.getName());
                newTab.fragment.setArguments(newTab.args);
                transaction.add(containerId, newTab.fragment, newTab.tag);
            } else {
                transaction.attach(newTab.fragment);
            }
            currentTab = newTab;
            transaction.commit();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }
}
