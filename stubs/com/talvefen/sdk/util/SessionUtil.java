package com.talvefen.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvefen.sdk.bean.Account;

/**
 * SDK stand-in: the phone's session in SharedPreferences: the saved account, the area code of the
 * last phone sign-in and the Wi-Fi passwords by SSID.
 */
public class SessionUtil {

    private static final String PREFS = "talvefen_sdk_session";
    private static final String WIFI_PREFS = "talvefen_sdk_wifi";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Never null: with nothing saved, every field of the account is null.
     */
    public static Account getAccount(Context context) {
        SharedPreferences sp = prefs(context);
        return new Account(sp.getString("user_name", null), sp.getString("passwd", null), sp.getString("uid", null),
                sp.getString("token", null), sp.getString("token_secret", null), sp.getString("save_passwd", null));
    }

    /**
     * The password is kept only when the account says so.
     */
    public static void saveAccount(Context context, Account account) {
        prefs(context).edit()
                .putString("user_name", account.getUserName())
                .putString("passwd", "true".equals(account.getSavePasswd()) ? account.getPasswd() : null)
                .putString("uid", account.getUid())
                .putString("token", account.getToken())
                .putString("token_secret", account.getTokenSecret())
                .putString("save_passwd", account.getSavePasswd())
                .apply();
    }

    public static String getSavedAreaCode(Context context) {
        return prefs(context).getString("area_code", "+86");
    }

    public static void saveAreaCode(Context context, String areaCode) {
        prefs(context).edit().putString("area_code", areaCode).apply();
    }

    /**
     * Ends the session: the token and user id go; the user name, the password saveAccount kept
     * (only with save_passwd "true"), the area code and Wi-Fi passwords stay.
     */
    public static void clear(Context context) {
        prefs(context).edit().remove("uid").remove("token").remove("token_secret").apply();
    }

    public static String getWifiPassword(Context context, String ssid) {
        return context.getSharedPreferences(WIFI_PREFS, Context.MODE_PRIVATE).getString(ssid, null);
    }

    public static void saveWifiPassword(Context context, String ssid, String password) {
        context.getSharedPreferences(WIFI_PREFS, Context.MODE_PRIVATE).edit().putString(ssid, password).apply();
    }
}
