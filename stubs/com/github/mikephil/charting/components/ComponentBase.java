package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart part base: stores whether the part is shown. */
public class ComponentBase {

    private boolean enabled = true;

    public void e(boolean enabled) {
        this.enabled = enabled;
    }
}
