package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 桌面上显示的应用
 */
public class AppView implements Serializable {
    /**
     * Kept fixed so serialized views stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用 id (Application.id)
     */
    private Long id;

    /**
     * 应用名称
     */
    private String name;

    /**
     * 应用地址
     */
    private String url;

    /**
     * 未读消息数; 0 when there are none.
     */
    private int count;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
