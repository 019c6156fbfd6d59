/*
 * Holds three unread counters, for messages, notices and payment records, as ints that read 0
 * until set; beyond what BaseBean brings it has only getters and setters, with no range or sign
 * checks.
 */
package com.lanvinor.zhyg.model;

import com.lanvinor.zhyg.model.bean.BaseBean;

public class UnReadMessageBean  extends BaseBean {
    /**
     * 消息数量
     */
    private int messageCount;

    /**
     * 公告数量
     */
    private int sysNoticeCount;

    /**
     * 支付数量
     */
    private int paymentRecordCount;

    public int getSysNoticeCount() {
        return sysNoticeCount;
    }

    public void setSysNoticeCount(int sysNoticeCount) {
        this.sysNoticeCount = sysNoticeCount;
    }

    public int getPaymentRecordCount() {
        return paymentRecordCount;
    }

    public void setPaymentRecordCount(int paymentRecordCount) {
        this.paymentRecordCount = paymentRecordCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
