/*
 * Turns an amount into a payment: onCreate asks gateway2.php for an order using the stored gateway
 * and the user's mobile, then opens the returned payment page through paymentLauncher. Every path
 * ends the screen: a refused or failed order finishes it at once with no result, and the page's
 * answer finishes it after deciding whether to pass success back.
 */
package com.callatra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays "amt" through the gateway that UpiDirectAddmoneys stored with putShared: the server makes
 * the order and WebPaymentActivity2 has it paid. Answers "sts" "success" only when that page did.
 */
public class PaymentActivity extends Activity_Helper {

    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only an "sts" of "success" in any letter case sets RESULT_OK; a cancel with null data or
        // any other value leaves the default RESULT_CANCELED and no result intent.
        if (result.getData() != null && "success".equalsIgnoreCase(result.getData().getStringExtra("sts"))) {
            setResult(RESULT_OK, new Intent().putExtra("sts", "success"));
        }
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        String amt = getIntent().getStringExtra("amt");
        ((TextView) findViewById(R.id.amount)).setText("Rs " + amt);
        // Both fall back to empty strings when never stored and are sent as they are.
        String gateway = getShared("gateway");
        SharedPreferences user = getSharedPreferences("id", MODE_PRIVATE);
        String mob = user.getString("mob", "");
        NetworkInterface apiService = APIClient.getClient(this, "").create(NetworkInterface.class);
        apiService.getGateway2(mob, amt, gateway).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("status")) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        paymentLauncher.launch(new Intent(PaymentActivity.this, WebPaymentActivity2.class)
                                .putExtra("url", result.getString("payment_url")).putExtra("orderId", result.getString("orderId"))
                                .putExtra("id", getShared("pa_p_id")).putExtra("nme", user.getString("name", ""))
                                .putExtra("mt", amt).putExtra("mob", mob).putExtra("type", gateway));
                        // Returning keeps this activity alive until paymentLauncher's callback;
                        // the extras come from the server reply, the shared values and the stored
                        // user.
                        return;
                    }
                    Toast.makeText(PaymentActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(PaymentActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                }
                // Reached after a refusal or a parse error, so the caller gets no result.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(PaymentActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
