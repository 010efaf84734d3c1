/*
 * Every getter reads shared preferences through SPUtils at call time, so no value is cached here.
 * getInstance builds a fresh helper on each call. The helpers share no state beyond what SPUtils
 * stores.
 */
package com.hikvision.park.common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.hikvision.common.util.SPUtils;

/**
 * The logged-in user, as the login screen stores it.
 */
public class UserHelper {

    private final Context context;

    private UserHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserHelper getInstance(Context context) {
        return new UserHelper(context);
    }

    private String getString(String key) {
        // A missing key yields the empty string.
        return (String) SPUtils.get(context, key, "");
    }

    public boolean isLogin() {
        // Login means a non-empty token; a missing or empty TOKEN counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return getString("TOKEN");
    }

    public String getUserId() {
        return getString("USER_ID");
    }

    public String getPhone() {
        return getString("PHONE");
    }

    public String getNickName() {
        return getString("NICK_NAME");
    }

    public String getAvatarUrl() {
        return getString("AVATAR_URL");
    }

    public boolean isMerchant() {
        // A missing flag reads as false.
        return (boolean) SPUtils.get(context, "IS_MERCHANT", false);
    }

    public boolean hasMonitorPermission() {
        return (boolean) SPUtils.get(context, "MONITOR_PERMISSION", false);
    }
}
