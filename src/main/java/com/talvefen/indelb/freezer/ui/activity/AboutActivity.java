/*
 * About screen whose help, agreement and privacy rows open other screens; the generated
 * AboutActivity_ binds the views and calls these handlers.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talvefen.indelb.general.R;

/**
 * About the app: the help page, the user agreement and the privacy policy.
 */
public class AboutActivity extends BaseActivity {

    void initViews() {
        setHeaderTitle(R.string.account_title_about);
    }

    /**
     * The agreement and privacy rows share this handler; the view tells which text to show.
     */
    void onClick(View view) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        // The flag is true only for the privacy row, so the agreement row opens PrivacyActivity
        // with false.
        intent.putExtra("isPrivcy", view.getId() == R.id.tv_privacy);
        startActivity(intent);
    }

    @Override
    void onViewClick(View view) {
        UserHelpActivity_.builder(this).start();
    }

    void onSecondaryClick(View view) {
        onBackClick();
    }
}
