/*
 * Holds one conversation's notification state: how many messages are unread, who sent the last one
 * and with what text, and when. Each later message of the same conversation merges into that
 * conversation's row, so a conversation never has two notifications, as PusherTest shows. The row
 * is written and read field by field, so the setters and getters here carry no logic beyond the
 * id's narrowing.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

/**
 * 会话通知, one row of IM_NOTIFICATION. SQLiteUtils maps every declared field to the column of
 * its name in underscore form, so no other field may be declared here.
 */
public class ImNotification {

    /**
     * 通知ID, the table's autoincrement key
     */
    private int notifyId;

    /**
     * 会话id
     */
    private String conversationId;

    /**
     * 会话昵称
     */
    private String conversationName;

    /**
     * 会话头像
     */
    private String conversationAvatars;

    /**
     * 未读消息数
     */
    private int totalCount;

    /**
     * 最后一条消息发送人ID
     */
    private String messageFrom;

    /**
     * 最后一条消息发送人昵称
     */
    private String messageFromName;

    /**
     * 最后一条消息的通知文本
     */
    private String messageText;

    /**
     * 最后一条消息序号
     */
    private String lastMessageId;

    private long lastMessageTime;

    private long gmtCreate;

    private long gmtModify;

    public int getNotifyId() {
        return notifyId;
    }

    /**
     * Takes the row id as SQLite gives it.
     */
    public void setNotifyId(long notifyId) {
        // SQLite gives row ids as long. The cast gives the int that notification ids use, so in
        // PusherTest the first conversation, row 1, is shown as notification 1, and the next
        // conversation as notification 2.
        this.notifyId = (int) notifyId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setConversationAvatars(String conversationAvatars) {
        this.conversationAvatars = conversationAvatars;
    }

    /**
     * Appears in the notification title. For example, after two messages of c1 have merged, the
     * title is 'Alice  [2条新消息]', with two spaces before the bracket.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * After readMessage has read all of a conversation's messages, PusherTest finds no row left
     * for it, not a row with a count of zero.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public void setMessageFromName(String messageFromName) {
        this.messageFromName = messageFromName;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }
}
