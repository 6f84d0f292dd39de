/*
 * Displays activity_wallet__history_ through the layout constructor, with no code of its own.
 */
package com.callatra;

import androidx.appcompat.app.AppCompatActivity;

public class Wallet_History_Activity extends AppCompatActivity {

    public Wallet_History_Activity() {
        super(R.layout.activity_wallet__history_);
    }
}
