/*
 * Tests buying service cards and paying card orders, from the confirmation screen and from the
 * orders hub, under Robolectric. Shared helpers open the card list and pick a row, wait for the
 * payment popup, read cells of list rows, find a row by title and state, and check recorded
 * broadcasts. List and password helpers come from MallJobsTest. The Alipay result status and the
 * server's gateway-paid flag are changed only inside one test and are set back in a finally block.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.view.ui.activity.Ac_Bank;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order;
import com.lanvinor.zhyg.view.ui.activity.Ac_Order_Pay_Result;
import com.lanvinor.zhyg.view.ui.activity.Ac_Service_Card;
import com.lanvinor.zhyg.view.ui.activity.Ac_Service_cardOrder_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_Sure_service_order_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.lanvinor.zhyg.jobs.MallJobsTest.list;
import static com.lanvinor.zhyg.jobs.MallJobsTest.orders;
import static com.lanvinor.zhyg.jobs.MallJobsTest.row;
import static com.lanvinor.zhyg.jobs.MallJobsTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a service card, paying and viewing card orders, the Alipay stand-in. */
public class ServiceCardJobsTest extends JobHarness {

    /**
     * Checks that the button is enabled, clicks it and polls until a showing popup has the
     * tv_sure1 confirm view. A one-element array carries the popup out of the lambda, which cannot
     * assign a local.
     */
    static View payChoices(Activity screen, int button) {
        assertTrue(screen.findViewById(button).isEnabled());
        click(screen, button);
        PopupWindow[] pop = new PopupWindow[1];
        waitUntil("the pay choices", () -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && pop[0].getContentView().findViewById(R.id.tv_sure1) != null);
        return pop[0].getContentView();
    }

    /**
     * Opens the service-card list, clicks the card at the given row and returns the confirmation
     * screen that follows.
     */
    static Ac_Sure_service_order_details chooseCard(int position) {
        Ac_Service_Card cards = launch(Ac_Service_Card.class);
        row(list(cards.getWindow().getDecorView(), R.id.rcv_service_card, 3), position).findViewById(R.id.ll_service_card).performClick();
        return follow(cards, Ac_Sure_service_order_details.class);
    }

