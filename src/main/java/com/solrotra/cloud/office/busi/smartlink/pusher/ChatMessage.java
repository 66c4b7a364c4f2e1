/*
 * Mutable bean for one chat message's conversation, sender, type, event, time and payload, with
 * one plain getter and setter per field and no checks. Fields hold Java defaults until set: null
 * for the objects and 0 for messageTime.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

/**
 * 聊天消息.
 */
public class ChatMessage {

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
     * 消息序号
     */
    private String messageSeq;

    /**
     * 消息体
     */
    private Object payload;

    /**
     * 消息发送人ID
     */
    private String messageFrom;

    /**
     * 消息发送人昵称
     */
    private String messageFromName;

    /**
     * 消息类型
     * {@link com.solrotra.cloud.office.busi.smartlink.pusher.ChatMessageTypeEnum}
     */
    private String messageType;

    /**
     * IM消息事件
     */
    private String imEvent;

    /**
     * Stored as a long; this class fixes no unit or epoch, and an unset time reads 0.
     */
    private long messageTime;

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

    public String getConversationAvatars() {
        return conversationAvatars;
    }

    public void setConversationAvatars(String conversationAvatars) {
        this.conversationAvatars = conversationAvatars;
    }

    public String getMessageSeq() {
        return messageSeq;
    }

    public void setMessageSeq(String messageSeq) {
        this.messageSeq = messageSeq;
    }

    /**
     * Typed Object so any payload shape fits; callers must cast the returned value back to the
     * type they stored.
     */
    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public String getMessageFromName() {
        return messageFromName;
    }

    public void setMessageFromName(String messageFromName) {
        this.messageFromName = messageFromName;
    }

    /**
     * Holds the type as plain text rather than the enum; nothing here checks that it matches a
     * ChatMessageTypeEnum code.
     */
    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getImEvent() {
        return imEvent;
    }

    public void setImEvent(String imEvent) {
        this.imEvent = imEvent;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}
