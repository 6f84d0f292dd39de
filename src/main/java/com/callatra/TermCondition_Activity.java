/*
 * Shows the terms text held in Home_Activity.terms, read once in onCreate, so a value set later
 * appears only when the screen is next opened.
 */
package com.callatra;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TermCondition_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition_);
        ((TextView) findViewById(R.id.txt)).setText(Home_Activity.terms);
    }
}
