package com.talvefen.sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * SDK stand-in: reads the cloud's answer bodies. A body is {"result_code":0,"result_data":..} on
 * success and {"result_code":n,"result_message":".."} on failure; a body that is missing or not
 * JSON (no answer) reads as code -1.
 */
public class ResponseUtil {

    private static JSONObject parse(String json) {
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getErrorCode(String json) {
        JSONObject object = parse(json);
        return object == null || !object.containsKey("result_code") ? -1 : object.getIntValue("result_code");
    }

    public static String getErrorMessage(String json) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString("result_message");
    }

    /**
     * The result_data of the body as JSON text.
     */
    public static String getResult(String json) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString("result_data");
    }

    public static String getResultField(String json, String key) {
        JSONObject object = parse(json);
        JSONObject data = object == null ? null : object.getJSONObject("result_data");
        return data == null ? null : data.getString(key);
    }

    public static String getUserId(String json) {
        return getResultField(json, "user_id");
    }
}
