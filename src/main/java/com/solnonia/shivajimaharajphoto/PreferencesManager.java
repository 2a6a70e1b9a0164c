/*
 * Saves the profile image URL under one key in the app's private preferences file.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.Context;

/**
 * The app's SharedPreferences.
 */
public class PreferencesManager {
    private static final String PREFERENCES = "preferences";
    private static final String PROFILE_IMAGE_URL = "profile_image_url";

    public static void setProfileImageUrl(Context context, String url) {
        // apply() returns at once and writes to disk in the background, with no result to check.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PROFILE_IMAGE_URL, url).apply();
    }
}
