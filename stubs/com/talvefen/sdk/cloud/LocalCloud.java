package com.talvefen.sdk.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.api.v2.network.BaseApi;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * SDK stand-in: the maker's cloud, in this process. It answers each request by its path under
 * BaseApi.BASE_URL from what it has been given: accounts registered and their sessions, SMS codes
 * sent, third-party bindings, smart sockets set up over Wi-Fi (added, renamed, switched, their
 * power, timers), feedback and uploaded freezer readings. Success bodies are in the shape each caller
 * reads; a failure body is {"result_code":n,"result_message":".."}. Nothing leaves the process.
 */
public final class LocalCloud {

    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_WEIBO = 3;

    /**
     * The open id of the phone's user on a third-party platform.
     */
    public static String openIdOf(int platform) {
        return "local-user-" + platform;
    }

    public static final class Reply {
        public final boolean ok;
        public final String body;
        public final String message;

        Reply(boolean ok, String body, String message) {
            this.ok = ok;
            this.body = body;
            this.message = message;
        }
    }

    private static final class User {
        String userName;
        String password;
        String uid;
        String nickname;
        String avatar;
    }

    private static final class Socket {
        String id;
        String token;
        String title;
        String productId;
        boolean added;
        final Map<String, String> values = new HashMap<>();
        final Map<String, Integer> energyByDay = new TreeMap<>();
        final List<JSONObject> events = new ArrayList<>();
    }

    private static LocalCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> bindings = new HashMap<>();
    private final Map<String, Socket> sockets = new HashMap<>();
    private final Map<String, List<JSONObject[]>> readings = new HashMap<>();
    private final List<Map<String, String>> suggestions = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public static synchronized LocalCloud getInstance() {
        if (instance == null) {
            instance = new LocalCloud();
        }
        return instance;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A request the cloud cannot carry out (missing or unreadable parameters) is answered with
     * code 500.
     */
    public synchronized Reply handle(String url, Map<String, String> params) {
        if (url == null || !url.startsWith(BaseApi.BASE_URL)) {
            return new Reply(false, "", "no route to host");
        }
        try {
            return route(url.substring(BaseApi.BASE_URL.length()), params);
        } catch (RuntimeException e) {
            return error(500, "the request could not be carried out");
        }
    }

    private Reply route(String path, Map<String, String> params) {
        switch (path) {
            case "/v2.0/user/sms":
                return sendSms(params);
            case "/v2.0/user/register/phone":
                return checkSms(params) ? register(params.get("mobile"), params.get("password")) : error(20105, "wrong verification code");
            case "/v2.0/user/register/email":
                return register(params.get("email"), params.get("password"));
            case "/v2.0/user/login":
                return login(params);
            case "/v2.0/user/login3p":
                return login3p(params);
            case "/v2.0/user/bind3p":
                return bind3p(params);
            case "/v2.0/user/info":
                return userInfo(params);
            case "/v2.0/user/password/change":
                return changePassword(params);
            case "/v2.0/user/password/reset/phone":
                return resetPassword(params);
            case "/v2.0/user/password/reset":
                return users.containsKey(params.get("email")) ? ok(null) : error(20103, "no account with this e-mail");
            case "/v2.0/user/avatar":
                return avatar(params);
            case "/v2.0/device/add":
                return addDevice(params);
            case "/v2.0/device/edit":
                return editDevice(params);
            case "/v2.0/device/status":
                return deviceStatus(params);
            case "/v2.0/device/control":
                return control(params);
            case "/v2.0/device/history":
                return socketHistory(params);
            case "/v2.0/data/timer":
                return timer(params);
            case "/v2.0/data/power/day":
                return power(params, 10);
            case "/v2.0/data/power/month":
                return power(params, 7);
            case "/v2.0/tool/suggestion":
                return suggestion(params);
            case "/v2.0/app/update":
                return ok(null);
            case "/v2.0/bluetooth/upload":
                return upload(params);
            case "/v2.0/indel/history/temperature":
                return history(params);
            case "/v2.0/advertisement/list":
                return ok(new JSONArray());
            default:
                return error(404, "unknown request " + path);
        }
    }

    private static Reply ok(Object data) {
        JSONObject body = new JSONObject();
        body.put("result_code", 0);
        body.put("result_message", "ok");
        body.put("result_data", data);
        return new Reply(true, body.toJSONString(), "ok");
    }

    private static Reply raw(String body) {
        return new Reply(true, body, "ok");
    }

    private static Reply error(int code, String message) {
        JSONObject body = new JSONObject();
        body.put("result_code", code);
        body.put("result_message", message);
        return new Reply(false, body.toJSONString(), message);
    }

    // ---- accounts

    /**
     * The code the cloud sent by SMS to a phone; an SMS itself cannot be sent from here.
     */
    public synchronized String smsSentTo(String areaCode, String mobile) {
        return smsCodes.get(areaCode + mobile);
    }

    private Reply sendSms(Map<String, String> params) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(params.get("area_code") + params.get("mobile"), code);
        LogUtil.info("SMS to " + params.get("area_code") + " " + params.get("mobile") + ": " + code);
        return ok(null);
    }

