package com.elrinix.platform.vo;

import java.io.Serializable;

/**
 * 描述： 推送到 Android 客户端的通知消息
 */
public class PushMessageAndroidVo implements Serializable {
    /**
     * Kept fixed so serialized messages stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 通知标题; null lets the client show its default title.
     */
    private String title;

    /**
     * 通知内容
     */
    private String description;

    public PushMessageAndroidVo() {
    }

    /**
     * A notification with this text as its content and no title.
     */
    public PushMessageAndroidVo(String message) {
        this.description = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Title and content, for logging.
     */
    @Override
    public String toString() {
        return "PushMessageAndroidVo[title=" + title + ", description=" + description + "]";
    }
}
