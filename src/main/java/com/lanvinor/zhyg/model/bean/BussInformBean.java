/*
 * Holds one business notice's emplateId, message text and send time, with the BaseBean response
 * fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 业务通知
 */
public class BussInformBean extends BaseBean {
    private int emplateId;
    private String messageContent;
    /**
     * Stored as a raw long; no formatting or time-zone conversion happens here.
     */
    private long sendTime;

    public int getEmplateId() {
        return emplateId;
    }

    public void setEmplateId(int emplateId) {
        this.emplateId = emplateId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
