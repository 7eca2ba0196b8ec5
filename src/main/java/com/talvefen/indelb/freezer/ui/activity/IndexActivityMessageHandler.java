package com.talvefen.indelb.freezer.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvefen.indelb.freezer.util.AppUtil;
import com.talvefen.sdk.util.LogUtil;

/**
 * For MSG_CONNECTED, the status query is written to the freezer. MSG_UPLOAD runs a status upload
 * that reschedules itself.
 */
class IndexActivityMessageHandler extends Handler {
    final IndexActivity activity;

    IndexActivityMessageHandler(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case IndexActivity.MSG_CONNECTED:
                // Asks the freezer for its full status.
                IndexActivity.send(this.activity, IndexActivity.STATUS_QUERY_COMMAND);
                return;
            case IndexActivity.MSG_UPLOAD:
                // Upload the full status, then schedule the next upload in two minutes
                if (!TextUtils.isEmpty(this.activity.uploadJson)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Replaces the 0 in the template with the current millis. For example, 12345
                    // gives [{"timestamp":12345, and uploadJson then completes the array.
                    String timestampPrefix = "[{\"timestamp\":0,".replace("0", String.valueOf(currentTimeMillis));
                    LogUtil.log("上传全状态--->" + timestampPrefix + this.activity.uploadJson);
                    // lastTimestampPrefix holds the last prefix sent. One with the same millisecond
                    // is not uploaded a second time.
                    if (!this.activity.lastTimestampPrefix.equals(timestampPrefix)) {
                        this.activity.lastTimestampPrefix = timestampPrefix;
                        // IndelGeneral and IndelItaly upload through the database and IndelB
                        // through the Bluetooth API. Other vendors send nothing but still
                        // reschedule.
                        switch (AppUtil.getVendor()) {
                            case IndelGeneral:
                            case IndelItaly:
                                this.activity.database.saveTemperData(String.valueOf(currentTimeMillis), this.activity.status, this.activity.deviceType, this.activity.uploadPrefix);
                                break;
                            case IndelB:
                                this.activity.dataAgent.uploadBluetoothData(this.activity.uploadPrefix, null, null, timestampPrefix + this.activity.uploadJson);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // This runs even when uploadJson is empty, so nothing in this handler ever ends
                // the two-minute cycle.
                this.activity.handler.sendEmptyMessageDelayed(IndexActivity.MSG_UPLOAD, 120000L);
                return;
            default:
                return;
        }
    }
}
