/*
 * Displays activity_share__earn__activty through AppCompatActivity's layout constructor and adds
 * no code.
 */
package com.callatra;

import androidx.appcompat.app.AppCompatActivity;

public class Share_Earn_Activty extends AppCompatActivity {

    public Share_Earn_Activty() {
        super(R.layout.activity_share__earn__activty);
    }
}
