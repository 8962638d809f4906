/*
 * Carries two search filters, a text value and an organization id, as a serializable bean whose
 * setters store values unchanged.
 */
package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 员工搜索条件
 */
public class StaffSearchCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 姓名
     */
    private String zxjz010108;

    /**
     * 组织（部门）
     */
    private Long orgId;

    public String getZxjz010108() {
        return zxjz010108;
    }

    public void setZxjz010108(String zxjz010108) {
        this.zxjz010108 = zxjz010108;
    }

    /**
     * Returns null until setOrgId is called, because the field is a boxed Long.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
