package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 组织机构的下级机构数和成员数
 * <p>Built by the HQL "select new ...SubOrganizationCount(o.id, count.., count..)" of
 * OrganizationDaoImpl, so the three-argument constructor must keep its Long parameters (HQL
 * count() gives Long).
 */
public class SubOrganizationCount implements Serializable {
    /**
     * Kept fixed so serialized counts stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 组织机构 id
     */
    private Long orgId;

    /**
     * 直属下级机构数
     */
    private Long subOrgCount;

    /**
     * 本机构及直属下级机构的成员数（按用户去重）
     */
    private Long userCount;

    public SubOrganizationCount() {
    }

    public SubOrganizationCount(Long orgId, Long subOrgCount, Long userCount) {
        this.orgId = orgId;
        this.subOrgCount = subOrgCount;
        this.userCount = userCount;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getSubOrgCount() {
        return subOrgCount;
    }

    public void setSubOrgCount(Long subOrgCount) {
        this.subOrgCount = subOrgCount;
    }

    public Long getUserCount() {
        return userCount;
    }

    public void setUserCount(Long userCount) {
        this.userCount = userCount;
    }
}
