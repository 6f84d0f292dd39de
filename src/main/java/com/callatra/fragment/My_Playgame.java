/*
 * Inflates fragment_my__playgame through Fragment's layout constructor and adds no behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class My_Playgame extends Fragment {

    public My_Playgame() {
        super(R.layout.fragment_my__playgame);
    }
}
