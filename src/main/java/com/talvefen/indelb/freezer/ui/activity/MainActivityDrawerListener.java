/*
 * Slides the drawer layout's first child sideways as the drawer moves, so the main content follows
 * the drawer. The opened, closed and state-change callbacks do nothing.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class MainActivityDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainActivityDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerOpened(View view) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerSlide(View view, float slideOffset) {
        // Move the content along with the visible part of the drawer
        View content = this.activity.drawerLayout.getChildAt(0);
        // slideOffset runs from 0 when closed to 1 when open. A drawer 300px wide at offset 0.5
        // shifts the content by 150px.
        com.nineoldandroids.view.ViewHelper.setTranslationX(content, view.getMeasuredWidth() * slideOffset);
        // Asks for a redraw so the new offset shows on screen.
        content.invalidate();
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerStateChanged(int newState) {
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerClosed(View view) {
    }
}
