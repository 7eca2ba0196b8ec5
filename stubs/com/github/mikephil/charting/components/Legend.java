package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's legend; only its shown flag is set. */
public class Legend extends ComponentBase {
}
