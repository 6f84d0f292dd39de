/*
 * Signs the user in against login.php and keeps the session in the "id" preferences file, which
 * other screens read for the id, name and mobile. onCreate skips the form whenever an id is
 * stored; otherwise the button runs login, whose callback arrives on the main thread through
 * APIClient's executor and either saves the account and opens Home_Activity or shows a toast.
 */
package com.callatra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Activity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    EditText mob, pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        // A stored user id means the user is logged in; logout clears it.
        if (!sharedPreferences.getString("id", "").isEmpty()) {
            openHome();
            // Returning before setContentView means mob and pass are never assigned on this path.
            return;
        }
        setContentView(R.layout.activity_login_);
        mob = findViewById(R.id.mob);
        pass = findViewById(R.id.pass);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    void login() {
        String mobile = mob.getText().toString().trim();
        String password = pass.getText().toString().trim();
        if (mobile.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Enter mobile and password", Toast.LENGTH_SHORT).show();
            return;
        }
        // getClient only writes the page argument to the log; the endpoint comes from the login
        // method's annotation.
        NetworkInterface apiInterface = APIClient.getClient(this, "login.php").create(NetworkInterface.class);
        apiInterface.login(mobile, password).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx answer has no body, so body() is null and the exception lands in
                    // the catch below, as does a reply missing res, msg or any data key.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getString("res").equals("success")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The server's mobile key is stored under mob; commit finishes the write
                        // before openHome runs.
                        sharedPreferences.edit().putString("id", data.getString("id"))
                                .putString("name", data.getString("name"))
                                .putString("mob", data.getString("mobile")).commit();
                        openHome();
                    } else {
                        Toast.makeText(Login_Activity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Login_Activity.this, "" + e, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Login_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    void openHome() {
        startActivity(new Intent(this, Home_Activity.class));
        // Finishing takes the login screen off the back stack, so Back from home does not return
        // to it.
        finish();
    }
}
