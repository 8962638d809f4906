package cn.brararia.educationalconnector.common.enums;

/**
 * Sort direction for HqlUtils.createOrderBy, which puts getType() into the order-by map. No
 * constant is named by any caller here; the server's constants are not known here.
 */
public enum OrderByType {
    ;

    private String type;

    private OrderByType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
