/*
 * Shared base for screens: onCreate builds the user and data agents and subscribes to account
 * changes, and onDestroy unsubscribes and closes any loading dialog. Generated subclasses fill the
 * header fields and call the hooks, and subclasses override the empty hooks and API callbacks.
 * Helpers cover the header title, toasts, one reusable loading dialog and the login screen.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvefen.indelb.freezer.api.IndelAgent;
import com.talvefen.indelb.freezer.ui.dialog.LoadingDialog;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.core.user.UserManager;
import com.talvefen.sdk.volley.ApiListener;

import java.util.Observer;

/**
 * Base of every screen. The generated subclasses bind the header views (R.id.left, R.id.right,
 * R.id.header_title, header_title2, header_title3) into the fields below and call the hooks in
 * this order: afterExtras and afterInject before the content view, then initHeader and
 * initBaseViews once the views are bound.
 */
public class BaseActivity extends FragmentActivity implements ApiListener {

    ContextHelper contextHelper;

    ImageButton leftButton;

    TextView rightText;

    TextView headerTitle;

    TextView headerTitle2;

    TextView headerTitle3;

    UserAgent userAgent;

    UserManager userManager;

    IndelAgent dataAgent;

    LoadingDialog loadingDialog;

    /**
     * Created with the instance, added in onCreate and removed in onDestroy; the same object must
     * be used for both, so it should not be replaced in between.
     */
    Observer accountObserver = new BaseActivityAccountObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agents are null until here, so hooks a subclass calls before super.onCreate, such as
        // afterExtras and afterInject, cannot use them.
        userAgent = new UserAgent(this);
        userManager = UserManager.getInstance(this);
        dataAgent = new IndelAgent(this);
        userAgent.addObserver(accountObserver);
    }

    @Override
    protected void onDestroy() {
        userAgent.deleteObserver(accountObserver);
        // Dismissing here closes a dialog that is still showing when the screen goes away.
        dismissLoading();
        super.onDestroy();
    }

    void afterExtras() {
    }

    void afterInject() {
    }

    void initHeader() {
    }

    void initBaseViews() {
    }

    void setHeaderTitle(int resId) {
        // headerTitle is null until the views are bound, so the title can only be set from the
        // view hooks or later.
        headerTitle.setText(resId);
    }

    void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }

    /**
     * The left header button; it closes the screen unless a subclass overrides it.
     */
    void onBackClick() {
        finish();
    }

    /**
     * The right header view.
     */
    void onConfirmClick(View view) {
    }

    void onViewClick(View view) {
    }

    void showToast(int resId) {
        ToastUtil.showResToast(this, resId);
    }

    void showToast(String message) {
        ToastUtil.showText(this, message);
    }

    void showLoading(String message) {
        if (loadingDialog == null) {
            // The dialog is built once with the first message and the frame animation; later calls
            // only change the message and show it again.
            loadingDialog = new LoadingDialog(this, message, R.anim.frame);
        } else {
            loadingDialog.setMessage(message);
        }
        loadingDialog.show();
    }

    void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    void startLoginActivity(Account account) {
        // The account argument is not used, so the login screen starts the same way for any
        // account.
        LoginActivity_.newBuilder(this).start();
    }

    @Override
    public void OnFetchDataSuccess(int token, int code, String result) {
    }

    @Override
    public void OnFetchDataFailed(int token, Throwable error, String result) {
    }
}
