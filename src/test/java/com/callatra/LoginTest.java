/*
 * Robolectric tests for Login_Activity against the test server. A good login stores id, name and
 * mob in the "id" preferences and opens Home_Activity, while a stored user skips the form. Bad
 * input stores nothing, and logout from Home_Activity clears the user and brings the form back.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * Points at the "id" preferences file the app writes, read directly to check what login and
     * logout left behind.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("id", Context.MODE_PRIVATE);

    /**
     * Fills both fields and clicks login. The server's answer arrives later, so callers await
     * anything that depends on it.
     */
    private Login_Activity submit(String mobile, String password) {
        Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
        ((EditText) login.findViewById(R.id.mob)).setText(mobile);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void loginStoresTheUserAndOpensHome() {
        Login_Activity login = submit("9876543210", "secret");
        // A one-slot array lets the await lambda both poll for the started activity and keep it,
        // since a lambda can capture only effectively final locals.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(Home_Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("7", prefs.getString("id", ""));
        assertEquals("Asha", prefs.getString("name", ""));
        assertEquals("9876543210", prefs.getString("mob", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void storedUserGoesStraightHome() {
        storeUser();
        // No await is needed: a stored user is sent home during setup itself.
        Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
        assertEquals(Home_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsToldAndNothingStored() {
        Login_Activity login = submit("9876543210", "");
        // The empty password is caught before any request, so the toast is already there. The
        // wrong password needs the server's answer, hence the await.
        assertEquals("Enter mobile and password", ShadowToast.getTextOfLatestToast());
        login = submit("9876543210", "wrong");
        await(() -> "Wrong mobile or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs.contains("id"));
    }

    @Test
    public void logoutClearsTheUserAndShowsTheForm() {
        storeUser();
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        home.logout.performClick();
        assertFalse(prefs.contains("id"));
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        // With the user cleared, the login screen built from the logout intent stays open and
        // shows its form.
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.login_btn));
    }
}