    private boolean checkSms(Map<String, String> params) {
        String code = smsCodes.get(params.get("area_code") + params.get("mobile"));
        return code != null && code.equals(params.get("code"));
    }

    private Reply register(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return error(20100, "user name and password are needed");
        }
        if (users.containsKey(userName)) {
            return error(20102, "this user already exists");
        }
        User user = new User();
        user.userName = userName;
        user.password = password;
        user.uid = String.valueOf(10000 + users.size());
        user.nickname = userName;
        users.put(userName, user);
        return ok(profile(user, null));
    }

    private Reply changePassword(Map<String, String> params) {
        User user = sessions.get(params.get("token"));
        if (user == null) {
            return error(10002, "the session has ended");
        }
        if (!user.password.equals(params.get("old_password"))) {
            return error(20101, "wrong password");
        }
        user.password = params.get("password");
        return ok(null);
    }

    private Reply resetPassword(Map<String, String> params) {
        User user = users.get(params.get("mobile"));
        if (user == null) {
            return error(20103, "no account with this number");
        }
        if (!checkSms(params)) {
            return error(20105, "wrong verification code");
        }
        user.password = params.get("password");
        return ok(null);
    }

    private Reply avatar(Map<String, String> params) {
        User user = sessions.get(params.get("token"));
        if (user == null) {
            return error(10002, "the session has ended");
        }
        user.avatar = params.get("avatar");
        return ok(null);
    }

    private Reply login(Map<String, String> params) {
        User user = users.get(params.get("user_name"));
        if (user == null || !user.password.equals(params.get("password"))) {
            return error(20101, "wrong user name or password");
        }
        return ok(profile(user, startSession(user, newToken())));
    }

    private Reply login3p(Map<String, String> params) {
        // the third party's access token proves the sign-in that gave the open id
        if (TextUtils.isEmpty(params.get("access_token"))) {
            return error(20106, "the third party's access token is needed");
        }
        User user = users.get(bindings.get(params.get("open_id")));
        if (user == null) {
            return error(20104, "this account is not bound");
        }
        return ok(profile(user, startSession(user, params.get("open_id"))));
    }

    private Reply bind3p(Map<String, String> params) {
        User user = users.get(params.get("user_name"));
        if (user == null || !user.password.equals(params.get("password"))) {
            return error(20101, "wrong user name or password");
        }
        bindings.put(params.get("open_id"), user.userName);
        return ok(profile(user, startSession(user, params.get("open_id"))));
    }

    /**
     * An open id names one user of one platform, so it alone finds the binding.
     */
    public synchronized boolean isBound(String openId) {
        return bindings.containsKey(openId);
    }

    private Reply userInfo(Map<String, String> params) {
        User user = sessions.get(params.get("token"));
        return user == null ? error(10002, "the session has ended") : ok(profile(user, null));
    }

    /**
     * A third-party sign-in's session key is its open id.
     */
    private String startSession(User user, String token) {
        sessions.put(token, user);
        return token;
    }

    private static JSONObject profile(User user, String token) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.uid);
        data.put("user_name", user.userName);
        data.put("user_nickname", user.nickname);
        data.put("avatar", user.avatar);
        if (token != null) {
            data.put("token", token);
            data.put("token_secret", newToken());
        }
        return data;
    }

    // ---- smart sockets

    /**
     * A socket given a router's credentials joins it and registers itself; its reply is
     * "deviceId,deviceToken".
     */
    public synchronized String provisionSocket(String deviceSsid, String routerSsid, String password) {
        Socket socket = new Socket();
        socket.id = String.format(Locale.US, "5CCF7F%06X", sockets.size() + 1);
        socket.token = newToken();
        socket.title = TextUtils.isEmpty(deviceSsid) ? socket.id : deviceSsid;
        sockets.put(socket.id, socket);
        return socket.id + "," + socket.token;
    }

    private Reply addDevice(Map<String, String> params) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null || !socket.token.equals(params.get("device_token"))) {
            return error(20001, "no such device");
        }
        if (socket.added) {
            return error(20002, "the device is already added");
        }
        socket.added = true;
        socket.productId = params.get("product_id");
        return ok(null);
    }

    private Reply editDevice(Map<String, String> params) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null) {
            return error(20001, "no such device");
        }
        socket.title = params.get("title");
        return ok(null);
    }

    private Reply deviceStatus(Map<String, String> params) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null) {
            return error(20001, "no such device");
        }
        JSONObject datas = new JSONObject();
        datas.put("s03", socket.values.get("s03"));
        datas.put("s901", socket.values.get("s901"));
        JSONObject status = new JSONObject();
        status.put("online", "1");
        status.put("s00", System.currentTimeMillis() + "," + (socket.values.containsKey("s01") ? socket.values.get("s01") : "0"));
        status.put("datas", datas);
        return raw(status.toJSONString());
    }

    /**
     * The data of option n is kept under the board's key "s" + n (two digits at least): s01 the
     * switch, s03 the power in W (each reading is added to the day's energy), s901 the timers.
     * Each command but a power reading is an event of the socket's history. The socket then
     * reports the command back as a push message.
     */
    private Reply control(Map<String, String> params) {
        final String deviceId = params.get("device_id");
        Socket socket = sockets.get(deviceId);
        if (socket == null) {
            return error(20001, "no such device");
        }
        final int option = Integer.parseInt(params.get("option_code"));
        final String data = params.get("data");
        if (option == 3) {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
            Integer energy = socket.energyByDay.get(day);
            socket.energyByDay.put(day, (energy == null ? 0 : energy) + Integer.parseInt(data));
        }
        String key = String.format(Locale.US, "s%02d", option);
        socket.values.put(key, data);
        if (option != 3) {
            JSONObject event = new JSONObject();
            event.put("create_time", String.valueOf(System.currentTimeMillis()));
            event.put("content", option == 1 ? ("1".equals(data) ? "switched on" : "switched off") : key + " set to " + data);
            socket.events.add(0, event);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PushService.deliver(HardwareCmd.toMessage(deviceId, option, data));
            }
        });
        return ok(null);
    }

    /**
     * The socket's events, newest first: [{"create_time":millis,"content":".."}].
     */
    private Reply socketHistory(Map<String, String> params) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null) {
            return error(20001, "no such device");
        }
        return raw(JSON.toJSONString(socket.events));
    }

    private Reply timer(Map<String, String> params) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null) {
            return error(20001, "no such device");
        }
        JSONObject body = new JSONObject();
        body.put(params.get("code"), socket.values.get(params.get("code")));
        return raw(body.toJSONString());
    }

    /**
     * The energy per day (keyLength 10, "yyyy-MM-dd") or per month (7, "yyyy-MM") within the
     * month or year asked for.
     */
    private Reply power(Map<String, String> params, int keyLength) {
        Socket socket = sockets.get(params.get("device_id"));
        if (socket == null) {
            return error(20001, "no such device");
        }
        Map<String, Integer> totals = new TreeMap<>();
        for (Map.Entry<String, Integer> day : socket.energyByDay.entrySet()) {
            if (day.getKey().startsWith(params.get("date"))) {
                String key = day.getKey().substring(0, keyLength);
                Integer total = totals.get(key);
                totals.put(key, (total == null ? 0 : total) + day.getValue());
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> total : totals.entrySet()) {
            JSONObject point = new JSONObject();
            point.put("date", total.getKey());
            point.put("data", String.valueOf(total.getValue()));
            list.add(point);
        }
        return raw(list.toJSONString());
    }

    // ---- feedback

    private Reply suggestion(Map<String, String> params) {
        if (TextUtils.isEmpty(params.get("content"))) {
            return error(26001, "the feedback is empty");
        }
        suggestions.add(new HashMap<>(params));
        return ok(null);
    }

    // ---- freezer readings

    /**
     * data is a JSON array of {"timestamp":millis,"value":"/<deviceId>/S00/<type>/<status>"},
     * status being "<room>,<status>,<unit>,<left>,<right>,..." (unit 1 is Celsius). Each reading
     * is kept as its left and right temperature in whole degrees of both units; an unreadable
     * upload is refused whole.
     */
    private Reply upload(Map<String, String> params) {
        JSONArray array = JSON.parseArray(params.get("data"));
        List<JSONObject[]> uploaded = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject reading = array.getJSONObject(i);
            String timestamp = String.valueOf(reading.getLongValue("timestamp"));
            String[] status = reading.getString("value").split("/")[4].split(",");
            boolean celsius = "1".equals(status[2]);
            uploaded.add(new JSONObject[]{temperature(timestamp, Integer.parseInt(status[3]), celsius),
                    temperature(timestamp, Integer.parseInt(status[4]), celsius)});
        }
        List<JSONObject[]> list = readings.get(params.get("device_id"));
        if (list == null) {
            list = new ArrayList<>();
            readings.put(params.get("device_id"), list);
        }
        list.addAll(uploaded);
        return ok(null);
    }

    private static JSONObject temperature(String timestamp, int value, boolean celsius) {
        JSONObject point = new JSONObject();
        point.put("timestamp", timestamp);
        point.put("tc", String.valueOf(celsius ? value : Math.round((value - 32) * 5 / 9f)));
        point.put("tf", String.valueOf(celsius ? Math.round(value * 9 / 5f + 32) : value));
        return point;
    }

    /**
     * One page (1-based, page_number readings each) of the readings of one day (yyyy-MM-dd,
     * local time), left zone in data01 and right zone in data02; "{}" past the last page.
     */
    private Reply history(Map<String, String> params) {
        List<JSONObject[]> day = new ArrayList<>();
        List<JSONObject[]> all = readings.get(params.get("device_id"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (all != null) {
            for (JSONObject[] reading : all) {
                if (dateFormat.format(reading[0].getLongValue("timestamp")).equals(params.get("date"))) {
                    day.add(reading);
                }
            }
        }
        int size = Integer.parseInt(params.get("page_number"));
        int from = (Integer.parseInt(params.get("page")) - 1) * size;
        if (from >= day.size()) {
            return raw("{}");
        }
        JSONArray left = new JSONArray();
        JSONArray right = new JSONArray();
        for (JSONObject[] reading : day.subList(from, Math.min(from + size, day.size()))) {
            left.add(reading[0]);
            right.add(reading[1]);
        }
        JSONObject body = new JSONObject();
        body.put("data01", left);
        body.put("data02", right);
        return raw(body.toJSONString());
    }
}
