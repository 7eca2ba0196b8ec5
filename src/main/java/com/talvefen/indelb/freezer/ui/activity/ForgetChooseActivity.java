/*
 * Lays out the forget flow as tabs, one fragment per method (phone reset or email), with the
 * methods chosen from the vendor and the device language. setupTabs runs once the views are bound.
 * It picks the methods, hides the tab bar and removes the content margin when only one method
 * remains, and adds one indicator per method. A fragment registers a CountryPickListener through
 * setListener, and onActivityResult hands it the country from a REQUEST_COUNTRY result.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.indelb.freezer.constant.RequestCodes;
import com.talvefen.indelb.freezer.ui.fragment.PhoneFormFragment;
import com.talvefen.indelb.freezer.ui.fragment.ForgetEmailFragment;
import com.talvefen.indelb.freezer.ui.fragment.PhoneResetFragment;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;
import com.talvefen.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

public class ForgetChooseActivity extends BaseActivity {

    AppFragmentTabHost tabhost;
    FrameLayout realtabcontent;

    public void setupTabs() {
        LogUtil.d("after views");

        setHeaderTitle(R.string.title_bar_text_forget);

        inflater = LayoutInflater.from(this);

        // realtabcontent is the container the tab host places each method's fragment in.
        tabhost.setup(this, getFragmentManager(), R.id.realtabcontent);
        tabhost.getTabWidget().setDividerDrawable(null);
        
        // phone reset is offered only in Chinese; IndelB offers nothing else there
        ForgetMethod[] forgetMethods;
        if (AppUtil.getVendor() == AppUtil.Vendor.IndelB && language.equals("zh")) { 
            forgetMethods = new ForgetMethod[] {
                     ForgetMethod.Phone
            };
        } else if (language.equals("zh")) {
        	forgetMethods = new ForgetMethod[] {
                    ForgetMethod.Phone,
                    ForgetMethod.Email           
			};
		} else {
			forgetMethods = new ForgetMethod[] {
					ForgetMethod.Email
            };
		}

        tabhost.setVisibility(forgetMethods.length > 1 ? View.VISIBLE : View.GONE);
        
        int margin = 0;
        // For example, "zh" on a non-IndelB vendor gives Phone and Email, so the bar shows and the
        // content is pushed down by the tab height. "en" gives Email alone, so the bar is hidden
        // and the margin is 0.
        if(forgetMethods.length > 1){
        	tabhost.setVisibility(View.VISIBLE);
        	margin = (int)getResources().getDimension(R.dimen.tabhostHeightResgit);
        }else{
        	tabhost.setVisibility(View.GONE);
        }
        
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)realtabcontent.getLayoutParams();
    	rlp.topMargin = margin;
    	realtabcontent.setLayoutParams(rlp);
    	
        int n = forgetMethods.length;

        final ArrayList<TextView> textViews = new ArrayList<TextView>();

        for (int i = 0; i < n; i++) {
            View tabIndicator = inflater.inflate(R.layout.item_tab, null);
            TextView tv = tabIndicator.findViewById(R.id.radio_btn);
            textViews.add(tv);
            tv.setText(forgetMethods[i].titleRes);
            // Every indicator starts disabled, and only the first is enabled after the loop; the
            // tab-change listener gets the same list.
            tv.setEnabled(false);
            // Each tab's tag is its index as text: "0", "1", and so on.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(String.valueOf(i)).setIndicator(tabIndicator);
            tabhost.addTab(tabSpec, forgetMethods[i].fragmentClass, null);
        }

        tabhost.setOnTabChangedListener(new ForgetChooseTabChangeListener(
                this, textViews));

        textViews.get(0).setEnabled(true);
    }

    /**
     * Pairs each method's tab title with the fragment class the tab host instantiates for that
     * tab.
     */
    enum ForgetMethod {
        Phone(R.string.forget_by_phone, PhoneResetFragment.class),
        Email(R.string.forget_by_email, ForgetEmailFragment.class);

        Class fragmentClass;
        int titleRes;

        ForgetMethod(int titleRes, Class fragmentClass) {
            this.titleRes = titleRes;
            this.fragmentClass = fragmentClass;
        }
    }

    private LayoutInflater inflater;

    /**
     * Must be set before a country result arrives, because onActivityResult calls it directly.
     */
    PhoneFormFragment.CountryPickListener listener;

    public void setListener(PhoneFormFragment.CountryPickListener listener) {
        this.listener = listener;
    }
    
    /**
     * Read once when the instance is built, so setupTabs uses the locale at creation; later locale
     * changes do not alter it.
     */
    String language = Locale.getDefault().getLanguage();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// result of the country picker
    	if (requestCode == RequestCodes.REQUEST_COUNTRY && resultCode == RESULT_OK) {
    		// Expects the picker's extras to hold countryName and countryNumber; the number is
    		// passed to the listener first.
    		Bundle bundle = data.getExtras();
    		String name = bundle.getString("countryName");
    		String code = bundle.getString("countryNumber");
    		listener.onCountryPicked(code,name);
    		LogUtil.i("Register-----" + code);
    	}
        // super runs for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
