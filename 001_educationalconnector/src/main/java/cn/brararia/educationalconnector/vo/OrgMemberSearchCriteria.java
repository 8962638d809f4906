/*
 * Mutable filter bean pairing a nullable organisation id with a year id string, read and written
 * through plain getters and setters with no validation.
 */
package cn.brararia.educationalconnector.vo;

public class OrgMemberSearchCriteria {

    private Long orgId;
    private String yearId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
