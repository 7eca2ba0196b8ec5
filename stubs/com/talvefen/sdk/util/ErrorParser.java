package com.talvefen.sdk.util;

/**
 * SDK stand-in: the message of a cloud error body.
 */
public class ErrorParser {

    public static String getMessage(String json) {
        return ResponseUtil.getErrorMessage(json);
    }
}
