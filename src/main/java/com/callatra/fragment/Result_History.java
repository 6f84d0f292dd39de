/*
 * Inflates fragment_result__history through Fragment's layout constructor and adds no behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class Result_History extends Fragment {

    public Result_History() {
        super(R.layout.fragment_result__history);
    }
}
