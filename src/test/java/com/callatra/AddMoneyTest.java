/*
 * Robolectric tests of the add-money flow against the StubServer from AppTestBase:
 * AddMoneyActivity's gateway controls, UpiDirectAddmoneys' amount checks and its four gateways,
 * and PaymentActivity's hand-back of the payment page's answer. The helpers build
 * UpiDirectAddmoneys with a "gg" extra, type an amount, tap add and wait for the next activity
 * started for a result, idling the main looper while the server answers.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddMoneyTest extends AppTestBase {

    /**
     * Runs the screen through create, start and resume with the gateway in "gg", as
     * AddMoneyActivity's controls pass it.
     */
    static UpiDirectAddmoneys open(String gateway) {
        return Robolectric.buildActivity(UpiDirectAddmoneys.class,
                new Intent().putExtra("gg", gateway)).setup().get();
    }

    /** Types the amount, taps add and returns the screen that it starts. */
    static Intent add(UpiDirectAddmoneys upi, String amount) {
        ((EditText) upi.findViewById(R.id.e_amnt)).setText(amount);
        upi.findViewById(R.id.add_btn).performClick();
        Intent[] next = new Intent[1];
        // The server answers on another thread, so await idles the main looper until a
        // started-for-result intent appears, failing after ten seconds.
        await(() -> (next[0] = started(upi)) != null);
        return next[0];
    }

    static Intent started(Activity activity) {
        // Takes the next activity started for a result, or null when none is queued yet, which is
        // what await polls on.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    @Test
    public void addMoneyScreenShowsTheNoticeAndOpensEachGateway() {
        // Set before the activity is built because onCreate reads the notice only once.
        Home_Activity.addmoney = "Add money notice";
        AddMoneyActivity activity = Robolectric.setupActivity(AddMoneyActivity.class);
        assertEquals("Add money notice", ((TextView) activity.findViewById(R.id.payment_add_notice)).getText().toString());
        int[] controls = {R.id.qr0, R.id.qr1, R.id.qr2, R.id.qr3};
        for (int i = 0; i < controls.length; i++) {
            activity.findViewById(controls[i]).performClick();
            // Each click uses startActivity, so the intent comes from the plain started-activity
            // queue; the extra is the index, "0" to "3".
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, UpiDirectAddmoneys.class), intent.getComponent());
            assertEquals(String.valueOf(i), intent.getStringExtra("gg"));
        }
    }

    @Test
    public void fixedAmountIsPaidThroughThePaymentPageAndSuccessIsHandedBack() {
        // Stores user 7, Asha, so the shared pa_p_id and the page's mob come from it.
        storeUser();
        UpiDirectAddmoneys upi = open("3");
        // Gateway 3 hides card and pays fixed amounts: tapping amt_500 starts PaymentActivity at
        // once, with no wait for the server.
        assertEquals(View.GONE, upi.findViewById(R.id.card).getVisibility());
        upi.findViewById(R.id.amt_500).performClick();
        Intent pay = shadowOf(upi).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(upi, PaymentActivity.class), pay.getComponent());
        assertEquals("500", pay.getStringExtra("amt"));
        // UpiDirectAddmoneys leaves the gateway phonepay, the stored user id and the amount in the
        // shared file that PaymentActivity reads through getShared.
        SharedPreferences shared = upi.getSharedPreferences("shared", Context.MODE_PRIVATE);
        assertEquals("phonepay", shared.getString("gateway", ""));
        assertEquals("7", shared.getString("pa_p_id", ""));
        assertEquals("500", shared.getString("pa_amt", ""));

        // PaymentActivity is built from the very intent UpiDirectAddmoneys started, then polled
        // until it opens the payment page.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        Intent[] page = new Intent[1];
        await(() -> (page[0] = started(payment)) != null);
        assertEquals(new ComponentName(payment, WebPaymentActivity2.class), page[0].getComponent());
        String orderId = page[0].getStringExtra("orderId");
        assertEquals("500", server.order(orderId).get("amount"));
        assertEquals("phonepay", page[0].getStringExtra("type"));
        assertEquals("9876543210", page[0].getStringExtra("mob"));

        // Success from the page makes PaymentActivity finish with sts success, and handing that
        // intent to UpiDirectAddmoneys makes it finish with the same answer.
        shadowOf(payment).receiveResult(page[0], Activity.RESULT_OK, new Intent().putExtra("sts", "success"));
        assertTrue(payment.isFinishing());
        Intent answer = shadowOf(payment).getResultIntent();
        assertEquals("success", answer.getStringExtra("sts"));
        shadowOf(upi).receiveResult(pay, Activity.RESULT_OK, answer);
        assertTrue(upi.isFinishing());
        assertEquals("success", shadowOf(upi).getResultIntent().getStringExtra("sts"));
    }

    @Test
    public void paymentWithoutSuccessFromThePageAnswersNothing() {
        storeUser();
        UpiDirectAddmoneys upi = open("3");
        upi.findViewById(R.id.amt_100).performClick();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(upi).getNextStartedActivityForResult().intent).setup().get();
        Intent[] page = new Intent[1];
        await(() -> (page[0] = started(payment)) != null);
        // A cancel with null data must still finish PaymentActivity but leave no result intent.
        shadowOf(payment).receiveResult(page[0], Activity.RESULT_CANCELED, null);
        assertTrue(payment.isFinishing());
        assertNull(shadowOf(payment).getResultIntent());
    }

    @Test
    public void typedAmountIsCheckedAgainstTheMinimum() {
        // The minimum is a static that UpiDirectAddmoneys reads; 50 is below 100, giving the
        // minimum toast.
        Home_Activity.add_validation = 100;
        UpiDirectAddmoneys upi = open("2");
        upi.findViewById(R.id.add_btn).performClick();
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) upi.findViewById(R.id.e_amnt)).setText("50");
        upi.findViewById(R.id.add_btn).performClick();
        assertEquals("Minimum amount : Rs 100", ShadowToast.getTextOfLatestToast());
        // Blanks and 99999999999, which is above Integer.MAX_VALUE 2147483647, are both refused as
        // not an amount.
        for (String notAnAmount : new String[]{"   ", "99999999999"}) {
            // Resetting makes each assertion see the toast from this click, not the earlier Enter
            // Amount one.
            ShadowToast.reset();
            ((EditText) upi.findViewById(R.id.e_amnt)).setText(notAnAmount);
            upi.findViewById(R.id.add_btn).performClick();
            assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(upi).getNextStartedActivityForResult());
    }

    @Test
    public void cashfreeOpensThePaymentPageOfTheSession() {
        Home_Activity.add_validation = 100;
        // Gateway 0 needs no stored user; the page URL is the Cashfree session page on this test's
        // server, ORD1 being the order it issued.
        Intent page = add(open("0"), "200");
        assertEquals(WebPaymentActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "cashfree_gateway.php?payment_id=ORD1", page.getStringExtra("url"));
        assertEquals("200", server.order("ORD1").get("amount"));
    }

    @Test
    public void gatewayOneOpensThePaymentPageWithTheOrder() {
        storeUser();
        Home_Activity.add_validation = 100;
        UpiDirectAddmoneys upi = open("1");
        // Gateway 1 passes the order, the stored user's id and name, the amount and the mobile to
        // the page.
        Intent page = add(upi, "300");
        assertEquals(WebPaymentActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "pay.php?order=ORD1", page.getStringExtra("url"));
        assertEquals("ORD1", page.getStringExtra("orderId"));
        assertEquals("7", page.getStringExtra("id"));
        assertEquals("Asha", page.getStringExtra("nme"));
        assertEquals("300", page.getStringExtra("mt"));
        assertEquals("9876543210", page.getStringExtra("mob"));
        assertEquals("1", server.order("ORD1").get("type"));
        shadowOf(upi).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("sts", "success"));
        assertTrue(upi.isFinishing());
    }

    @Test
    public void otherGatewayOpensThePaymentPageForAResultWithItsType() {
        Home_Activity.add_validation = 100;
        Intent page = add(open("2"), "400");
        // Gateway 2 sends its own string as the type, seen both on the page extra and in the order
        // the server recorded.
        assertEquals("2", page.getStringExtra("type"));
        assertEquals("2", server.order(page.getStringExtra("orderId")).get("type"));
    }

    @Test
    public void gatewayRefusalsToastTheServerMessage() {
        // A minimum of 0 lets "0" past the local check so the server refuses it; for gateways 0 to
        // 2 the screen toasts the server's message, starts nothing and stays open.
        Home_Activity.add_validation = 0;
        for (String gateway : new String[]{"0", "1", "2"}) {
            ShadowToast.reset();
            UpiDirectAddmoneys upi = open(gateway);
            ((EditText) upi.findViewById(R.id.e_amnt)).setText("0");
            upi.findViewById(R.id.add_btn).performClick();
            await(() -> "Invalid amount".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(upi).getNextStartedActivity());
            assertFalse(upi.isFinishing());
        }
    }

    @Test
    public void gatewayThreeTypedAmountOpensThePayment() {
        Home_Activity.add_validation = 100;
        // Gateway 3 also accepts a typed amount and passes it to PaymentActivity unchanged.
        Intent pay = add(open("3"), "250");
        assertEquals(new ComponentName("com.callatra", PaymentActivity.class.getName()), pay.getComponent());
        assertEquals("250", pay.getStringExtra("amt"));
    }
}
