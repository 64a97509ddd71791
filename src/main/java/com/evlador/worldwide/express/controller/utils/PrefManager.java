/*
 * Wraps a private SharedPreferences file that holds the logged-in DRS user's name and id. SetLogin
 * writes both keys in one edit, UnsetLogin clears the file, and the getters return "" for a
 * missing key. apply() updates the in-memory values at once and writes to disk in the background,
 * so a read right after SetLogin already sees the new values.
 */
package com.evlador.worldwide.express.controller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlador.worldwide.express.R;

/**
 * The stored DRS login. getUserName() gives "" while nobody is logged in.
 */
public class PrefManager {
    private static final String PREF_NAME = "drs_login";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_ID = "user_id";

    private Context mContext;
    private SharedPreferences mPreferences;

    public PrefManager(Context context) {
        this.mContext = context;
        this.mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void SetLogin(String userName, String userId) {
        mPreferences.edit().putString(KEY_USER_NAME, userName).putString(KEY_USER_ID, userId).apply();
    }

    public void UnsetLogin() {
        // clear() removes every key in the "drs_login" file, not only the two written by SetLogin.
        mPreferences.edit().clear().apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public String getUserId() {
        return mPreferences.getString(KEY_USER_ID, "");
    }

    public String getAppName() {
        // Reads the app_name string resource through the stored context, without touching the
        // preferences.
        return mContext.getString(R.string.app_name);
    }
}
