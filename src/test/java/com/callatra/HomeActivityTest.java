package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callatra.fragment.Home_farg;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void startsWithDrawerNameAndHomeFragment() {
        storeUser();
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        NavigationView nv = home.findViewById(R.id.nv);
        assertEquals("Asha", ((TextView) nv.getHeaderView(0).findViewById(R.id.nameee)).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Home_farg);
    }
}
