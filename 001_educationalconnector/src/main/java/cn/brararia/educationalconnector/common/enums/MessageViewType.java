package cn.brararia.educationalconnector.common.enums;

/**
 * How a message category is shown (MessageCategory.messageViewType: notice or banner). Only NOTICE,
 * a new category's default, is used here; its code (1) is this client's choice, the server's own
 * codes are not known here.
 */
public enum MessageViewType {
    NOTICE(1);

    private Integer code;

    private MessageViewType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
