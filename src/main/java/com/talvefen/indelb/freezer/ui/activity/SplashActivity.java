/*
 * Shows the splash picture and title, then after a fixed delay moves to MainActivity_ and closes
 * itself.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.general.R;

/**
 * The launcher: shows the vendor's splash picture and title, then SplashRunnable enters the app.
 */
public class SplashActivity extends Activity {

    /**
     * In milliseconds, as postDelayed expects, so the splash stays for 1.5 seconds.
     */
    private static final long SPLASH_DELAY = 1500;

    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((ImageView) findViewById(R.id.splashImage)).setImageResource(AppUtil.getSplashRes());
        ((TextView) findViewById(R.id.splashTitle)).setText(AppUtil.getTitleRes());
        handler.postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    void enterApp() {
        MainActivity_.intent(this).start();
        // Finishing here means going back from MainActivity_ does not return to the splash.
        finish();
    }
}
