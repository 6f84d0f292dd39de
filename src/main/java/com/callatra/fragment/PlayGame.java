/*
 * Inflates fragment_play_game through Fragment's layout constructor and adds no behaviour.
 */
package com.callatra.fragment;

import androidx.fragment.app.Fragment;

import com.callatra.R;

public class PlayGame extends Fragment {

    public PlayGame() {
        super(R.layout.fragment_play_game);
    }
}
