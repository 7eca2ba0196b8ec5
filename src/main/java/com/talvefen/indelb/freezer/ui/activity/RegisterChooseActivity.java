/*
 * Registration screen that offers phone or email sign-up, or both, as fragment tabs, choosing the
 * tabs by vendor and device language. It relays country-picker results to the phone form and
 * returns the new account's credentials to its caller. setupTabs needs tabHost and contentFrame
 * already bound, and setCountryCallback must have been called before a country result arrives.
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

import com.talvefen.indelb.freezer.constant.PrefKeys;
import com.talvefen.indelb.freezer.constant.RequestCodes;
import com.talvefen.indelb.freezer.ui.fragment.PhoneFormFragment;
import com.talvefen.indelb.freezer.ui.fragment.RegisterEmailFragment;
import com.talvefen.indelb.freezer.ui.fragment.RegisterMobileFragment;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;
import com.talvefen.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

public class RegisterChooseActivity extends BaseActivity {
    AppFragmentTabHost tabHost;

    FrameLayout contentFrame;

    PhoneFormFragment.CountryPickListener countryCallback;
    private LayoutInflater inflater;

    /**
     * Read once when the instance is created, so a later locale change does not reach this field.
     * getLanguage gives the bare language code, so both zh_CN and zh_TW compare as "zh".
     */
    String language = Locale.getDefault().getLanguage();

    /**
     * Each tab pairs a label resource with the fragment class that the tab host instantiates for
     * it.
     */
    enum TabType {
        Phone(R.string.register_by_phone, RegisterMobileFragment.class),
        Email(R.string.register_by_email, RegisterEmailFragment.class);

        int labelRes;
        Class fragmentClass;

        TabType(int labelRes, Class fragmentClass) {
            this.labelRes = labelRes;
            this.fragmentClass = fragmentClass;
        }
    }

    public void setupTabs() {
        LogUtil.info("after views");

        setHeaderTitle(R.string.title_bar_text_register);

        inflater = LayoutInflater.from(this);

        // setup the app fragment tab host
        tabHost.setup(this, getFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);

        TabType[] tabTypes;
        // Examples: the IndelB vendor with language "zh" gives Phone only; another vendor with
        // "zh" gives Phone and Email; any other language gives Email only, whatever the vendor.
        if (AppUtil.getVendor() == AppUtil.Vendor.IndelB && language.equals("zh")) {
            tabTypes = new TabType[]{TabType.Phone};
        } else {
            if (language.equals("zh")) {
                tabTypes = new TabType[]{TabType.Phone, TabType.Email};
            } else {
                tabTypes = new TabType[]{TabType.Email};
            }
        }

        int tabHeight;
        // With a single tab the tab strip is hidden and the content frame moves to the top; with
        // two tabs the strip shows and the frame is pushed down by its height.
        if (tabTypes.length > 1) {
            tabHost.setVisibility(View.VISIBLE);
            tabHeight = (int) getResources().getDimension(R.dimen.tabhostHeightResgit);
        } else {
            tabHost.setVisibility(View.GONE);
            tabHeight = 0;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        lp.topMargin = tabHeight;
        contentFrame.setLayoutParams(lp);

        ArrayList<TextView> tabTextViews = new ArrayList<TextView>();

        for (int i = 0; i < tabTypes.length; i++) {
            // Tab Indicator
            View tabIndicator = inflater.inflate(R.layout.item_tab, null);
            TextView tabTextView = (TextView) tabIndicator.findViewById(R.id.radio_btn);
            tabTextViews.add(tabTextView);
            tabTextView.setText(tabTypes[i].labelRes);
            tabTextView.setEnabled(false);

            // Tab tags are the index as a string, "0" or "1", in the order of tabTypes.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i)).setIndicator(tabIndicator);
            tabHost.addTab(tabSpec, tabTypes[i].fragmentClass, null);
        }

        tabHost.setOnTabChangedListener(new TabChangeListener(this, tabTextViews));
        // Only the first label starts enabled; TabChangeListener receives the same list of labels.
        tabTextViews.get(0).setEnabled(true);
    }

    public void setCountryCallback(PhoneFormFragment.CountryPickListener cb) {
        this.countryCallback = cb;
    }

    /**
     * Hands the registered account back to LoginActivity (request 1) and closes.
     */
    public void onRegistered(String userName, String password) {
        Intent data = new Intent();
        data.putExtra(PrefKeys.LOGIN_USER_NAME_KEY, userName);
        data.putExtra(PrefKeys.LOGIN_PASSWORD_KEY, password);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the country picker's RESULT_OK is handled. Its extras countryName and countryNumber
        // go to the callback set by setCountryCallback.
        if (requestCode == RequestCodes.REQUEST_COUNTRY && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            // Note the argument order: number first, then name.
            countryCallback.onCountryPicked(countryNumber, countryName);

            LogUtil.debug("Register-----" + countryNumber);
        }

        // The superclass sees every result, including the country result handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
