package cn.brararia.educationalconnector.common.enums;

/**
 * Status of a user or an organization on the connector server. Only IN_USE is used here: the
 * platform's BaseController and SetupController send it as User.userStatus and
 * Organization.orgStatus. Its code (1) is this client's choice; the server's own codes are not
 * known here.
 */
public enum OrgUserStatus {
    IN_USE(1);

    private Integer code;

    private OrgUserStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
