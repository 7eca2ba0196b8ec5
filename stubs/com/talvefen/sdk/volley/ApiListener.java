package com.talvefen.sdk.volley;

/**
 * SDK stand-in: receives the answer to a cloud request. The first int is the request's token; a
 * failure carries the error body ({"result_code":..,"result_message":..}).
 */
public interface ApiListener {

    void OnFetchDataSuccess(int token, int code, String json);

    void OnFetchDataFailed(int token, Throwable error, String json);
}
