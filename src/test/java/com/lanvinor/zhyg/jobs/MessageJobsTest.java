/*
 * Tests the message centre and its three notice lists against the test backend. Most tests log in
 * and call paidOrder, which places and pays a points order through the API so the backend holds a
 * fresh payment record and notice to show. Each test then opens a screen and waits for its
 * RecyclerView or unread badges to reflect the backend. It acts on them and often confirms the
 * outcome by querying the same API directly. row and count read rendered text from lists and
 * badges.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.ui.activity.Ac_Buss_Inform;
import com.lanvinor.zhyg.view.ui.activity.Ac_Integral_Change_Order_Details;
import com.lanvinor.zhyg.view.ui.activity.Ac_Message;
import com.lanvinor.zhyg.view.ui.activity.Ac_SysDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_Sys_Proclamation;
import com.lanvinor.zhyg.view.ui.activity.Ac_Transaction_Inform;

import org.junit.Test;

import static com.lanvinor.zhyg.jobs.ProfileJobsTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Message centre, business notices, system announcements, transaction notices. */
public class MessageJobsTest extends JobHarness {

    /** Unread counts show; opening 交易通知 marks payments read; 清空 clears business notices too. */
    @Test
    public void messageCentreCountsMarkReadAndClear() {
        login();
        paidOrder();
        Ac_Message message = launch(Ac_Message.class);
        // Both badges must be non-zero, tv_unRead2 for the payment record and tv_unRead3 for the
        // business notice that paidOrder created.
        waitUntil("unread counts", () -> count(message, R.id.tv_unRead2) > 0 && count(message, R.id.tv_unRead3) > 0);
        click(message, R.id.ll_deal_inform);
        waitUntil("payments marked read", () -> count(message, R.id.tv_unRead2) == 0);
        // Besides clearing its badge, opening the transaction notices must start
        // Ac_Transaction_Inform.
        assertEquals(Ac_Transaction_Inform.class.getName(), nextStarted(message).getComponent().getClassName());
        click(message, R.id.tv_clear);
        waitUntil("business notices cleared", () -> count(message, R.id.tv_unRead3) == 0);
        // The unread endpoint wraps its counts in the first element of the data array, and both
        // must be back to zero.
        JSONObject unread = JSON.parseObject(api("message/unread")).getJSONArray("data").getJSONObject(0);
        assertEquals(0, unread.getIntValue("paymentRecordCount") + unread.getIntValue("messageCount"));
    }

    /** 业务通知 lists the member's notices and 删除 empties the list. */
    @Test
    public void businessNoticesListAndDelete() {
        login();
        paidOrder();
        Ac_Message message = launch(Ac_Message.class);
        click(message, R.id.ll_buss_inform);
        Ac_Buss_Inform notices = follow(message, Ac_Buss_Inform.class);
        RecyclerView list = notices.findViewById(R.id.rcv_buss_inform);
        waitUntil("notices", () -> list.getAdapter().getItemCount() > 0);
        // Each row must carry non-empty notice text.
        assertTrue(row(list, 0, R.id.tv_buss_info).length() > 0);
        click(notices, R.id.ll_del_buss_info);
        waitUntil("notices deleted", () -> list.getAdapter().getItemCount() == 0);
        // The backend's business list must also be empty, not only the adapter.
        assertEquals(0, JSON.parseObject(api("message/business?pageNum=1&pageSize=10")).getJSONArray("data").size());
    }

    /** 系统公告 lists the announcements; a tap opens Ac_SysDetail with its title and content. */
    @Test
    public void systemAnnouncementsOpenDetail() {
        login();
        Ac_Message message = launch(Ac_Message.class);
        click(message, R.id.ll_sys_proclamation);
        Ac_Sys_Proclamation screen = follow(message, Ac_Sys_Proclamation.class);
        RecyclerView list = screen.findViewById(R.id.rcv_sys_pro);
        // The backend is expected to hold exactly two announcements, with the maintenance notice
        // first.
        waitUntil("announcements", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("系统维护通知", row(list, 0, R.id.tv_sys_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ac_SysDetail detail = follow(screen, Ac_SysDetail.class);
        assertEquals("系统维护通知", text(detail, R.id.tv_title));
        assertEquals("本周六 0:00-6:00 系统维护，期间暂停服务。", text(detail, R.id.text));
    }

    /** 交易通知 lists payment records, 删除 empties them, and a points-order record opens that order. */
    @Test
    public void transactionNoticesDeleteAndOpenOrder() {
        login();
        paidOrder();
        Ac_Transaction_Inform screen = launch(Ac_Transaction_Inform.class);
        RecyclerView list = screen.findViewById(R.id.rcv_buss_inform);
        waitUntil("records", () -> list.getAdapter().getItemCount() > 0);
        click(screen, R.id.ll_del_tran_info);
        waitUntil("records deleted", () -> list.getAdapter().getItemCount() == 0);
        // A second order is placed after the delete, so the fresh list holds exactly one record
        // whose order id can be checked.
        long orderId = paidOrder();
        Ac_Transaction_Inform again = launch(Ac_Transaction_Inform.class);
        RecyclerView fresh = again.findViewById(R.id.rcv_buss_inform);
        waitUntil("new record", () -> fresh.getAdapter().getItemCount() == 1);
        assertEquals("积分商品订单", row(fresh, 0, R.id.tv_pay_earnest));
        assertEquals("已支付", row(fresh, 0, R.id.tv_trans_state));
        fresh.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent order = nextStarted(again);
        assertEquals(Ac_Integral_Change_Order_Details.class.getName(), order.getComponent().getClassName());
        // The order details screen must receive that order's id as the orderId extra.
        assertEquals(orderId, order.getLongExtra("orderId", 0));
    }

    /** Pays a points order with the member's session: the backend then holds one new payment record and notice. */
    private static long paidOrder() {
        // Uses the first address, and the list response nests its rows in data.data.
        String addrId = JSON.parseObject(api("address/list?pageNum=1&pageSize=1")).getJSONObject("data")
                .getJSONArray("data").getJSONObject(0).getString("addrId");
        // Orders one unit of a fixed points item, and the response's data holds the new order id
        // as a string.
        String orderId = JSON.parseObject(api("order/integral/new?skuId=311&itemId=31&quantity=1&addrId=" + addrId)).getString("data");
        // Payment with the trade password must return code 1, otherwise the test fails here before
        // any screen opens.
        assertEquals(1, JSON.parseObject(api("pay/integral?tradePassword=" + TRADE_PASSWORD + "&orderId=" + orderId)).getIntValue("code"));
        return Long.parseLong(orderId);
    }

    private static int count(Activity screen, int id) {
        // Badges hold plain numbers, and Integer.parseInt throws NumberFormatException on empty or
        // non-numeric text.
        return Integer.parseInt(text(screen, id));
    }

    private static String row(RecyclerView list, int position, int id) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its visible rows.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so a
        // position past the first screen gives a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
