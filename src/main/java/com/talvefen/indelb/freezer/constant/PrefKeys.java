/*
 * Collects string constants used as lookup keys, plus three product identifier strings. Being
 * compile-time constants, their values are copied into the code that uses them, so a changed value
 * takes effect there only after that code is rebuilt.
 */
package com.talvefen.indelb.freezer.constant;

public class PrefKeys {

    //设备id
    public static final String DEVICE_ID_KEY = "device_id";
    //登录密码
    public static final String LOGIN_PASSWORD_KEY = "login_password";
    //登录用户名
    public static final String LOGIN_USER_NAME_KEY = "login_user_name";

    /**
     * 设备列表缓存key
     */
    public static final String DEVICE_LIST_CACHE_KEY = "device_list_cache";
    //本地缓存的设备列表
    public static final String CACHING_DEVICE_LIST_NAME = "CachingDeviceList";
    /**
     * token 过期时间
     */
    public static final String EXPIRES_IN_KEY = "expires_in";
    public static final String TOKEN_REMEMBER_ME_KEY = "token_remember_me";
    public static final String TOKEN_REMEMBER_ME_FLAG_KEY = "token_remember_me";
    public static final String TOKEN_KEY = "token";
    /***
     * @description 用户昵称
     */
    public static final String USER_NICKNAME_KEY="user_nickname";
    public static final String USER_NAME_KEY = "user_name";

    public static final String CONTROL_DEVICE_TITLE_KEY = "control_devicetitle";
    public static final String CONTROL_DEVICE_ID_KEY = "control_deviceid";

    public static final String APP_NAME_KEY = "app_name";

    /**
     * These values mix camel case and underscores; a key must keep its exact spelling, since
     * anything stored under the old text cannot be found under a new one.
     */
    public static final String UPDATE_ROM_CUR_VERSION_KEY = "updateRom_curVersion";
    public static final String UPDATE_ROM_DEVICE_ID_KEY = "updateRom_deviceid";

    public static final String STYLE_SUCCESS_KEY = "style_success";
    public static final String STYLE_LOGO_KEY = "style_logo";
    public static final String STYLE_WELCOME_KEY = "style_welcome";
    public static final String STYLE_COLOR_KEY = "style_color";

    public static final String ADD_SUCCESS_KEY = "add_success";

    public static final String MS_TYPE_KEY = "mstype";

    /**
     * The last of these three values uses hyphens where the first two use underscores.
     */
    public static final String THEODOOR_PRODUCT = "TALVEFEN_THEODOOR";

    public static final String LUOGICAL_PRODUCT = "TALVEFEN_LUOGICAL";

    public static final String SOCKET_CURING_PRODUCT = "TALVEFEN-SOCKET-CURING";

    /**
     * 国家编号
     */
    public static final String AREA_CODE_KEY="area_code";
    /**
     * 国家名称
     */
    public static final String COUNTRY_NAME_KEY="country_name";

}
