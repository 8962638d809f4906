package com.elrinix.platform.vo;

import java.io.Serializable;

import com.elrinix.platform.common.enums.UserType;

/**
 * 描述： 用户搜索条件
 * <p>Read by UserDaoImpl; a null property adds no condition.
 */
public class UserSearchCriteria implements Serializable {
    /**
     * Kept fixed so serialized criteria stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 所属组织机构
     */
    private Long orgId;

    /**
     * 所属组织机构类型（OrganizationType 的 code）
     */
    private Integer orgType;

    /**
     * 用户类型（UserType 的 code）
     */
    private Integer userType;

    /**
     * 性别代码
     */
    private String sex;

    /**
     * 姓名或用户名（模糊匹配）
     */
    private String name;

    /**
     * 排除此组织机构的成员
     */
    private Long excludeOrgId;

    /**
     * 排除的用户名，逗号分隔
     */
    private String excludeUsernames;

    /**
     * 角色
     */
    private Long roleId;

    /**
     * true: only users in some organization; false: only users in none; null: no filter.
     */
    private Boolean hasOrganization;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Stores the type's code; null clears the filter.
     */
    public void setUserType(UserType userType) {
        this.userType = userType == null ? null : userType.getCode();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getExcludeOrgId() {
        return excludeOrgId;
    }

    public void setExcludeOrgId(Long excludeOrgId) {
        this.excludeOrgId = excludeOrgId;
    }

    public String getExcludeUsernames() {
        return excludeUsernames;
    }

    public void setExcludeUsernames(String excludeUsernames) {
        this.excludeUsernames = excludeUsernames;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Boolean getHasOrganization() {
        return hasOrganization;
    }

    public void setHasOrganization(Boolean hasOrganization) {
        this.hasOrganization = hasOrganization;
    }
}