    static String cell(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /**
     * Scans rows from the top with no upper bound and returns the first with both the title and
     * the state, so a matching row must exist.
     */
    static int find(RecyclerView rows, String title, String state) {
        for (int i = 0; ; i++) {
            if (cell(rows, i, R.id.tv_service_card_title).equals(title) && cell(rows, i, R.id.tv_service_card_state).equals(state)) {
                return i;
            }
        }
    }

    /**
     * True when any broadcast the application recorded has this action.
     */
    static boolean sent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    /** A service card is bought from the cash balance; no method chosen and a wrong trade password are refused, UnionPay without a card goes to the bank cards. */
    @Test
    public void buyServiceCardFromBalance() {
        login();
        User user = UserPref.getUser();
        // Clearing the stored isBindId makes UnionPay send the buyer to the bank cards.
        user.setIsBindId("");
        UserPref.setUser(user);
        Ac_Sure_service_order_details sure = chooseCard(2);
        // Row 2 of the card list is the three-month beauty card.
        assertEquals("美容季卡", text(sure, R.id.tv_service_card_title3));
        assertEquals("x3个月", text(sure, R.id.tv_sercard_month));
        View choices = payChoices(sure, R.id.tv_now_pay1);
        choices.findViewById(R.id.tv_sure1).performClick();
        // Confirming with no method chosen is refused with a toast.
        waitForToast("请选择支付方式");
        choices.findViewById(R.id.ll_yl1).performClick();
        choices.findViewById(R.id.tv_sure1).performClick();
        Intent bank = nextStarted(sure);
        assertEquals(Ac_Bank.class.getName(), bank.getComponent().getClassName());
        // The bank list is started with type 2 and a numeric orderId.
        assertEquals(2, bank.getIntExtra("type", 0));
        assertTrue(bank.getStringExtra("orderId").matches("\\d+"));
        // Advances the clock 1.5 s before the choices are opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        choices = payChoices(sure, R.id.tv_now_pay1);
        choices.findViewById(R.id.ll_yue1).performClick();
        choices.findViewById(R.id.tv_sure1).performClick();
        typePassword("111111");
        // A wrong password shows a toast, and the pad is used again for the right one.
        waitForToast("交易密码错误");
        typePassword(TRADE_PASSWORD);
        assertEquals("支付成功", text(follow(sure, Ac_Order_Pay_Result.class), R.id.result));
        assertTrue(sure.isFinishing());
        // The purchase sends the serviceCardPay broadcast.
        assertTrue(sent("serviceCardPay"));
    }

    /** The Alipay stand-in answers unpaid ("支付失败") and nothing else happens; only set paid does it give "支付成功". */
    @Test
    public void alipayPaysOnlyWhenSetPaid() {
        login();
        Ac_Sure_service_order_details unpaid = chooseCard(0);
        View choices = payChoices(unpaid, R.id.tv_now_pay1);
        choices.findViewById(R.id.ll_zfb1).performClick();
        choices.findViewById(R.id.tv_sure1).performClick();
        waitForToast("支付失败");
        // After an unpaid answer, no activity starts and the screen stays open.
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        assertFalse(unpaid.isFinishing());
        // Changes the payment result status and the server's paid flag; the finally block sets
        // both back so other tests keep the unpaid behavior.
        PayTask.testResultStatus = "9000";
        server.setGatewayPaid(true);
        try {
            Ac_Sure_service_order_details paid = chooseCard(0);
            choices = payChoices(paid, R.id.tv_now_pay1);
            choices.findViewById(R.id.ll_zfb1).performClick();
            choices.findViewById(R.id.tv_sure1).performClick();
            waitForToast("支付成功");
            assertEquals("支付成功", text(follow(paid, Ac_Order_Pay_Result.class), R.id.result));
            // A paid order sends both the serviceCardPay and the mine broadcasts.
            assertTrue(sent("serviceCardPay") && sent("mine"));
        } finally {
            PayTask.testResultStatus = "6001";
            server.setGatewayPaid(false);
        }
    }

    /** An unpaid card order is paid from its row in the orders hub, which then shows it paid. */
    @Test
    public void payUnpaidCardOrderFromOrders() {
        login();
        // The pay choices are opened for card 1 and closed without paying before the orders hub is
        // read.
        payChoices(chooseCard(1), R.id.tv_now_pay1).findViewById(R.id.iv_close1).performClick();
        Ac_My_Order hub = launch(Ac_My_Order.class);
        RecyclerView rows = orders(hub, R.id.btn_service_card, R.id.rcv_service_order);
        int at = find(rows, "保养畅享卡", "待支付");
        row(rows, at).findViewById(R.id.ll_service_card).performClick();
        Ac_service_order_details pay = follow(hub, Ac_service_order_details.class);
        assertEquals("保养畅享卡", text(pay, R.id.tv_service_card_title2));
        View choices = payChoices(pay, R.id.tv_now_pay_order);
        View balance = choices.findViewById(R.id.iv_yue1);
        // Clicks the balance row until its indicator shows, because a single click may not select
        // it.
        waitUntil("the balance choice", () -> {
            if (balance.getVisibility() != View.VISIBLE) choices.findViewById(R.id.ll_yue1).performClick();
            return balance.getVisibility() == View.VISIBLE;
        });
        choices.findViewById(R.id.tv_sure1).performClick();
        typePassword(TRADE_PASSWORD);
        assertEquals("支付成功", text(follow(pay, Ac_Order_Pay_Result.class), R.id.result));
        // The same row index is expected to turn to paid in the reloaded list.
        waitUntil("the paid row", () -> cell(rows, at, R.id.tv_service_card_state).equals("已支付"));
    }

    /** A paid card order shows as paid from the orders hub, and a notice's order id opens that same order. */
    @Test
    public void viewCardOrder() {
        login();
        payChoices(chooseCard(0), R.id.tv_now_pay1).findViewById(R.id.iv_close1).performClick();
        Ac_My_Order hub = launch(Ac_My_Order.class);
        RecyclerView rows = orders(hub, R.id.btn_service_card, R.id.rcv_service_order);
        // Opens the first row of the beauty card that is already paid.
        row(rows, find(rows, "美容季卡", "已支付")).findViewById(R.id.ll_service_card).performClick();
        Ac_Service_cardOrder_details paid = follow(hub, Ac_Service_cardOrder_details.class);
        assertEquals("订单已支付", text(paid, R.id.tv_title_details));
        assertEquals("支付成功", text(paid, R.id.tv_state_service_card));
        assertNotNull(paid.findViewById(R.id.iv_state_details).getBackground());
        assertEquals("x3个月", text(paid, R.id.tv_sercard_month2));
        // Opens the details straight from a long orderId of 801 and waits until the order number
        // shown ends in 801.
        Ac_Service_cardOrder_details byId = launch(Ac_Service_cardOrder_details.class, new Intent().putExtra("orderId", 801L));
        waitUntil("order 801", () -> text(byId, R.id.tv_serviceCard_ddbh).endsWith("801"));
        assertEquals("美容季卡", text(byId, R.id.tv_service_card_title3));
        assertEquals("订单已支付", text(byId, R.id.tv_title_details));
    }
}
