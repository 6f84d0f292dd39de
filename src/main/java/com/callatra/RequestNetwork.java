/*
 * Holds the activity it was created for together with a parameter map and an integer request type,
 * which setParams replaces as a pair.
 */
package com.callatra;

import android.app.Activity;

import org.json.JSONException;

import java.util.HashMap;

public class RequestNetwork {

    private final Activity activity;
    private HashMap<String, Object> params = new HashMap<>();
    private int requestType = 0;

    public RequestNetwork(Activity activity) {
        this.activity = activity;
    }

    public void setParams(HashMap<String, Object> params, int requestType) {
        this.params = params;
        this.requestType = requestType;
    }

    /**
     * onResponse may throw JSONException, letting implementations parse the response without
     * catching it themselves.
     */
    public interface RequestListener {
        void onResponse(String tag, String response, HashMap<String, Object> headers) throws JSONException;

        void onErrorResponse(String tag, String message);
    }
}
