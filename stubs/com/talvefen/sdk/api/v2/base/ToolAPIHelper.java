package com.talvefen.sdk.api.v2.base;

import android.content.Context;

import java.util.TreeMap;

/**
 * SDK stand-in: sends feedback to the cloud (2602): type "1" suggestion or "2" fault, a phone or
 * an e-mail to answer to, and the text.
 */
public class ToolAPIHelper extends BaseAgent {

    public ToolAPIHelper(Context context) {
        super(context);
    }

    public void addSuggestion(String type, String mobile, String email, String content) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("content", content);
        request(2602, "/v2.0/tool/suggestion", params);
    }
}
