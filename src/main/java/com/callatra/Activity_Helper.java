package com.callatra;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Helper extends AppCompatActivity {

    public static final String USER_PHONE = "user_phone";

    // The values that one screen leaves for the next, such as the gateway of a payment.
    public void putShared(String key, String value) {
        getSharedPreferences("shared", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getShared(String key) {
        return getSharedPreferences("shared", MODE_PRIVATE).getString(key, "");
    }

    public void log(String message) {
        Log.d(getClass().getSimpleName(), "" + message);
    }
}
