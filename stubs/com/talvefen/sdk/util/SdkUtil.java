package com.talvefen.sdk.util;

import android.content.Context;

import com.talvefen.sdk.core.user.UserManager;

/**
 * SDK stand-in: sets the SDK up for a screen of a signed-in user: the user's profile is fetched
 * again, and UserManager's observers hear of it.
 */
public class SdkUtil {

    public static void setup(Context context) {
        UserManager userManager = UserManager.getInstance(context);
        if (userManager.isLoggedIn()) {
            userManager.refreshUserInfo();
        }
    }
}
