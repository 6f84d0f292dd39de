/*
 * Gives every Robolectric test its own StubServer and the helpers the tests share: storeUser
 * writes a finished login, config sets the message.php reply, and await lets callbacks from other
 * threads run. Order matters: startServer repoints both static base URLs before any test code
 * builds a client.
 */
package com.callatra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.callatra.halper.Cashfree;
import com.callatra.network.APIClient;
import com.callatra.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = new StubServer();
        // Both are public statics, so every client built later in the test uses this server.
        APIClient.BASE_URL = server.url();
        Cashfree.BASE_URL = server.url();
        // Account 7, Asha, mobile 9876543210, password secret: the values storeUser writes and
        // StartApp types.
        server.addAccount("7", "Asha", "9876543210", "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The stored user that Login_Activity leaves behind. */
    protected void storeUser() {
        // Same file and keys that Login_Activity writes after a successful login; commit finishes
        // the write before the test goes on.
        RuntimeEnvironment.getApplication().getSharedPreferences("id", Context.MODE_PRIVATE).edit()
                .putString("id", "7").putString("name", "Asha").putString("mob", "9876543210").commit();
    }

    /**
     * Only phone_pe and the telegram link vary; the keys mirror the Message_res and Message_News
     * field names so Gson fills them.
     */
    protected void config(String phonePe, String telegramUrl) {
        JsonObject message = new JsonObject();
        message.addProperty("whatsapp", "9000000001");
        message.addProperty("telegram", "callatra_help");
        message.addProperty("phone_pe", phonePe);
        message.addProperty("offer", "Offer");
        message.addProperty("notice", "Results at 6 pm");
        message.addProperty("addMoney", "100");
        message.addProperty("withMoney", "200");
        message.addProperty("maxWith", "5000");
        JsonObject news = new JsonObject();
        news.addProperty("homePage", "Welcome home");
        news.addProperty("home_video", "http://videos.example/home.mp4");
        news.addProperty("add_video", "http://videos.example/add.mp4");
        news.addProperty("addMoney", "Add money notice");
        news.addProperty("terms", "Play fair");
        news.addProperty("website_url", "https://callatra.example/");
        news.addProperty("whatsapp_url", "https://whatsapp.com/channel/callatra");
        news.addProperty("teligram_url", telegramUrl);
        server.setConfig(message, news);
    }

    /** Runs the main looper until done holds; the server answers on other threads. */
    protected static void await(BooleanSupplier done) {
        // Ten-second deadline with 10 ms sleeps, so at most about 1000 polls; idling first runs
        // posted callbacks, then done is checked, and a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
