/*
 * Runs the main device screen: a swipe-to-refresh list of saved devices, a side drawer menu, an
 * optional top banner image and Bluetooth scanning. setupViews builds the adapter over deviceList,
 * which the load methods refill in place. onResume reloads the list, checks permissions and
 * location, and schedules a refresh when devices exist. A pull or refresh calls startScan, and the
 * scan callbacks mark found addresses in the adapter. onActivityResult handles a newly added
 * device and Bluetooth being switched on. shouldScanOnResume is shared between onActivityResult,
 * onResume and onScanFinished.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.clj.fastble.data.BleDevice;
import com.talvefen.indelb.freezer.api.IndelApi;
import com.talvefen.indelb.freezer.bean.AdPicListBean;
import com.talvefen.indelb.freezer.constant.BluetoothBroadcastKeys;
import com.talvefen.indelb.freezer.database.DatabaseHelper;
import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.freezer.ui.adapter.DeviceAdapter;
import com.talvefen.indelb.freezer.ui.widget.UserItemView;
import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.indelb.freezer.util.BleCallbacks;
import com.talvefen.indelb.freezer.util.BleHelper;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.UpdateAgent;
import com.talvefen.sdk.bluetooth.ScanDeviceResult;
import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.core.net.request.RequestManager;
import com.talvefen.sdk.core.user.UserManager;
import com.talvefen.sdk.util.DialogBuilder;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.util.PromptDialog;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SdkUtil;
import com.talvefen.sdk.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Pull-to-refresh starts a scan, adapter item actions come back through the device listener
 * methods, and BleHelper reports scan progress through the scan callbacks.
 */
