package com.talvefen.sdk.util;

/**
 * SDK stand-in: the message of a cloud error body.
 */
public class JsonUtil {

    public static String getErrorMessage(String json) {
        return ResponseUtil.getErrorMessage(json);
    }
}
