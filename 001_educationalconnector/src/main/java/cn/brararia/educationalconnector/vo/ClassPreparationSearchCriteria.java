/*
 * Mutable filter bean carrying a school code, a year id, an organisation id to exclude and an
 * organisation status. Every field is a nullable wrapper or String, so a criterion that was never
 * set stays null; the plain getters and setters do no validation and set no defaults.
 */
package cn.brararia.educationalconnector.vo;

public class ClassPreparationSearchCriteria {


    private String schoolCode;
    private String yearId;
    private Long excludeOrgId;
    private Integer orgStatus;

    public Integer getOrgStatus() {
        return orgStatus;
    }

    public void setOrgStatus(Integer orgStatus) {
        this.orgStatus = orgStatus;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public Long getExcludeOrgId() {
        return excludeOrgId;
    }

    public void setExcludeOrgId(Long excludeOrgId) {
        this.excludeOrgId = excludeOrgId;
    }
}
