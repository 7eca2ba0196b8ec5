package com.lzy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the AlphaIndicator tab bar (no served package). Its child views are the tabs:
 * a(ViewPager) ties it to a pager, so that a tapped tab shows its page and a page change selects
 * its tab; a(int) selects a tab.
 */
public class AlphaIndicator extends LinearLayout {

    public AlphaIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(final ViewPager pager) {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position, false);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                a(position);
            }
        });
    }

    public void a(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
