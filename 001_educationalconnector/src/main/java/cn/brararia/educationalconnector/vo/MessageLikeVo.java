/*
 * Serializable value object for one like on a message: who liked it, their display name, when, and
 * which message. Equality and hashing both use all four fields and accept nulls, so two instances
 * with identical values act as one key in a map or set. toString prints the same four fields for
 * logs. Every field has a setter, so changing one after the object goes into a hash-based
 * collection changes its hash and can leave the entry unfindable.
 */
package cn.brararia.educationalconnector.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class MessageLikeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageLikeUserId;// 创建点赞记录的用户

    private String messageLikeUserName;// 用户名

    private Timestamp createDtm;// 点赞时间

    private Long messageId; // 说说id

    public String getMessageLikeUserId() {
        return messageLikeUserId;
    }

    public void setMessageLikeUserId(String messageLikeUserId) {
        this.messageLikeUserId = messageLikeUserId;
    }

    public String getMessageLikeUserName() {
        return messageLikeUserName;
    }

    public void setMessageLikeUserName(String messageLikeUserName) {
        this.messageLikeUserName = messageLikeUserName;
    }

    public Timestamp getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(Timestamp createDtm) {
        this.createDtm = createDtm;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    /**
     * Folds each field into a running value with multiplier 31, and a null field adds 0; with all
     * four fields null the value goes 1, 31, 961, 29791 and ends at 923521. Larger field hashes
     * can overflow int, which simply wraps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((createDtm == null) ? 0 : createDtm.hashCode());
        result = prime * result + ((messageId == null) ? 0 : messageId.hashCode());
        result = prime * result + ((messageLikeUserId == null) ? 0 : messageLikeUserId.hashCode());
        result =
                prime * result
                        + ((messageLikeUserName == null) ? 0 : messageLikeUserName.hashCode());
        return result;
    }

    /**
     * Needs the exact same runtime class, so a subclass instance never equals a MessageLikeVo. It
     * then compares the same four fields used by hashCode, in the same order, treating two nulls
     * as a match and returning false at the first field that differs. createDtm is compared with
     * Timestamp.equals, so values that differ only in nanoseconds are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MessageLikeVo other = (MessageLikeVo) obj;
        if (createDtm == null) {
            if (other.createDtm != null) {
                return false;
            }
        } else if (!createDtm.equals(other.createDtm)) {
            return false;
        }
        if (messageId == null) {
            if (other.messageId != null) {
                return false;
            }
        } else if (!messageId.equals(other.messageId)) {
            return false;
        }
        if (messageLikeUserId == null) {
            if (other.messageLikeUserId != null) {
                return false;
            }
        } else if (!messageLikeUserId.equals(other.messageLikeUserId)) {
            return false;
        }
        if (messageLikeUserName == null) {
            if (other.messageLikeUserName != null) {
                return false;
            }
        } else if (!messageLikeUserName.equals(other.messageLikeUserName)) {
            return false;
        }
        return true;
    }

    /**
     * The field order here differs from the order in hashCode and equals; output looks like
     * MessageLikeVo [messageLikeUserId=u1, messageLikeUserName=name1, createDtm=null,
     * messageId=7].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MessageLikeVo [messageLikeUserId=");
        builder.append(messageLikeUserId);
        builder.append(", messageLikeUserName=");
        builder.append(messageLikeUserName);
        builder.append(", createDtm=");
        builder.append(createDtm);
        builder.append(", messageId=");
        builder.append(messageId);
        builder.append("]");
        return builder.toString();
    }
}
