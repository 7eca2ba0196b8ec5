/*
 * Lists Wi-Fi access points from a WifiHelper scan, refreshed by pulling down, and starts device
 * configuration for a chosen row. Scan callbacks refill the adapter's list in place and toggle an
 * empty-state header. startConfigDevice passes the row's SSID, the scanned SSIDs with the
 * connected network first, and the current network id to ConfigDeviceActivity_. A successful
 * result from there closes this screen with RESULT_OK.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.talvefen.indelb.freezer.ui.adapter.WifiApAdapter;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.callback.WifiScanListener;
import com.talvefen.sdk.ui.widget.AbPullToRefreshView;
import com.talvefen.sdk.ui.widget.PullToRefreshView;
import com.talvefen.sdk.wifi.WifiHelper;

import java.util.ArrayList;
import java.util.List;

public class ScanWifiAPListActiivty extends BaseActivity implements WifiScanListener, AbPullToRefreshView.OnHeaderRefreshListener {

    ListView listView;

    PullToRefreshView pullToRefreshView;

    View emptyView;

    WifiHelper wifiHelper;
    WifiApAdapter wifiAdapter;
    List<ScanResult> scanResults;
    /**
     * The full list from the last successful scan, set in onScanResult; scanResults holds the
     * access-point list that is shown.
     */
    List<ScanResult> fetchedResults;

    void init() {
        setHeaderTitle(R.string.device_add);

        scanResults = new ArrayList<ScanResult>();
        // The adapter keeps this list, so later results must clear and refill it rather than
        // replace the reference.
        wifiAdapter = new WifiApAdapter(this, scanResults);
        listView.setAdapter(wifiAdapter);

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setPullLoadEnable(false);

        wifiHelper = WifiHelper.getInstance(getApplicationContext());
        // The progress dialog is hidden in onScanResult or onScanFailed, which can come at once.
        showLoading(getString(R.string.wifi_scaning));
        startScan();
    }

    void startConfigDevice(int position) {
        // A non-empty adapter means onScanResult has already run, so fetchedResults is set below.
        if (wifiAdapter.getCount() == 0)
            return;

        String[] wifiSSIDs = new String[fetchedResults.size()];

        WifiInfo currentWifiInfo = wifiHelper.getWifiManager().getConnectionInfo();

        if (currentWifiInfo != null) {
            // strip the quotes around the connected SSID
            String currentSSID = currentWifiInfo.getSSID();
            // getSSID returns the name wrapped in double quotes, e.g. "\"Home\"" becomes "Home".
            // Without a connection it returns an unquoted placeholder, which is left out.
            if (currentSSID.length() > 1 && currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
                currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                wifiSSIDs[0] = currentSSID;
            }
        }

        // Example: connected to "Home" with fetched results [A, B, C], the array becomes ["Home",
        // B, C]; without a quoted SSID it stays [A, B, C].
        for (int i = 0; i < fetchedResults.size(); i++) {
            if (i == 0 && wifiSSIDs[0] != null)
                continue;
            wifiSSIDs[i] = fetchedResults.get(i).SSID;
        }

        // position indexes scanResults, the list behind the adapter; a network id of -1 stands for
        // missing connection info.
        ConfigDeviceActivity_.builder(this).setDeviceSsid(scanResults.get(position).SSID).setAllSsid(wifiSSIDs).setCurrentNetworkId(currentWifiInfo == null ? -1 : currentWifiInfo.getNetworkId()).startForResult(1);
    }

    private void updateEmptyView() {
        if (pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
            pullToRefreshView.finishRefresh();
        }
        if (scanResults.size() == 0) {
            // The header-count check stops a second empty scan from adding the header twice;
            // removal works because getEmptyView always returns the same instance.
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(getEmptyView());
            }
        } else {
            listView.removeHeaderView(getEmptyView());
        }
    }

    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_ap, null);
        }
        return emptyView;
    }

    private void startScan() {
        wifiHelper.startScan(null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts here, and a successful configuration is passed up to this
        // screen's own caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        startScan();
    }

    @Override
    public void onScanResult(List<ScanResult> wifiList, List<ScanResult> APList) {
        dismissLoading();
        fetchedResults = wifiList;
        scanResults.clear();
        scanResults.addAll(APList);
        wifiAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onScanFailed(int errorCode) {
        dismissLoading();
        // A failed scan leaves the previous list in place; only the refresh spinner and the empty
        // header are updated.
        updateEmptyView();
        Toast.makeText(this, "Scan fail", Toast.LENGTH_SHORT).show();
    }
}
