/*
 * Binds MainActivity to its layout and launch intent through the AndroidAnnotations runtime.
 * onCreate installs this activity's own OnViewChangedNotifier while init_ registers the activity,
 * reads the socket device extra and runs afterInject, all before the superclass creates. It then
 * sets the layout. Every setContentView variant fires the notifier, which calls onViewChanged to
 * look up views, attach click listeners and run the view-dependent setup. The nested builder packs
 * a SocketDevice into an intent and starts this screen from an activity, a fragment or another
 * context.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.ui.widget.UserItemView;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.sdk.volley.toolbox.NetworkImageView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    /**
     * Key under which the SocketDevice extra is read; the builder's socketDevice method writes the
     * same literal, so both must change together.
     */
    public static final String EXTRA_SOCKET_DEVICE = "mSocketDevice";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, and it is put back right after
        // super.onCreate, so only registrations made in this window land on this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate, so extras and afterInject are ready during the
        // superclass's creation; no views exist yet at this point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the fields and runs the setup
        // methods; code that needs views must run from there, not from afterInject.
        setContentView(com.talvefen.indelb.general.R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view's type does not match, the ClassCastException is raised at
        // the caller's cast, not here.
        return ((T) findViewById(id));
    }

    void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        readIntentExtras_();
        // Must precede the first setContentView, which is why it happens in init_ rather than
        // after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    /**
     * Each overload notifies after the content is in place, so calling any of them again repeats
     * the whole onViewChanged pass: fields are rebound, fresh listeners are attached and the setup
     * methods run again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MainActivity_.MainActivityIntentBuilder intent(Context context) {
        return new MainActivity_.MainActivityIntentBuilder(context);
    }

    public static MainActivity_.MainActivityIntentBuilder intent(Fragment supportFragment) {
        return new MainActivity_.MainActivityIntentBuilder(supportFragment);
    }

    /**
     * Lookups return null for ids missing from the layout, and such views get no listener, yet the
     * four setup methods below still run.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title3));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.drawerLayout));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.swipeRefreshLayout));
        listView = ((ListView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.deviceListView));
        headerLayout = ((RelativeLayout) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuAddDeviceListHeader));
        avatarView = ((NetworkImageView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuUserAvatar));
        nicknameView = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuUserNickname));
        adImageView = ((ImageView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.imgTop));
        homePageView = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tvHomePage));
        userItemView = ((UserItemView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuStore));
        // These nine views are needed only to attach click handlers and are not kept as fields.
        View view_menuUserManager = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuUserManager);
        View view_menuChangePwd = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuChangePwd);
        View view_menuSettingMore = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuSettingMore);
        View view_menuSuggestion = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuSuggestion);
        View view_menuAbout = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuAbout);
        View view_menuNotice = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuNotice);
        View view_menuLogout = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.menuLogout);
        View view_agreement = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tv_agreement);
        View view_privacy = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tv_privacy);
        if (leftButton != null) {
            leftButton.setOnClickListener(new MainActivityRefreshListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new MainActivityAddDeviceClickListener(this));
        }
        if (view_menuUserManager != null) {
            view_menuUserManager.setOnClickListener(new MainActivityUserManagerClickListener(this));
        }
        if (view_menuChangePwd != null) {
            view_menuChangePwd.setOnClickListener(new MainActivityChangePwdClickListener(this));
        }
        if (view_menuSettingMore != null) {
            view_menuSettingMore.setOnClickListener(new MainActivitySettingMoreClickListener(this));
        }
        if (view_menuSuggestion != null) {
            view_menuSuggestion.setOnClickListener(new MainActivitySuggestionClickListener(this));
        }
        if (view_menuAbout != null) {
            view_menuAbout.setOnClickListener(new MainActivityAboutClickListener(this));
        }
        if (userItemView != null) {
            userItemView.setOnClickListener(new MainActivityStoreClickListener(this));
        }
        if (view_menuNotice != null) {
            view_menuNotice.setOnClickListener(new MainActivityNoticeClickListener(this));
        }
        if (view_menuLogout != null) {
            view_menuLogout.setOnClickListener(new MainActivityLogoutClickListener(this));
        }
        if (view_agreement != null) {
            view_agreement.setOnClickListener(new MainActivityAgreementClickListener(this));
        }
        if (view_privacy != null) {
            view_privacy.setOnClickListener(new MainActivityPrivacyClickListener(this));
        }
        // Called after every field above is assigned, in this fixed order: header, base views,
        // device, then the remaining views.
        initHeader();
        initBaseViews();
        initDevice();
        setupViews();
    }

    /**
     * socketDevice is assigned only when the extra is present; otherwise it keeps its previous
     * value. afterExtras runs in either case.
     */
    private void readIntentExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                // A value of another type stored under this key fails with ClassCastException at
                // this cast.
                socketDevice = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
        }
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first, so readIntentExtras_ reads the new intent; socketDevice and
        // afterExtras then follow the latest intent.
        super.setIntent(newIntent);
        readIntentExtras_();
    }

    @Override
    void loadAdPic() {
        // runs the parent implementation on the UI thread
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified MainActivity_.super is needed because a bare super inside the
                // anonymous Runnable would refer to Runnable's Object superclass.
                MainActivity_.super.loadAdPic();
            }
        }, 0L);
    }

    public static class MainActivityIntentBuilder
            extends ActivityIntentBuilder<MainActivity_.MainActivityIntentBuilder> {

        private Fragment fragment_;

        public MainActivityIntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public MainActivityIntentBuilder(Fragment fragment) {
            // The fragment's host activity is the context used to build the intent, and the
            // fragment itself is kept so that results are routed to it.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the device under "mSocketDevice", which readIntentExtras_ reads back into
         * socketDevice.
         */
        public MainActivity_.MainActivityIntentBuilder socketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
