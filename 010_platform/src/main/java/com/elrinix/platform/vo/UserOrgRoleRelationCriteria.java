package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 用户-组织机构-角色关系搜索条件
 * <p>Read by UserOrgRoleRelationDaoImpl; a null or empty property adds no condition.
 */
public class UserOrgRoleRelationCriteria implements Serializable {
    /**
     * Kept fixed so serialized criteria stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户名
     */
    private String userId;

    /**
     * true: only relations with an organization; false: only those without; null: no filter.
     */
    private Boolean hasOrg;

    /**
     * 角色 id 列表，逗号分隔，如 "3,5"; each part must parse as a Long.
     */
    private String roleIds;

    /**
     * 角色
     */
    private Long roleId;

    /**
     * 组织机构类型（OrganizationType 的 code）
     */
    private Integer orgType;

    /**
     * 组织机构
     */
    private Long orgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getHasOrg() {
        return hasOrg;
    }

    public void setHasOrg(Boolean hasOrg) {
        this.hasOrg = hasOrg;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