public class MainActivity extends BaseControlActivity implements SwipeRefreshLayout.OnRefreshListener,
        DeviceAdapter.OnDeviceActionListener, BleCallbacks.ScanCallback {

    /**
     * This field and the view fields below are dereferenced in setupViews without null checks, so
     * they must be assigned before it runs.
     */
    DrawerLayout drawerLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    ListView listView;

    RelativeLayout headerLayout;

    NetworkImageView avatarView;

    TextView nicknameView;

    ImageView adImageView;

    TextView homePageView;

    UserItemView userItemView;

    /**
     * UI
     */
    List<DeviceInfo> deviceList;
    /**
     * Holds the deviceList reference for its rows and keeps its own set of found addresses,
     * changed through addFoundDevice and clearFoundDevices.
     */
    DeviceAdapter deviceAdapter;
    View emptyView;
    View footerView;
    LinearLayout addDeviceLayout;
    /**
     * Created in setupViews and appended to on each successful ad fetch without being cleared.
     * Only the first entry is displayed.
     */
    private List<String> adPicUrls;


    /**
     * state
     */
    static final int REQUEST_ADD_DEVICE = 2;
    private static final int REQUEST_ENABLE_BLE = 3;
    /**
     * Checked in onRequestPermissionsResult. The three request codes must stay distinct so results
     * are routed correctly.
     */
    static final int REQUEST_LOCATION_PERMISSION = 4;
    /**
     * Set false once Bluetooth is switched on at the app's request, so the next onResume skips the
     * reload, the permission and GPS dialogs, and the delayed refresh. onScanFinished sets it back
     * to true.
     */
    private boolean shouldScanOnResume = true;

    /**
     * Added to userAgent in setupViews and removed in onDestroy.
     */
    Observer userObserver = new UserInfoObserver(this);
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private long lastBackPressTime = 0;

    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.menuUserManager:
                UserInfoActivity_.intentBuilder(this).start();
                break;
            case R.id.menuChangePwd:
                ChangePWActivity_.builder(this).start();
                break;
            case R.id.menuStore:
                StoreActivity_.intentBuilder(this).start();
                break;
            case R.id.menuNotice:
                ToastUtil.showText(this, getString(R.string.coming_soon));
                break;
            case R.id.menuSettingMore:
                PreferenceActivity_.intent(this).start();
                break;
            case R.id.menuSuggestion:
                FeedBackActivity_.builder(this).start();
                break;
            case R.id.menuAbout:
                AboutActivity_.intentBuilder(this).start();
                break;
            case R.id.menuLogout:
                DialogBuilder.confirm(this, getString(R.string.user_logout), new LogoutListener(this)).create().show();
                break;
            case R.id.tv_agreement:
                // Both privacy entries open PrivacyActivity and differ only in the isPrivcy flag:
                // false for the agreement, true for the privacy text. The intent variable is
                // declared in the switch block, which is why the next case can assign it without
                // redeclaring it.
                Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                intent.putExtra("isPrivcy", false);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(MainActivity.this, PrivacyActivity.class);
                intent.putExtra("isPrivcy", true);
                startActivity(intent);

                break;
        }
    }

    void setupViews() {
        super.initBaseViews();
        setHeaderTitle(R.string.device_list_header);

        adPicUrls = new ArrayList<>();

        leftButton.setBackgroundResource(R.drawable.app_menu_selector);
        rightText.setBackgroundResource(R.drawable.app_title_add_selector);
        rightText.setVisibility(View.VISIBLE);
        // When AppUtil.isEnabled is true, the banner, user item and home-page link are hidden. Ads
        // are requested only when neither isEnabled nor isDisabled holds.
        adImageView.setVisibility(AppUtil.isEnabled() ? View.GONE : View.VISIBLE);
        if (!AppUtil.isEnabled() && !AppUtil.isDisabled())
            dataAgent.requestTopAdPics(IndelApi.ADVERTISEMENT_CODE, "2");
        userItemView.setVisibility(AppUtil.isEnabled() ? View.GONE : View.VISIBLE);

        //Listeners
        swipeRefreshLayout.setOnRefreshListener(this);
        // The right drawer stays locked closed until toggleDrawer unlocks it, and the transparent
        // scrim leaves the content undimmed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));
        drawerLayout.addDrawerListener(new MainActivityDrawerListener(this));

        //List
        deviceList = deviceDao.getAllDevices();
        // getAllDevices may return null. An empty list keeps the adapter valid. loadDeviceList later
        // refills this same instance in place, so the adapter must keep this reference.
        if (deviceList == null) deviceList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(this, deviceList);
        deviceAdapter.setOnDeviceActionListener(this);

        //footer
        footerView = View.inflate(this, R.layout.item_listview_footer, null);
        // The footer is added before setAdapter because older Android versions reject
        // addFooterView after an adapter is set.
        listView.addFooterView(footerView);

        listView.setAdapter(deviceAdapter);

        addDeviceLayout = (LinearLayout) footerView.findViewById(R.id.addDevice);
        addDeviceLayout.setOnClickListener(new MainActivityAddDeviceClickListener(this));
        homePageView = (TextView) footerView.findViewById(R.id.tvHomePage);
        homePageView.setVisibility(AppUtil.isEnabled() ? View.GONE : View.VISIBLE);

        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_device, null);

        RequestManager.getInstance(this.getApplicationContext()).init();
        avatarView.c(AppUtil.isEnabled() ? R.drawable.appicon_general_512 : R.drawable.logo);
        avatarView.a(userAgent.getUserInfo().getAvatar(), UserManager.getInstance(this).getImageLoader());
        nicknameView.setVisibility(TextUtils.isEmpty(userAgent.getUserInfo().getUser_nickname()) ? View.GONE : View.VISIBLE);
        nicknameView.setText(userAgent.getUserInfo().getUser_nickname());
        // Lets userObserver hear of later user-info changes, since the avatar and nickname above
        // are set only once here.
        userAgent.addObserver(userObserver);

        SdkUtil.setup(this);

        UpdateAgent updateAgent = new UpdateAgent(this);
        updateAgent.appUpdate();


        // IndelGeneral hides four account and store items, IndelItaly also hides the notice item,
        // and any other vendor keeps the whole menu.
        switch (AppUtil.getVendor()) {
            case IndelGeneral:
                findViewById(R.id.menuUserManager).setVisibility(View.GONE);
                findViewById(R.id.menuChangePwd).setVisibility(View.GONE);
                findViewById(R.id.menuStore).setVisibility(View.GONE);
                findViewById(R.id.menuLogout).setVisibility(View.GONE);
                break;
            case IndelItaly:
                findViewById(R.id.menuUserManager).setVisibility(View.GONE);
                findViewById(R.id.menuChangePwd).setVisibility(View.GONE);
                findViewById(R.id.menuStore).setVisibility(View.GONE);
                findViewById(R.id.menuLogout).setVisibility(View.GONE);
                findViewById(R.id.menuNotice).setVisibility(View.GONE);
                break;
        }

        DatabaseHelper.getInstance(this);
    }

    @Override
    public void OnFetchDataSuccess(int mDataType, int mDataSubType, String result) {
        super.OnFetchDataSuccess(mDataType, mDataSubType, result);
        // Only advertisement results are handled here. Every backslash is stripped before parsing,
        // so escaped JSON is read as plain JSON.
        if (mDataType == IndelApi.ADVERTISEMENT_CODE && !TextUtils.isEmpty(result) && result != "") {
            List<AdPicListBean> adPics = JSONArray.parseArray(ResponseUtil.getResult(result.replaceAll("\\\\", "")), AdPicListBean.class);
            if (adPics != null && adPics.size() != 0) {
                for (AdPicListBean ad : adPics) {
                    // Keeps only ads for the current company. For example, three ads with one
                    // matching add one URL, and that URL is shown.
                    if (ad.getCompany_id().equals(SdkLog.getCompanyId(getApplicationContext()))) {
                        LogUtil.log("#lbh_get_ad#  " + ad.getImage_url());
                        adPicUrls.add(ad.getImage_url());
                    }
                }
                // With no matching ad, the banner is left as it was.
                if (adPicUrls.size() <= 0)
                    return;
                loadAdPic();
            }
        }
    }

    void loadAdPic() {
        // The same apptop drawable serves while loading, on error and when the URL is null.
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(adPicUrls.get(0))
                .placeholder(R.drawable.apptop)
                .error(R.drawable.apptop)
                .fallback(R.drawable.apptop)
                .into(adImageView);
    }

    @Override
    public void OnFetchDataFailed(int mDataType, Throwable ex, String result) {
        super.OnFetchDataFailed(mDataType, ex, result);
        // Every failed request, the ad request included, shows its error message as a toast.
        showToast(ResponseUtil.getErrorMessage(result));
    }

    /**
     * De-duplicates sightings within one scan, as judged by ScanDeviceResult equality. It is
     * cleared at each startScan.
     */
    List<ScanDeviceResult> scanResults = new ArrayList<>();

    @Override
    public void onRefresh() {
        startScan();
    }

    /**
     * With Bluetooth off, no scan starts now. The user is asked to enable it, and onActivityResult
     * starts the scan under REQUEST_ENABLE_BLE.
     */
    private void startScan() {
        if (BleHelper.getInstance().isBluetoothEnabled()) {
            scanResults.clear();
            BleHelper.getInstance().startScan(this);
        } else {
            BleHelper.requestEnableBluetooth(this, REQUEST_ENABLE_BLE);
        }
    }

    @Override
    public void onScanStarted(boolean success) {
        LogUtil.d("onBleScanStarted:" + success);
        // The spinner shows only when saved devices exist and the scan started. Found marks are
        // then reset without notifying the adapter, and onScanFinished does the notify.
        if (!deviceList.isEmpty() && success) {
            swipeRefreshLayout.setRefreshing(true);
        }
        reloadDeviceListAndClear();
    }

    @Override
    public void onScanning(BleDevice result) {
        final ScanDeviceResult deviceResult = new ScanDeviceResult(result.d());
        LogUtil.log("====onFound====" + result.c());
        // Repeated sightings return early, so each device is added once per scan. The first
        // sighting also stops the spinner.
        if (scanResults.contains(deviceResult)) return;
        LogUtil.log("====onMatch====" + deviceResult);
        LogUtil.d(result.c());
        deviceAdapter.addFoundDevice(deviceResult.getAddress());
        scanResults.add(deviceResult);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        LogUtil.d("onBleScanFinished");
        swipeRefreshLayout.setRefreshing(false);
        deviceAdapter.notifyDataSetChanged();
        // Restores the onResume checks that onActivityResult suspended for this scan.
        shouldScanOnResume = true;
    }

    /**
     * A null result from the DAO leaves the list unchanged. Filling the same instance keeps the
     * adapter's reference valid.
     */
    private void loadDeviceList() {
        List<DeviceInfo> info = deviceDao.getAllDevices();
        if (deviceList != null && info != null) {
            deviceList.clear();
            deviceList.addAll(info);
        }
    }

    /**
     * Reloads, clears found marks and redraws. reloadAdapter keeps the marks, and
     * reloadDeviceListAndClear clears them without redrawing.
     */
    final void refreshDevices() {
        loadDeviceList();
        deviceAdapter.clearFoundDevices();
        deviceAdapter.notifyDataSetChanged();
    }

    void reloadAdapter() {
        loadDeviceList();
        deviceAdapter.notifyDataSetChanged();
    }

    private void reloadDeviceListAndClear() {
        loadDeviceList();
        deviceAdapter.clearFoundDevices();
    }

    @Override
    public void onBackClick() {
        toggleDrawer();
    }

    /**
     * When the drawer is open, it closes and the right drawer unlocks. Otherwise the left drawer
     * opens and is unlocked.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);

        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips reloading and every check while a scan started from onActivityResult is still
        // running.
        if (!shouldScanOnResume) return;

        reloadAdapter();

        // Without BLE permissions, a non-cancelable dialog offers only requesting them or exiting,
        // and neither the GPS check nor the refresh runs.
        if (!BleHelper.checkBlePermissions(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.no_permission_title);
            builder.setMessage(R.string.no_permission_tip);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.go_to_request, new PermissionRequestListener(this));
            builder.setNegativeButton(R.string.exit_app, new KillProcessListener(this));
            builder.show();
        } else {
            checkGpsEnabled();
            if (deviceList.size() > 0) {
                // The refresh is posted 500 ms later and only when saved devices exist.
                swipeRefreshLayout.postDelayed(new MainActivityRefreshRunnable(this), 500);
            }
        }
    }

    private void checkGpsEnabled() {
        System.out.println("===============gps:" + BleHelper.isLocationEnabled(this));
        if (!BleHelper.isLocationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.closed_gps_title);
            builder.setMessage(R.string.closed_gps_tip);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.go_to_open, new LocationSettingsListener(this));
            builder.setNegativeButton(R.string.exit_app, new ExitAppListener(this));
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_DEVICE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data and its parcelable device extra are read without null checks.
                BleDevice bluetoothDevice = data.getExtras().getParcelable(BluetoothBroadcastKeys.BLUETOOTH_DEVICE_TAG);

                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceAddress(bluetoothDevice.b());
                deviceInfo.setDeviceName(bluetoothDevice.a());
                deviceInfo.setDeviceType("0");

                deviceDao.saveDevice(deviceInfo);
                // The order matters: save, reload and clear found marks, mark the new address as
                // found, then open its detail screen.
                refreshDevices();
                deviceAdapter.addFoundDevice(bluetoothDevice.b());

                openDeviceDetail(deviceInfo);

            }
        } else if (requestCode == REQUEST_ENABLE_BLE) {
            if (resultCode == RESULT_OK) {
                // Set only for the scan started here, which sets it back when it finishes, so
                // onResume does not repeat its checks meanwhile.
                shouldScanOnResume = false;
                // Bluetooth enabled, start scanning; onScanFinished stops the spinner.
                swipeRefreshLayout.setRefreshing(true);
                startScan();

            }
        }
    }

    private void openDeviceDetail(DeviceInfo mDeviceInfo) {
        IndexActivity_.intentFor(this)
                .withDeviceAddress(mDeviceInfo.getDeviceAddress())
                .withDeviceName(mDeviceInfo.getDeviceName())
                .withDeviceType(mDeviceInfo.getDeviceType())
                .start();
    }

    @Override
    public void onItemStateChanged(int position, boolean state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userAgent.deleteObserver(userObserver);

        // Releases the shared BleHelper instance when this activity is destroyed.
        BleHelper.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            toggleDrawer();
        } else {
            // Example: a press at 10000 ms shows the toast and records 10000. A press at 11500 ms
            // is 1500 ms later, within 2000, so the activity exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.twice_click_to_exit);
                lastBackPressTime = System.currentTimeMillis();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDeleteDevice(int position) {
        // Deletion waits for the user to confirm. The dialog listener receives the row position.
        PromptDialog.create(this, getString(R.string.device_delete), new MainActivityDeleteDeviceDialogListener(this, position)).show();
    }

    @Override
    public void onDeviceClick(int position) {
        // Position indexes deviceList directly, and a null entry opens nothing.
        DeviceInfo deviceInfo = deviceList.get(position);
        if (deviceInfo != null) {
            openDeviceDetail(deviceInfo);
        }
    }

    private boolean isDeviceAdded(String deviceAddress) {
        for (DeviceInfo deviceInfo : deviceList) {
            // TextUtils.equals matches null addresses as equal and never throws on null.
            if (TextUtils.equals(deviceAddress, deviceInfo.getDeviceAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scan starts only if no permission result is denied; an interrupted request gives
        // no results and starts none.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // startScan checks Bluetooth again, so granting permissions with Bluetooth off leads
            // to the enable request instead of a scan.
            startScan();
        }
    }
}
