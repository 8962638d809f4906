package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 桌面应用设置：桌面上的一个应用及其位置
 * <p>Stored as JSON inside UserSetting (Jctb0201.personalized). Equality and hash code depend on
 * appId only, so a Set keeps one entry per application.
 */
public class AppSetting implements Serializable {
    /**
     * Kept fixed so serialized settings stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用 id (Application.id as text; the stored JSON writes it as a string, e.g. "0").
     */
    private String appId;

    /**
     * 排列序号; a primitive, since callers compare it with ==.
     */
    private int serialNumber;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppSetting other = (AppSetting) obj;
        return appId == null ? other.appId == null : appId.equals(other.appId);
    }

    @Override
    public int hashCode() {
        return appId == null ? 0 : appId.hashCode();
    }
}
