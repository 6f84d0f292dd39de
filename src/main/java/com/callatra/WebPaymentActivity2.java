/*
 * Opens a payment URL taken from the launching intent in a Custom Tab and reconciles the payment
 * once control comes back. Three paths lead to a status query: the tab returning, a successful
 * reply from a UPI app, or a page script calling the JavaScript bridge. The query credits the
 * wallet only when the gateway reports COMPLETED, and every path ends in finishNow. A WebView
 * client sends non-web schemes to a UPI app chooser and sends downloads to an external app. A
 * one-second connectivity poll closes the activity as soon as the device goes offline.
 */
package com.callatra;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.callatra.model.Add_wallet_Amount;
import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WebPaymentActivity2 extends AppCompatActivity {
    private static final String TAG = "WebPaymentActivity";
    WebView webView;
    TextView paymentStatus;


    private static final int REQ_CODE_UPI = 9901;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so the connectivity task posted to it runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Gates onBackPressed: while false, back presses are swallowed instead of closing the
     * activity.
     */
    private boolean backEnabled = true;
    boolean check = true;
    /**
     * Kept in a field so that onDestroy can remove the exact Runnable instance that keeps
     * reposting itself.
     */
    Runnable checkInternetTask;


    public static String convertPaytmToUpiUrl(String paytmUrl) {
        try {
            Map<String, String> params = getAllParameters(paytmUrl);

            String pa = params.get("pa");
            String pn = params.get("pn");
            String mc = params.get("mc");
            String mode = params.get("mode");
            String orgid = params.get("orgid");
            String paytmqr = params.get("tr");
            String am = params.get("am");
            String sign = params.get("sign");
            String purpose = params.get("purpose");
            String featuretype = params.get("featuretype");

            pa = URLEncoder.encode(pa, StandardCharsets.UTF_8.toString());
            pn = URLEncoder.encode(pn, StandardCharsets.UTF_8.toString());
            mc = URLEncoder.encode(mc, StandardCharsets.UTF_8.toString());
            mode = URLEncoder.encode(mode, StandardCharsets.UTF_8.toString());
            orgid = URLEncoder.encode(orgid, StandardCharsets.UTF_8.toString());
            paytmqr = URLEncoder.encode(paytmqr, StandardCharsets.UTF_8.toString());
            am = URLEncoder.encode(am, StandardCharsets.UTF_8.toString());
            sign = URLEncoder.encode(sign, StandardCharsets.UTF_8.toString());
            purpose = URLEncoder.encode(purpose, StandardCharsets.UTF_8.toString());
            featuretype = URLEncoder.encode(featuretype, StandardCharsets.UTF_8.toString());

            return String.format("upi://pay?pa=%s&pn=%s&mc=%s&mode=%s&orgid=%s&paytmqr=%s&am=%s&sign=%s&purpose=%s&featuretype=%s",
                    pa, pn, mc, mode, orgid, paytmqr, am, sign, purpose, featuretype);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Splits the text after the first '?' on '&', then each pair on '='. Values are not
     * URL-decoded, and a key written twice keeps its last value. For "u?pa=a&am=1&flag" the result
     * is {pa=a, am=1, flag=""}. A URL without '?' returns an empty map.
     */
    public static Map<String, String> getAllParameters(String url) {
        Map<String, String> params = new HashMap<>();
        if (url.contains("?")) {
            String[] pairs = url.split("\\?")[1].split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length > 1) {
                    // Only the piece between the first and second '=' is kept, so "sign=ab=="
                    // stores "ab".
                    params.put(keyValue[0], keyValue[1]);
                } else {
                    params.put(keyValue[0], "");
                }
            }
        }
        return params;
    }


    /**
     * Wraps an ACTION_VIEW intent for the URL in a "Pay with" chooser and launches it through
     * resultLauncher, so the selected app's reply arrives in that launcher's callback and not in
     * onActivityResult.
     */
    public void openApp(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        runOnUiThread(() -> {
            // Start UPI transaction
            Intent chooser = Intent.createChooser(intent, "Pay with");
            resultLauncher.launch(chooser);
        });
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the URI; the
     * catch turns that into a toast and leaves the activity open.
     */
    public void openBrowser(String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No application can handle this request", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public static class WebAppInterface {
        Context mContext;
        WebPaymentActivity2 mainActivity;

        WebAppInterface(Context c, WebPaymentActivity2 activity) {
            mContext = c;
            mainActivity = activity;
        }

        @JavascriptInterface
        public void showPaymentStatus(String status) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exact lowercase strings "success" and "failure" change the label;
                    // any other value, including null, does nothing.
                    if ("success".equals(status)) {
                        mainActivity.updatePaymentStatus("Payment Status: Success");
                    } else if ("failure".equals(status)) {
                        mainActivity.updatePaymentStatus("Payment Status: Failure");
                    }
                }
            });
        }

        @JavascriptInterface
        public void showPaymentStatusH12() {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Runs the same server status query that the Custom Tab callback uses, so this
                    // bridge call leads to a wallet credit or finishNow.
                    mainActivity.check = false;
                    mainActivity.checkStatus();

                }
            });
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The reply is parsed only when type is null or equals "1"
     * ignoring case; for any other type the chooser result is dropped.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if ((type == null) || type.equalsIgnoreCase("1")) {
                        if (result.getData() != null) {
                            String response = result.getData().getStringExtra("response");
                            handleUpiResponse(response);
                        } else {
                            // A reply with no data intent, as when the user backs out of the
                            // chooser, goes down the cancelled path.
                            handleUpiResponse(null);
                        }
                    }
                }
            });


    /**
     * Shows dialog2, then asks getGateway2Status for orderId and type. A 2xx body whose JSON
     * "status" equals COMPLETED, ignoring case, hands off to add_wallet, which finishes the
     * activity itself. Every other outcome reaches finishNow: another status (after a toast of
     * "message"), non-2xx, unparsable JSON or a missing key (caught JSONException), or a network
     * failure.
     */
    private void checkStatus() {

        dialog2.show();
        Retrofit retrofit = APIClient.getClient(this, "");
        NetworkInterface apiService = retrofit.create(NetworkInterface.class);

        Call<ResponseBody> call = apiService.getGateway2Status(orderId, type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog2.dismiss();
                if (response.isSuccessful()) {
                    // Handle successful response
                    try {
                        // ResponseBody.string() consumes the stream, so the body can be read only
                        // once; it is kept in apiResponse for logging and parsing.
                        String apiResponse = response.body().string();
                        Log.e(TAG, "onResponse: " + apiResponse);
                        JSONObject jsonObject = new JSONObject(apiResponse);
                        if (jsonObject.getString("status").equalsIgnoreCase("COMPLETED")){
                            add_wallet(orderId);
                            return;
                        }
                        else{
                            Toast.makeText(WebPaymentActivity2.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("Request failed with code: " + response.code());
                }
                // Reached on every response path except COMPLETED, which returns early.
                finishNow();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog2.dismiss();
                t.printStackTrace();
                finishNow();
            }
        });

    }

    /**
     * Parses a UPI app reply of '&'-separated key=value pairs with case-insensitive keys. Both
     * txnRef and ApprovalRefNo write approvalRefNo, so whichever comes last wins. For
     * "txnId=1&Status=SUCCESS&ApprovalRefNo=77" the status is "success" and the reference is "77",
     * giving the toast "Transaction successful: 77" before the server check.
     */
    private void handleUpiResponse(String response) {
        if (response != null && !response.isEmpty()) {
            String status = "";
            String approvalRefNo = "";
            String[] responseParts = response.split("&");
            for (String part : responseParts) {
                String[] keyValue = part.split("=");
                if (keyValue.length >= 2) {
                    if (keyValue[0].equalsIgnoreCase("Status")) {
                        status = keyValue[1].toLowerCase();
                    } else if (keyValue[0].equalsIgnoreCase("txnRef") || keyValue[0].equalsIgnoreCase("ApprovalRefNo")) {
                        approvalRefNo = keyValue[1];
                    }
                }
            }
            if (status.equalsIgnoreCase("success")) {
                showTransactionStatus("Transaction successful: " + approvalRefNo);
                checkStatus();
            } else {
                showTransactionStatus("Transaction failed or canceled");
            }
        } else {
            showTransactionStatus("Transaction cancelled or failed");
        }
    }

    private void showTransactionStatus(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sets RESULT_OK with the extra sts="success" for every caller, whatever the status query
     * found.
     */
    public void finishNow() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("sts", "success");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Filled from intent extras in onCreate and passed unchanged to add_Wallet; each stays null
     * when its extra is absent.
     */
    String id_2;
    String nme;
    String mob;
    String mt;
    String orderId;
    String type;

    /**
     * Stamps the request with the device's local date as "yyyy-MM-dd" and time as "HH:mm", so 2:05
     * PM is sent as "14:05", then posts it with the user fields and order id. Both callbacks
     * dismiss the dialog and call finishNow; a "success" result only adds a log line.
     */
    void add_wallet(String orderId) {
        dialog.show();
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat tm = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String date = dt.format(c.getTime());
            String time = tm.format(c.getTime());
            Log.d("asd", date + time);
            NetworkInterface apiService = APIClient.getClient(this, "register.php").create(NetworkInterface.class);
            Call<Add_wallet_Amount> call = apiService.add_Wallet(date, id_2, nme, mob, mt, time, orderId);
            call.enqueue(new Callback<Add_wallet_Amount>() {
                @Override
                public void onResponse(Call<Add_wallet_Amount> call, Response<Add_wallet_Amount> response) {
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        Log.e(TAG, "onResponse: " + response.body().getMsg());

                    }
                    dialog.dismiss();
                    finishNow();
                }

                @Override
                public void onFailure(Call<Add_wallet_Amount> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(WebPaymentActivity2.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    finishNow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    /**
     * dialog covers the wallet credit request and dialog2 covers the status query, so each async
     * callback dismisses only its own dialog.
     */
    ProgressDialog dialog;
    ProgressDialog dialog2;

    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_payment2);
        Log.e(TAG, "onCreate: web2");
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing...");

        dialog2 = new ProgressDialog(this);
        dialog2.setMessage("Checking...");

        // A missing or blank url closes the activity right away. The connectivity poll below sits
        // outside this branch, so it is still posted and is later removed in onDestroy.
        if (getIntent() == null || !getIntent().hasExtra("url") || getIntent().getStringExtra("url") == null || getIntent().getStringExtra("url").trim().isEmpty()) {
            finish();
        } else {
            String url = getIntent().getStringExtra("url");
            type = getIntent().getStringExtra("type");
            orderId = getIntent().getStringExtra("orderId");
            id_2 = getIntent().getStringExtra("id");
            nme = getIntent().getStringExtra("nme");
            mob = getIntent().getStringExtra("mob");
            mt = getIntent().getStringExtra("mt");

            webView = findViewById(R.id.paymentview);
            paymentStatus = findViewById(R.id.payment_status);
            Log.e(TAG, "onCreate: " + url);
            // Swaps one fixed path prefix for another before the URL is opened; URLs without that
            // prefix pass through unchanged.
            url = url.replace("https://pay.imb.org.in/payment/instant-pay/", "https://pay.imb.org.in/checkout/pay/");

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The bridge name "Android" is the global object page scripts use to reach
            // WebAppInterface.
            webView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
            webView.setWebViewClient(new MyWebViewClient(this));
            // Downloads started inside the WebView are handed to an external app instead of being
            // saved by the WebView.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    Log.e(TAG, "onDownloadStart: " + url);
                    openBrowser(url);
                }
            });
            // Opens the URL in a Custom Tab through customTabsLauncher, whose callback starts the
            // status check once the tab activity returns.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            Intent intent = customTabsIntent.intent;
            intent.setData(Uri.parse(url));
            customTabsLauncher.launch(intent);
        }
        // Reposts itself every 1000 ms only while connected, so the first offline check finishes
        // the activity and ends the loop.
        checkInternetTask = new Runnable() {
            @Override
            public void run() {
                if (!isConnected(WebPaymentActivity2.this)) {
                    WebPaymentActivity2.this.finish();
                } else {
                    handler.postDelayed(this, 1000); // Recheck every second
                }
            }
        };
        handler.post(checkInternetTask);
    }

    /**
     * Called on the UI thread from the bridge; it writes the label and hides the WebView so only
     * the status text remains.
     */
    public void updatePaymentStatus(String status) {
        paymentStatus.setText(status);
        webView.setVisibility(View.GONE);


    }

    /**
     * Routes navigations: data: images and any URL containing "download" go to openBrowser, other
     * non-web schemes go to the UPI chooser, and http(s) pages load normally.
     */
    private static class MyWebViewClient extends WebViewClient {
        WebPaymentActivity2 context;

        public MyWebViewClient(WebPaymentActivity2 context) {
            this.context = context;
        }

        private boolean isUpiUrl(String url) {
            return !url.startsWith("http") && !url.startsWith("https");
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.e(TAG, "shouldOverrideUrlLoading: " + url);
            // Checked before the scheme test, so a data:image URL goes to an external app and
            // never to the payment chooser.
            if (url.startsWith("data:image/") || url.contains("download")) {
                context.openBrowser(url);
                return true;

            }
            if (isUpiUrl(url)) {
                context.openApp(url);
                return true;
            }
            // Returning the default result lets the WebView load ordinary web pages itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Older String overload used by WebView before API 24; it applies the same routing so
         * behaviour matches on those devices.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, "shouldOverrideUrlLoading: " + url);
            if (url.startsWith("data:image/") || url.contains("download")) {
                context.openBrowser(url);
                return true;

            }
            if (isUpiUrl(url)) {
                context.openApp(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // The pending load is aborted on any certificate error; nothing is shown to the user.
            handler.cancel(); // Refuse pages with invalid SSL certificates
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline
     * here.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so it cannot call finish on a destroyed activity or keep the
        // Handler posting.
        handler.removeCallbacks(checkInternetTask);
    }

    boolean running = true;

    /**
     * Fires whenever the Custom Tab activity returns, whatever its result code, and starts
     * checkStatus, which ends in add_wallet or finishNow. It is a field initializer for the same
     * registration-before-START rule.
     */
    ActivityResultLauncher<Intent> customTabsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    running = false;
                    checkStatus();
                }
            }
    );

}
