/*
 * Inflates fragment_friend through Fragment's layout constructor and adds no behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class FriendFragment extends Fragment {

    public FriendFragment() {
        super(R.layout.fragment_friend);
    }
}
