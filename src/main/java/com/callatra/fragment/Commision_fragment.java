/*
 * Inflates fragment_commision_fragment through Fragment's layout constructor and adds no
 * behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class Commision_fragment extends Fragment {

    public Commision_fragment() {
        super(R.layout.fragment_commision_fragment);
    }
}
