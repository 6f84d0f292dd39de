/*
 * Home screen fragment: its info control opens How_to_play_Activity, and showNotice copies the
 * static notice and homepage strings from Home_Activity into the view.
 */
package com.callatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callatra.Home_Activity;
import com.callatra.How_to_play_Activity;
import com.callatra.R;

public class Home_farg extends Fragment {

    public Home_farg() {
        super(R.layout.fragment_home_farg);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.info).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), How_to_play_Activity.class)));
        // Called here as well as by Home_Activity, so text that arrived before the view existed is
        // still shown.
        showNotice();
    }

    /** Shows Home_Activity's notice and homepage text; Home_Activity calls it when they arrive. */
    public void showNotice() {
        // Before onViewCreated or after the view is destroyed getView() is null, and the call does
        // nothing.
        if (getView() == null) return;
        ((TextView) getView().findViewById(R.id.MarqueeText)).setText(Home_Activity.notice);
        ((TextView) getView().findViewById(R.id.homepage)).setText(Home_Activity.homepage);
    }
}
