/*
 * Runs GET requests through one shared OkHttpClient and delivers each result, success or IO
 * failure, on the main thread, so callers can touch views directly; BASE_URL is a public static
 * that tests repoint.
 */
package com.callatra.halper;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Cashfree {

    // The payments server of cashfree_payment.php and cashfree_gateway.php.
    public static String BASE_URL = "https://payments.example/";

    private static final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onSuccess(String body);

        void onFailure(IOException e);
    }

    /** Sends a GET to url and answers on the main thread. */
    public static void get(String url, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread before posting; any HTTP status,
                // error codes included, reaches onSuccess, because OkHttp reports only IO problems
                // as failures.
                String body = response.body().string();
                main.post(() -> callback.onSuccess(body));
            }
        });
    }
}
