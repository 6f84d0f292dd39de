/*
 * Shows the notice from Home_Activity.addmoney, read once at creation, and makes each of four
 * controls open UpiDirectAddmoneys with its index as the string extra "gg".
 */
package com.callatra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AddMoneyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        ((TextView) findViewById(R.id.payment_add_notice)).setText(Home_Activity.addmoney);
        // One control per gateway of UpiDirectAddmoneys: 0 Cashfree, 1 and 2 the payment page,
        // 3 the fixed amounts
        int[] gateways = {R.id.qr0, R.id.qr1, R.id.qr2, R.id.qr3};
        for (int i = 0; i < gateways.length; i++) {
            // A fresh string per pass gives each listener its own value, such as "2" for qr2,
            // because the lambda cannot capture the changing i.
            String gateway = String.valueOf(i);
            findViewById(gateways[i]).setOnClickListener(v ->
                    startActivity(new Intent(this, UpiDirectAddmoneys.class).putExtra("gg", gateway)));
        }
    }
}
