package cn.brararia.educationalconnector.common.enums;

/**
 * Status of a deal (Deal.dealStatus). Only WAIT, a new deal's default, is used here; its code (0)
 * is this client's choice, the server's own codes are not known here.
 */
public enum DealStatus {
    WAIT(0);

    private Integer code;

    private DealStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
