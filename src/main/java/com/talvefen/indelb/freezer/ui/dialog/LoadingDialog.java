/*
 * Shows a progress dialog whose content is a custom layout with a text line and a frame-animated
 * icon. The constructor only stores the message and background resource. onCreate inflates the
 * layout, then setupAnimation applies the drawable, starts it and writes the stored message.
 * Tapping outside the dialog cancels it.
 */
package com.talvefen.indelb.freezer.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.indelb.general.R;

public class LoadingDialog extends ProgressDialog {

    private int progress = 0;
    private TextView loadingText;
    private ImageView loadingIcon;
    private String title;
    private String message;
    private Context context;
    AnimationDrawable frameAnimation;

    private int backgroundRes;

    public LoadingDialog(Context context, String message, int backgroundRes) {
        super(context);
        this.context = context;
        this.message = message;
        this.backgroundRes = backgroundRes;

        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupAnimation();

    }

    private void setupAnimation() {
        // The resource must be an animation-list drawable, because the background is cast to
        // AnimationDrawable on the next line.
        loadingIcon.setBackgroundResource(backgroundRes);
        frameAnimation =(AnimationDrawable) loadingIcon.getBackground();

        // Starting is posted to the icon's message queue so that it runs after the view is
        // attached to the window.
        loadingIcon.post(new Runnable() {

            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        loadingText.setText(message);
        
    }

    /**
     * loadingText is assigned only in onCreate, so this needs the dialog to have been created
     * first.
     */
    public void setMessage(String msg) {
        loadingText.setText(msg);
    }

    private void initViews() {
        setContentView(R.layout.wait_progress_dialog);
        loadingText = findViewById(R.id.loadingTv);
        loadingIcon = findViewById(R.id.loadingIv);
    }


}
