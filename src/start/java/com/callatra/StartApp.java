/*
 * Drives a full sign-in under Robolectric: config sets the message.php reply, the form is filled
 * with the account AppTestBase creates, and the Home_Activity that Login_Activity starts is built
 * from its intent. Output goes to standard out; nothing is asserted, and await fails the run if a
 * step never happens.
 */
package com.callatra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher under Robolectric against the stand-in server: logs in
 * through Login_Activity's form and prints what Home_Activity shows.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        config("1", "");
        Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
        ((EditText) login.findViewById(R.id.mob)).setText("9876543210");
        ((EditText) login.findViewById(R.id.pass)).setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        // A one-slot array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next[0]).setup().get();
        TextView notice = home.findViewById(R.id.MarqueeText);
        // Polls, idling the main looper, until the marquee holds text, since it is empty right
        // after setup.
        await(() -> notice.getText().length() > 0);
        NavigationView nv = home.findViewById(R.id.nv);
        System.out.println("Home_Activity shows: user "
                + ((TextView) nv.getHeaderView(0).findViewById(R.id.nameee)).getText()
                + ", notice \"" + notice.getText() + "\", "
                + ((TextView) home.findViewById(R.id.homepage)).getText());
    }
}
