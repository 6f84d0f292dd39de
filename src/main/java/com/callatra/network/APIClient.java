package com.callatra.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    // The app's server. This is the one setting that points the app at another server.
    public static String BASE_URL = "https://api.callatra.example/";

    public static Retrofit getClient(Context context, String page) {
        Log.d("APIClient", "getClient: " + BASE_URL + page);
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
