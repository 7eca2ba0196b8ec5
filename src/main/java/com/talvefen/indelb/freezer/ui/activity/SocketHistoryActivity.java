/*
 * Loads and lists the socket's history. initDevice sends the history request for the current
 * device and shows a loading dialog. The fetch callbacks close that dialog and either fill the
 * adapter with one line per record or show the parsed error message.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.talvefen.indelb.freezer.bean.SocketHistory;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;

/**
 * History screen: the socket's events (answer 2207, a list of SocketHistory), each with its time.
 */
public class SocketHistoryActivity extends BaseControlActivity {

    /**
     * Bound by the generated subclass before initDevice runs.
     */
    ListView historyList;

    ArrayAdapter<String> historyAdapter;

    @Override
    void initDevice() {
        super.initDevice();
        setHeaderTitle(R.string.item_history);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        historyList.setAdapter(historyAdapter);
        // Needs socketDevice to be set before this call, because its id picks whose history is
        // fetched.
        deviceApi.getHistory(socketDevice.getId());
        showLoading(getString(R.string.app_loading));
    }

    @Override
    public void OnFetchDataSuccess(int requestType, int errorCode, String result) {
        dismissLoading();
        // Answers to other request types only close the loading dialog.
        if (requestType == 2207) {
            // Cleared first so that a repeated answer replaces the lines instead of appending to
            // them.
            historyAdapter.clear();
            for (SocketHistory history : JSON.parseArray(result, SocketHistory.class)) {
                // Each line is the display timestamp, two spaces, then the content.
                historyAdapter.add(history.getDisplayTimestamp() + "  " + history.getContent());
            }
        }
    }

    @Override
    public void OnFetchDataFailed(int requestType, Throwable error, String result) {
        dismissLoading();
        if (requestType == 2207) {
            showToast(ErrorParser.getMessage(result));
        }
    }
}
