/*
 * Collects a feedback text and a contact (an email address or a mobile number), validates both,
 * and sends them through ToolAPIHelper, with this activity registered as the helper's ApiListener.
 * setupViews creates and registers the helper once the views are bound, and btn_submit runs the
 * validation and the request. The OnFetchData callbacks dismiss loading and then either finish the
 * screen or toast the server's error. typeButton's tag holds a boolean, read back through
 * toString, that feedbackButton flips and validateAndSubmit uses to choose the request type.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvefen.indelb.freezer.util.InputValidator;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.base.ToolAPIHelper;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.volley.ApiListener;

public class FeedBackActivity extends BaseActivity implements View.OnFocusChangeListener, ApiListener{
    EditText contentEdit, contactEdit;
    Button typeButton;

    private ToolAPIHelper apiHelper;

    private boolean submitted = false;

    void setupViews() {
        setHeaderTitle(R.string.menu_item_feedback_text);

        apiHelper = new ToolAPIHelper(this);
        // Results reach this activity only through this listener, so it must be registered before
        // any submit; onDestroy removes it.
        apiHelper.registerAPIListener(this);
        
        // Only contactEdit gets the focus listener in the shown code, so onFocusChange receives
        // that EditText.
        contactEdit.setOnFocusChangeListener(this);
    }

    void btn_submit() {
        validateAndSubmit();
    }

    void feedbackButton() {
        // Boolean.valueOf reads any text other than "true" (ignoring case) as false. For example,
        // tag false becomes true and the label switches to feedback_type_1.
        boolean isSuggestion = Boolean.valueOf(typeButton.getTag().toString());
        typeButton.setTag(!isSuggestion);
        typeButton.setText(!isSuggestion ? R.string.feedback_type_1 : R.string.feedback_type_2);
    }

    private void validateAndSubmit() {
    	
        String suggestion = contentEdit.getText().toString();
        String contact = contactEdit.getText().toString();

        // The checks run in this order and stop at the first failure. For example, empty content
        // with a malformed contact shows only the content message.
        if (TextUtils.isEmpty(suggestion)) {
            showToast(R.string.feedback_content_can_not_be_null);
            return;
        } 

        if (TextUtils.isEmpty(contact)) {
            showToast(R.string.feedback_contact_can_not_be_null);   
            return;
        } 
        
        if(!InputValidator.isEmail(contact) && !InputValidator.isMobile(contact)){
            showToast(R.string.feedback_contact_is_error);
            return;
        }
        
        // The 140 limit counts UTF-16 chars of the raw text and is checked only after the contact
        // passes.
        if (suggestion.length() > 140) {
            showToast(R.string.feedback_content_too_long);
            return;
        }

        // Tag true gives isbug false and type "1"; tag false gives isbug true and type "2".
        boolean isbug = !Boolean.valueOf(typeButton.getTag().toString());

        // the contact goes into the second or third slot depending on its format
        if(InputValidator.isEmail(contact)){
            apiHelper.addSuggestion(isbug ? "2":"1", null, contact, suggestion);
        }else{
            apiHelper.addSuggestion(isbug ? "2":"1", contact, null, suggestion);
        }
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The cast holds because only the EditText registered in setupViews uses this listener.
		EditText et = (EditText) v;
        if (hasFocus) {
            et.setHintTextColor(getResources().getColor(R.color.blue));
            et.setBackgroundResource(R.drawable.input_bg_press);
        } else {
        	et.setHintTextColor(getResources().getColor(R.color.light_gray));
            et.setBackgroundResource(R.drawable.app_input_bg_normal);
        }
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in setupViews so the helper stops calling back into the
        // destroyed activity.
        apiHelper.unRegisterAPIListener(this);
    }
    
    @Override
    public void OnFetchDataSuccess(int respondCode, int requestCode, String response) {
        dismissLoading();

        submitted = true;

        // Any other code only dismisses loading and keeps the screen open with no message.
        switch (respondCode) {
            case 2602: { // suggestion submitted
                 showToast(R.string.feedback_content_submit_success);
                 finish();
                 break;
            }
        }
    }

    @Override
    public void OnFetchDataFailed(int respondCode, Throwable error, String response) {
        dismissLoading();

        submitted = true;

        // The toast shows whatever error message ResponseUtil takes from the response.
        String errorMessage = ResponseUtil.getErrorMessage(response);
        ToastUtil.showText(getApplicationContext(), errorMessage);
    }
}
