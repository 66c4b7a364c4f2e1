/*
 * Lists the six chat message kinds, each with a code, value and description fixed at construction
 * and read through getters.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

/**
 * 聊天消息类型.
 */
public enum ChatMessageTypeEnum {

    /**
     * Each code repeats its constant's name, so getCode() and name() give the same text.
     */
    text("text", "", "文本消息"),
    voice("voice", "", "语音消息"),
    video("video", "", "视频消息"),
    picture("picture", "", "图片消息"),
    file("file", "", "文件消息"),
    expression("expression", "", "表情消息");

    /**
     * 编码
     */
    private String code;

    /**
     * 值
     */
    private String value;

    /**
     * 描述
     */
    private String desc;

    ChatMessageTypeEnum(String code, String value, String desc) {
        this.code = code;
        this.value = value;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
