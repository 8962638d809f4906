package cn.brararia.educationalconnector.common.enums;

/**
 * Status of a card reissue request (ReissueCard.status). Only PENDING, a new request's default, is
 * used here; its code (0) is this client's choice, the server's own codes are not known here.
 */
public enum ApplyStatus {
    PENDING(0);

    private Integer code;

    private ApplyStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
