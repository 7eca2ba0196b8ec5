/*
 * Holds a history entry's create_time and content text and formats the time for display through
 * AndroidUtil.
 */
package com.talvefen.indelb.freezer.bean;

import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.LogUtil;

import java.io.Serializable;

public class SocketHistory implements Serializable {

    String create_time;
    String content;

    public String getCreate_time() {
        return create_time;
    }

    public String getDisplayTimestamp(){
        // create_time must be a whole number written as text; null or anything else makes
        // Long.valueOf throw NumberFormatException, and log calls this method too.
        return AndroidUtil.formatTimestamp( Long.valueOf( create_time) );
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void log() {
        LogUtil.d("------------------------------------------");
        LogUtil.d("create_time           = " + create_time );
        LogUtil.d("timestampFormat       = " + getDisplayTimestamp() );
        LogUtil.d("content               = " + content);
        LogUtil.d("------------------------------------------");
    }
}
