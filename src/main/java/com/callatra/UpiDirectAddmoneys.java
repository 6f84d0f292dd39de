/*
 * Lets a signed-in user top up their wallet by typing an amount or tapping a fixed amount, then
 * hands it to a payment flow chosen by the "gg" intent extra. onCreate reads the user's id, name
 * and mobile from the "id" preferences and wires the amount field. For gateway "3" it also swaps
 * the amount card for fixed-amount buttons. The add button validates the amount against
 * Home_Activity.add_validation and dispatches on the gateway code: "0" asks the Cashfree helper
 * for a payment session, "1" and unknown codes call the backend through Retrofit, and "3" stores
 * its parameters in shared preferences and opens PaymentActivity. The screens opened from the add
 * and amount buttons all go through paymentLauncher, which closes this activity with RESULT_OK
 * once a child reports success.
 */
package com.callatra;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.callatra.halper.Cashfree;
import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;
import com.github.javafaker.Faker;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpiDirectAddmoneys extends Activity_Helper {

    /**
     * Order number for the current attempt. Each add-button click resets it to whole seconds since
     * the epoch. The request methods copy it into the token parameter map, and the rn listener
     * forwards it to the web payment screen.
     */
    AtomicLong order_id;
    String mcc, qrId, upiid, id_2, name, emaild, mob, upiname = "", Bankz, pageid, key, a, gateway;
    String amountz, eightfiftyz, eightz, fifteenz, fiftythousandz, fivefiftyz, fivez, fourfiftyz, fourz, gpayz, ninefiftyz, ninez, onefiftyz, onez;
    String paytmz, phonez, sevenfiftyz, sevenz, sixfiftyz, sixz, tenz, thirdythousandz, threefiftyz, treez, twintyfivez, twintyz, twofiftyz, twoz;

    TextView textamount, addtxt, ten, twinty, twintyfive, fifteen, twofifty, threefifty, fourfifty, eight, five, six, sixfifty, seven, sevenfifty, ninefifty;
    TextView nine, one, onefifty, tree, two, four, fiftythousand, thirdythousand, okay_text, fivefifty, cancel_text, eightfifty, banktext, gpaytext, paytmtext, phonepaytext;
    EditText amount;
    MaterialCardView upiButton, qrButton;
    MaterialButton add_money;
    ImageView back, bank, gpay, paytm, phonepay, tick1, tick2, tick3, tick4, tick5, tick6;
    CircularProgressButton withDraw;

    boolean sec = false;

    LinearLayout amozan_layout, eightfifty_layout, thirdythousand_layout, fivefifty_layout, fiftythousand_layout, sixfifty_layout, ninefifty_layout;
    LinearLayout sevenfifty_layout, fourfifty_layout, twintyfive_layout, eight_layout, one_layout, two_layout, tree_layout, four_layout;
    LinearLayout six_layout, five_layout, seven_layout, nine_layout, ten_layout, fifteen_layout, twinty_layout, twofifty_layout, threefifty_layout, upi_layout, amt_ly1, amt_ly2;
    LinearLayout bank_layout, onefifty_layout, layout_2, bhaim_layout, gpay_layout, phonepay_layout, paytm_layout, account_layout, qrLayout;
    ScrollView upiLayout;
    ProgressDialog pd;
    private RequestNetwork.RequestListener _rn_request_listener;
    SharedPreferences sharedPreferences;
    private AlertDialog adv;
    private Intent intent = new Intent();
    private SharedPreferences sp;
    private RequestNetwork rn;

    private AlertDialog.Builder d_wait;
    /**
     * amt holds the last amount that validate_amount parsed. real_amount is a copy taken after a
     * successful check. Both stay 0 until the first valid entry.
     */
    int real_amount, amt = 0;
    long randomTimestamp;

    private static final String TAG = "UpiDirectAddmoneys";
    private static final int TEZ_REQUEST_CODE = 123;
    private static final String GOOGLE_TEZ_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";


    /**
     * Shared launcher for the child payment screens. A result counts as success only when the
     * returned data carries an sts extra equal to success in any letter case, e.g. SUCCESS. This
     * activity then passes sts=success to its own caller with RESULT_OK and closes. A cancelled
     * screen, a missing extra or any other value leaves the user here to try again. It is
     * registered in a field initializer because the result API requires registration before the
     * activity is started.
     */
    ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null && result.getData().hasExtra("sts") && result.getData().getStringExtra("sts").equalsIgnoreCase("success")) {
                Intent intent = new Intent();
                intent.putExtra("sts", "success");
                setResult(RESULT_OK, intent);
                finish();
            }

        }


    });
    public int winWalletAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_direct_addmoneys);

        // User identity is read from the "id" preferences file, and each value defaults to an
        // empty string when absent. The Cashfree flow sends all three values, gateway "3" stores
        // the id, and the Retrofit calls send the mobile.
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        id_2 = sharedPreferences.getString("id", "");
        name = sharedPreferences.getString("name", "");
        mob = sharedPreferences.getString("mob", "");
        // This second setContentView replaces the layout set above. Every findViewById below,
        // including the one in initialize, therefore resolves against
        // activity_upi_direct_add_money.
        setContentView(R.layout.activity_upi_direct_add_money);

        // initialize must run before any click handler. It creates rn, whose setParams the
        // Retrofit request methods call, and d_wait, which _system_wait needs.
        initialize(savedInstanceState);

        amount = findViewById(R.id.e_amnt);
        amt_ly1 = findViewById(R.id.amt_ly1);
        amt_ly2 = findViewById(R.id.amt_ly2);
        addtxt = findViewById(R.id.addtxt);
        add_money = findViewById(R.id.add_btn);

        // The gateway code comes only from the gg extra. Without it, gateway stays null and none
        // of the layout switching below happens.
        if (getIntent() != null && getIntent().hasExtra("gg")) {
            gateway = getIntent().getStringExtra("gg");
            if (gateway != null) {
                sec = !gateway.equalsIgnoreCase("1");
                // Gateway "3" uses fixed amount buttons instead of the amount card
                if (gateway.equalsIgnoreCase("3")) {
                    findViewById(R.id.amt_ly1).setVisibility(View.VISIBLE);
                    findViewById(R.id.amt_ly2).setVisibility(View.VISIBLE);
                    findViewById(R.id.card).setVisibility(View.GONE);
                    findViewById(R.id.add_btn).setVisibility(View.GONE);
                    // Each fixed-amount button runs the same sequence. It stores gateway phonepay,
                    // an empty mtid, the user id and the amount string in shared preferences. It
                    // then passes the same amount as the amt extra, so the stored pa_amt and the
                    // extra match.
                    findViewById(R.id.amt_100).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "100");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "100");
                                paymentLauncher.launch(intent);

                            }
                        }
                    });

                    // These buttons skip validate_amount, so the Home_Activity.add_validation
                    // minimum is not checked and amt is not updated. A tap here sends "200"
                    // whatever the amount field holds.
                    findViewById(R.id.amt_200).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "200");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "200");
                                paymentLauncher.launch(intent);
                            }
                        }
                    });

                    findViewById(R.id.amt_500).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "500");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "500");
                                paymentLauncher.launch(intent);
                            }
                        }
                    });

                    findViewById(R.id.amt_1000).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "1000");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "1000");
                                paymentLauncher.launch(intent);
                            }
                        }
                    });

                    findViewById(R.id.amt_2000).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "2000");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "2000");
                                paymentLauncher.launch(intent);
                            }
                        }
                    });

                    findViewById(R.id.amt_5000).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gateway.equalsIgnoreCase("3")) {
                                putShared("gateway", "phonepay");
                                putShared("mtid", "");
                                putShared("pa_p_id", id_2);
                                putShared("pa_amt", "5000");
                                Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                                intent.putExtra("amt", "5000");
                                paymentLauncher.launch(intent);
                            }
                        }
                    });


                }
            }
        }


        getkey();
        OfferAmount();
        start_amount();
        end_amount();


        // This is the only path that validates typed input. Its branches use the same gateway
        // codes as the layout switch in the gg block above.
        add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_money.setFocusable(true);
                // Dividing milliseconds by 1000 truncates to whole seconds, e.g. 1,234,567,890 ms
                // gives 1,234,567. Two clicks within the same second therefore produce the same
                // order number. The value is set before validation, so even a rejected amount
                // replaces the previous one.
                order_id = new AtomicLong(System.currentTimeMillis() / 1000L);
                Log.e("TAG", "onCreate: " + order_id);


                // validate_amount also stores the parsed amount in amt as a side effect, which is
                // why real_amount is read only after it returns true.
                if (validate_amount()) {

                    real_amount = amt;

                    log("mobile : ");
                    log(mob);
                    // A blank or null mobile leaves any earlier USER_PHONE value in place instead
                    // of overwriting it with an empty string.
                    if (mob != null && !mob.trim().isEmpty()) {
                        putShared(USER_PHONE, mob);
                    }
                    // Dispatch on the gateway code: "0" opens the Cashfree session flow, "1" calls
                    // getGateway, and "3" opens PaymentActivity. Every other code, e.g. "2", goes
                    // to _req_payment2, which sends the code itself to the server.
                    if (gateway.equalsIgnoreCase("0")) {
                        openCh();
                    } else if (gateway.equalsIgnoreCase("1")) {
                        _req_payment();
                    } else if (gateway.equalsIgnoreCase("3")) {
                        putShared("gateway", "phonepay");
                        putShared("mtid", "");
                        putShared("pa_p_id", id_2);
                        // The amount here is the trimmed field text, e.g. " 250 " becomes "250",
                        // which is the same text validate_amount parsed.
                        putShared("pa_amt", amount.getText().toString().trim());
                        Intent intent = new Intent(UpiDirectAddmoneys.this, PaymentActivity.class);
                        intent.putExtra("amt", amount.getText().toString().trim());
                        paymentLauncher.launch(intent);
                    } else {
                        _req_payment2();
                    }
                }
            }
        });


    }


    /**
     * Builds a GET URL carrying the typed amount, user id, name and mobile as query parameters,
     * and asks the Cashfree helper for a payment session. A good reply has res equal to success
     * and a data value holding payment_session_id. That id goes into a gateway URL, which opens in
     * WebPaymentActivity2 through paymentLauncher.
     */
    public void openCh() {
        String url = Cashfree.BASE_URL + "cashfree_payment.php?amount=" + amount.getText().toString().trim() + "&id=" + id_2 + "&name=" + name + "&number=" + mob;
        Cashfree.get(url, new Cashfree.Callback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Log.e("UpiDirectAddmoneys", "onSuccess: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("res") && jsonObject.getString("res").equalsIgnoreCase("success")) {

                        // data is read as text and parsed a second time, so it may be a nested
                        // object or a string holding one. For example, data
                        // {"payment_session_id":"s1"} opens cashfree_gateway.php?payment_id=s1.
                        String payment_id = new JSONObject(jsonObject.getString("data")).getString("payment_session_id");
                        Intent intent = new Intent(UpiDirectAddmoneys.this, WebPaymentActivity2.class);
                        intent.putExtra("url", Cashfree.BASE_URL + "cashfree_gateway.php?payment_id=" + payment_id);
                        paymentLauncher.launch(intent);
                    } else {
                        // Any other res shows the server's msg. If msg is missing, getString
                        // throws and the catch below shows the exception text instead.
                        Toast.makeText(UpiDirectAddmoneys.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(UpiDirectAddmoneys.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure shows only the IOException message. No progress dialog is opened
            // in this flow, so nothing has to be dismissed.
            @Override
            public void onFailure(IOException e) {
                Toast.makeText(UpiDirectAddmoneys.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getkey() {
    }


    /**
     * Keeps navigation inside the WebView. Each link is loaded by the same view, and returning
     * true stops the system from handing the URL to another app.
     */
    private static class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }
    }


    ProgressDialog dialog;

    /**
     * fields is rebuilt for each request and handed to rn with mode 1, but only when key is
     * non-null. map keeps the Gson-parsed body of the last req_payment reply.
     */
    private HashMap<String, Object> fields = new HashMap<>();
    public HashMap<String, Object> map = new HashMap<>();


    Snackbar snackbar;
    int req_amout = 0;

    private HashMap<String, Object> innermap = new HashMap<>();


    /**
     * Opens a blocking Loading dialog, then calls getGateway2 with the mobile, the trimmed amount
     * and the gateway code. A successful HTTP reply must be JSON with a boolean status. When
     * status is true, result.payment_url and result.orderId open WebPaymentActivity2 through
     * paymentLauncher, along with the user id, name, amount, mobile and the gateway code as type.
     */
    public void _req_payment2() {

        pd = ProgressDialog.show(this, "", "Loading...", true);

        // Faker supplies a fresh random address for customer_email on every call.
        emaild = new Faker().internet().emailAddress();
        if (key != null) {
            fields = new HashMap<>();


            fields.put("token", key);
            fields.put("order_id", order_id);
            fields.put("txn_amount", amount.getText().toString().trim());
            fields.put("txn_note", "Recharge");
            fields.put("product_name", "Recharge");
            fields.put("customer_name", name);
            fields.put("customer_email", emaild);
            fields.put("customer_mobile", mob);
            rn.setParams(fields, 1);
        }
        Retrofit retrofit = APIClient.getClient(this, "");

        // Creating a service instance
        NetworkInterface apiService = retrofit.create(NetworkInterface.class);
        Log.e("UpiDirectAddmoneys", "_req_payment2: ");
        // Sending the request
        Call<ResponseBody> call = apiService.getGateway2(mob, amount.getText().toString().trim(), gateway);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissing first in each callback closes the Loading dialog on every reply,
                // including replies that later fail parsing in the catch below.
                pd.dismiss();
                if (response.isSuccessful()) {
                    // The request was successful
                    try {

                        // A response body can be read only once, so the text is kept in
                        // apiResponse for both logging and parsing. A missing status, result,
                        // payment_url or orderId key throws JSONException, which the catch turns
                        // into a toast.
                        String apiResponse = response.body().string();
                        Log.e("UpiDirectAddmoneys", "onResponse: " + apiResponse);
                        JSONObject jsonObject = new JSONObject(apiResponse);
                        if (jsonObject.getBoolean("status")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                            String url = jsonObject1.getString("payment_url");
                            String orderId = jsonObject1.getString("orderId");
                            paymentLauncher.launch(new Intent(UpiDirectAddmoneys.this, WebPaymentActivity2.class).putExtra("url", url).putExtra("orderId", orderId).putExtra("id", id_2).putExtra("nme", name).putExtra("mt", amount.getText().toString()).putExtra("mob", mob).putExtra("type", gateway));
                        } else {
                            Toast.makeText(UpiDirectAddmoneys.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UpiDirectAddmoneys.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // The request failed
                    System.out.println("Request failed with code: " + response.code());
                    // A non-2xx reply, e.g. 500, shows only the status code, and its body is never
                    // read.
                    Toast.makeText(UpiDirectAddmoneys.this, "Request failed with code: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();

                // An error occurred during the request
                t.printStackTrace();
                Toast.makeText(UpiDirectAddmoneys.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as _req_payment2, but it calls getGateway with only the mobile and amount, and the
     * launched screen gets no type extra.
     */
    public void _req_payment() {

        pd = ProgressDialog.show(this, "", "Loading...", true);
        emaild = new Faker().internet().emailAddress();
        if (key != null) {
            fields = new HashMap<>();


            fields.put("token", key);
            fields.put("order_id", order_id);
            fields.put("txn_amount", amount.getText().toString().trim());
            fields.put("txn_note", "Recharge");
            fields.put("product_name", "Recharge");
            fields.put("customer_name", name);
            fields.put("customer_email", emaild);
            fields.put("customer_mobile", mob);
            rn.setParams(fields, 1);
        }
        Log.e("UpiDirectAddmoneys", "_req_payment: 1");
        Retrofit retrofit = APIClient.getClient(this, "");

        // Creating a service instance
        NetworkInterface apiService = retrofit.create(NetworkInterface.class);

        // Sending the request
        Call<ResponseBody> call = apiService.getGateway(mob, amount.getText().toString().trim());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();

                if (response.isSuccessful()) {
                    // The request was successful
                    try {

                        String apiResponse = response.body().string();
                        Log.e("UpiDirectAddmoneys", "onResponse: " + apiResponse);
                        JSONObject jsonObject = new JSONObject(apiResponse);
                        if (jsonObject.getBoolean("status")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                            String url = jsonObject1.getString("payment_url");
                            String orderId = jsonObject1.getString("orderId");
                            paymentLauncher.launch(new Intent(UpiDirectAddmoneys.this, WebPaymentActivity2.class).putExtra("url", url).putExtra("orderId", orderId).putExtra("id", id_2).putExtra("nme", name).putExtra("mt", amount.getText().toString()).putExtra("mob", mob));
                        } else {
                            Toast.makeText(UpiDirectAddmoneys.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UpiDirectAddmoneys.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // The request failed
                    System.out.println("Request failed with code: " + response.code());
                    Toast.makeText(UpiDirectAddmoneys.this, "Request failed with code: " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();
                // An error occurred during the request
                t.printStackTrace();
                Toast.makeText(UpiDirectAddmoneys.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    int eight_start_amount, fiveHoffer_amount, fourHoffer_amount, threeHoffer_amount, twoHoffer_amount, oneHoffer_amount, onefiveHoffer_amount;
    int one_start_amount, two__start_amount, three_start_amount, four_start_amount, five_start_amount, six_start_amount, seven_start_amount;
    int one_end_amount, two_end_amount, three_end_amount, four_end_amount, five_end_amount, six_end_amount, seven_end_amount, eight_end_amount;
    int sevenHoffer_amount, fiftyoffer_amount, offeramount;


    private void OfferAmount() {
    }

    private void start_amount() {
    }

    private void end_amount() {
    }

    /**
     * Shows or hides a loader dialog that cannot be cancelled and has a transparent window
     * background. Each show builds a new dialog from d_wait and replaces adv, so a later hide
     * affects only the most recently shown one.
     */
    public void _system_wait(final boolean _show) {
        if (_show) {
            d_wait.setView(getLayoutInflater().inflate(R.layout.loader, null));

            d_wait.setCancelable(false);
            adv = d_wait.create();

            adv.show();
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(adv.getWindow().getAttributes());

            lp.width = (int) size;

            lp.height = (int) size;

            adv.getWindow().setAttributes(lp);
            adv.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // hide leaves the dialog object alive rather than dismissing it, and the next show
            // creates a new one anyway.
            adv.hide();
        }
    }


    private double size = 0;

    /**
     * Returns true only for a whole number at or above Home_Activity.add_validation, storing it in
     * amt. Blank input shows Enter Amount, and so does text Integer.parseInt rejects: "12.5",
     * "abc", or "99999999999", which overflows int. With a minimum of 100, "50" parses but shows
     * Minimum amount : Rs 100 and returns false.
     */
    private boolean validate_amount() {
        if (amount.getText().toString().trim().isEmpty() || amount.getText().toString() == null) {
            Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();


            return false;
        } else if (!TextUtils.isEmpty(amount.getText().toString()) && amount.getText().toString() != null) {
            try {
                amt = Integer.parseInt(amount.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Negative numbers such as "-5" parse successfully and are rejected only by this minimum
        // check.
        if (amt >= Home_Activity.add_validation) {
            return true;
        } else {
            Toast.makeText(this, "Minimum amount : Rs " + Home_Activity.add_validation, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Creates rn, the "data" preferences, the d_wait builder and the WebView client, and defines
     * the listener that handles rn replies.
     */
    private void initialize(Bundle _savedInstanceState) {
        WebView webView = findViewById(R.id.webView);


        rn = new RequestNetwork(this);
        sp = getSharedPreferences("data", MODE_PRIVATE);
        d_wait = new AlertDialog.Builder(this);
        webView.setWebViewClient(new UpiDirectAddmoneys.MyBrowser());


        // Only replies tagged req_payment are handled; other tags do nothing. A body starting with
        // { is parsed by Gson to read status, then parsed again with org.json to take payment_url
        // from results. On a true status it starts WebPaymentActivity2 directly rather than
        // through paymentLauncher, passing the order id, the offer amount and the trimmed amount,
        // and then finishes this activity. A non-JSON body or a false status only dismisses pd.
        _rn_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _tag, String _response, HashMap<String, Object> _headers) throws JSONException {
                Log.e("TAG", "onResponse: " + _response);
                if (_tag.equals("req_payment")) {
                    if (_response.startsWith("{")) {
                        map = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());

                        // Gson maps a JSON true or false to a Boolean, which this cast unboxes.
                        if ((boolean) map.get("status")) {

                            JSONObject rootObject = new JSONObject(_response);
                            JSONObject results = new JSONObject(rootObject.getString("results"));

                            String payment_url = results.getString("payment_url");
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), WebPaymentActivity2.class);
                            intent.putExtra("url", payment_url);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("offeramount", String.valueOf(offeramount));
                            Log.e("TAG", "onResponse: " + offeramount);
                            intent.putExtra("amount", amount.getText().toString().trim());
                            startActivity(intent);
                            finish();

                            pd.dismiss();
                        } else {
                            pd.dismiss();
                        }


                    } else {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onErrorResponse(String _tag, String _message) {
                pd.dismiss();
                _system_wait(false);
            }
        };
    }
}
