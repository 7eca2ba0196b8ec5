/*
 * Shows either the user agreement or the privacy policy, choosing both the title and the body text
 * from one boolean intent extra, with a back button wired to PrivacyFinishListener.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvefen.indelb.general.R;

public class PrivacyActivity extends Activity {
    private ImageButton backButton;

    private TextView titleText;

    private RelativeLayout titleContainer;

    private TextView contentText;

    /**
     * False for user term content 阅读协议
     * true for policy term content 阅读政策
     */
    private boolean privacyMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        init();
    }

    private void init() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // The key is spelled "isPrivcy", and senders must use exactly that spelling; a missing
            // extra or a null intent keeps the agreement.
            privacyMode = mIntent.getBooleanExtra("isPrivcy", false);
        }
        titleContainer = (RelativeLayout) findViewById(R.id.titleContent);
        titleText = (TextView) findViewById(R.id.header_title);
        // The title here and the body below come from the same flag, so they always match.
        titleText.setText(getString(privacyMode ? R.string.policy : R.string.agreement));
        backButton = (ImageButton) findViewById(R.id.left);
        // Made visible explicitly rather than relying on the layout's default visibility.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new PrivacyFinishListener(this));
        contentText = (TextView) findViewById(R.id.tv_privacy_content);
        contentText.setText(getString(privacyMode ? R.string.content_privacy : R.string.content_agreement));
    }
}
