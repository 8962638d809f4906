package cn.brararia.educationalconnector.common.enums;

/**
 * Status of goods (Goods.goodsStatus; IGoodsFacade.changeStatus). Only ONLINE, new goods' default,
 * is used here; its code (1) is this client's choice, the server's own codes are not known here.
 */
public enum GoodsStatus {
    ONLINE(1);

    private Integer code;

    private GoodsStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
