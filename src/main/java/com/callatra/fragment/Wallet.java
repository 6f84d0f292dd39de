/*
 * Inflates fragment_wallet through Fragment's layout constructor and adds no behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class Wallet extends Fragment {

    public Wallet() {
        super(R.layout.fragment_wallet);
    }
}
