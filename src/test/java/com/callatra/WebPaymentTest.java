/*
 * Robolectric tests for WebPaymentActivity2. The page sends its payment URL to a Custom Tab, and
 * when the tab returns or its JavaScript bridge asks, it queries the server for the order's
 * status. A paid order is credited to the wallet and the page finishes with an "sts" result. Its
 * WebView client hands download and UPI links to other apps, and static helpers turn Paytm links
 * into UPI links. Setup goes through AddMoneyTest's helpers, so the launch intent is the one the
 * add-money screen builds.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class WebPaymentTest extends AppTestBase {

    /**
     * Holds the Custom Tab intent the page started, so tests can answer that exact request with
     * receiveResult.
     */
    private Intent customTab;

    /** The payment page as UpiDirectAddmoneys opens it for the given gateway, with its Custom Tab. */
    private WebPaymentActivity2 page(String gateway) {
        // Sets the static add_validation to 100 before the add-money screen opens, then enters
        // 300. The Custom Tab must open the url extra that screen sent.
        storeUser();
        Home_Activity.add_validation = 100;
        UpiDirectAddmoneys upi = AddMoneyTest.open(gateway);
        Intent intent = AddMoneyTest.add(upi, "300");
        WebPaymentActivity2 page = Robolectric.buildActivity(WebPaymentActivity2.class, intent).setup().get();
        customTab = AddMoneyTest.started(page);
        assertEquals(intent.getStringExtra("url"), customTab.getDataString());
        return page;
    }

    private String orderId(WebPaymentActivity2 page) {
        return page.getIntent().getStringExtra("orderId");
    }

    /**
     * Without a url extra the page finishes during setup.
     */
    @Test
    public void noUrlClosesTheScreen() {
        assertTrue(Robolectric.buildActivity(WebPaymentActivity2.class).setup().get().isFinishing());
    }

    @Test
    public void paidOrderIsCreditedOnReturnAndAnswersSuccess() {
        WebPaymentActivity2 page = page("2");
        // The order is marked paid before the tab returns. RESULT_CANCELED is what a closed Custom
        // Tab gives back, and the page checks the status anyway.
        server.markPaid(orderId(page));
        shadowOf(page).receiveResult(customTab, Activity.RESULT_CANCELED, null);
        await(page::isFinishing);
        // The credit is the parameter map the server received for the wallet add. The date must be
        // digits in groups of four, two and two, and the time two and two.
        Map<String, String> credit = server.wallet().get(0);
        assertEquals("7", credit.get("id"));
        assertEquals("Asha", credit.get("name"));
        assertEquals("9876543210", credit.get("mobile"));
        assertEquals("300", credit.get("amount"));
        assertEquals(orderId(page), credit.get("orderId"));
        assertTrue(credit.get("date").matches("\\d{4}-\\d{2}-\\d{2}") && credit.get("time").matches("\\d{2}:\\d{2}"));
        assertEquals("success", shadowOf(page).getResultIntent().getStringExtra("sts"));
    }

    @Test
    public void unpaidOrderToastsTheServerMessageAndCreditsNothing() {
        WebPaymentActivity2 page = page("2");
        // Left unpaid, the order stays PENDING, which the server words as "Payment pending".
        shadowOf(page).receiveResult(customTab, Activity.RESULT_CANCELED, null);
        await(page::isFinishing);
        assertEquals("Payment pending", ShadowToast.getTextOfLatestToast());
        assertTrue(server.wallet().isEmpty());
    }

    @Test
    public void javascriptBridgeShowsTheStatusAndAsksTheServer() {
        WebPaymentActivity2 page = page("2");
        WebView webView = page.findViewById(R.id.paymentview);
        // The bridge is registered under the JavaScript name "Android", and the test calls it as
        // page script would.
        WebPaymentActivity2.WebAppInterface bridge = (WebPaymentActivity2.WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        bridge.showPaymentStatus("failure");
        // The status "failure" is shown as "Failure", and the WebView is hidden.
        assertEquals("Payment Status: Failure", ((TextView) page.findViewById(R.id.payment_status)).getText().toString());
        assertEquals(View.GONE, webView.getVisibility());
        bridge.showPaymentStatusH12();
        await(page::isFinishing);
        assertEquals("Payment pending", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadLinksGoToABrowserAndUpiLinksToTheChooser() {
        WebPaymentActivity2 page = page("1");
        WebView webView = page.findViewById(R.id.paymentview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client handled the URL itself. This download link goes out to another
        // app, and the upi link goes through a chooser wrapping the original intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://bank.example/download?receipt=1"));
        assertEquals("https://bank.example/download?receipt=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "upi://pay?pa=shop@bank&am=300"));
        Intent chooser = AddMoneyTest.started(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("upi://pay?pa=shop@bank&am=300", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // An ordinary https page returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://bank.example/pay"));
    }

    @Test
    public void upiAppAnswerIsParsed() {
        WebPaymentActivity2 page = page("1");
        WebView webView = page.findViewById(R.id.paymentview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Pairs of a UPI app's response extra and the expected toast. null stands for a result
        // with no data intent at all.
        String[][] answers = {{"txnId=1&Status=FAILURE", "Transaction failed or canceled"}, {null, "Transaction cancelled or failed"},
                {"txnId=1&Status=SUCCESS&ApprovalRefNo=AB12", "Transaction successful: AB12"}};
        for (String[] answer : answers) {
            client.shouldOverrideUrlLoading(webView, "upi://pay?pa=shop@bank");
            // Each round opens the chooser again and answers that very request with RESULT_OK.
            shadowOf(page).receiveResult(AddMoneyTest.started(page), Activity.RESULT_OK,
                    answer[0] == null ? null : new Intent().putExtra("response", answer[0]));
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
        await(page::isFinishing);
        assertEquals("Payment pending", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostNetworkClosesTheScreen() {
        WebPaymentActivity2 page = page("2");
        // Two simulated seconds with a network go by without the page finishing. After the active
        // network is removed, two more seconds are enough for it to close.
        shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(page.isFinishing());
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }

    @Test
    public void paytmUrlBecomesAnEncodedUpiUrl() {
        // Worked example: the scheme becomes upi, tr is renamed paytmqr, and values are
        // form-encoded. The @ becomes %40, the space becomes +, and the + and / of sign become %2B
        // and %2F. With only pa given, the result is null.
        String paytm = "paytmmp://pay?pa=shop@paytm&pn=Shop One&mc=5411&mode=02&orgid=159002&tr=TR1&am=10.00"
                + "&sign=AB+/c&purpose=00&featuretype=money_transfer";
        assertEquals("upi://pay?pa=shop%40paytm&pn=Shop+One&mc=5411&mode=02&orgid=159002&paytmqr=TR1&am=10.00"
                + "&sign=AB%2B%2Fc&purpose=00&featuretype=money_transfer", WebPaymentActivity2.convertPaytmToUpiUrl(paytm));
        assertNull(WebPaymentActivity2.convertPaytmToUpiUrl("paytmmp://pay?pa=shop@paytm"));
        // A key with no = maps to an empty string, and a URL with no query gives an empty map.
        assertEquals(Map.of("a", "1", "b", ""), WebPaymentActivity2.getAllParameters("x://y?a=1&b"));
        assertTrue(WebPaymentActivity2.getAllParameters("x://y").isEmpty());
    }
}
