package com.elrinix.platform.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 用户个性化桌面设置
 * <p>Stored in Jctb0201.personalized as the fastjson text of this object, e.g.
 * {"appSettings":[],"bgImageId":"images/bg/cloud.jpg","sidebarSettings":[{"appId":"0","serialNumber":1}],"smallIcon":false};
 * every property has a getter and setter so that reading and saving it keeps all of them. The
 * lists are never null and can be sorted in place.
 */
public class UserSetting implements Serializable {
    /**
     * Kept fixed so serialized settings stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 桌面应用
     */
    private List<AppSetting> appSettings = new ArrayList<AppSetting>();

    /**
     * 侧边栏应用
     */
    private List<SidebarSetting> sidebarSettings = new ArrayList<SidebarSetting>();

    /**
     * 桌面背景图片
     */
    private String bgImageId;

    /**
     * 是否使用小图标
     */
    private boolean smallIcon;

    public List<AppSetting> getAppSettings() {
        return appSettings;
    }

    /**
     * Null is stored as an empty list.
     */
    public void setAppSettings(List<AppSetting> appSettings) {
        this.appSettings = appSettings == null ? new ArrayList<AppSetting>() : appSettings;
    }

    public List<SidebarSetting> getSidebarSettings() {
        return sidebarSettings;
    }

    /**
     * Null is stored as an empty list.
     */
    public void setSidebarSettings(List<SidebarSetting> sidebarSettings) {
        this.sidebarSettings = sidebarSettings == null ? new ArrayList<SidebarSetting>() : sidebarSettings;
    }

    public String getBgImageId() {
        return bgImageId;
    }

    public void setBgImageId(String bgImageId) {
        this.bgImageId = bgImageId;
    }

    public boolean isSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(boolean smallIcon) {
        this.smallIcon = smallIcon;
    }
}
