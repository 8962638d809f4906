/*
 * Serializable value object for a reply to a message: the reply id, text, author id and name,
 * time, target user id and name, a parent reply id and the message id. Equality and hashing cover
 * eight of the nine fields and leave out replyToName, so two replies that differ only in that name
 * are equal and hash alike. toString leaves replyToName out as well. All fields have setters, so
 * changing one while the object is a HashMap key or HashSet member changes its hash and can leave
 * it unfindable.
 */
package cn.brararia.educationalconnector.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class MessageReplyVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long replyId;

    private String replyContent;

    private String replyUser;// 回复的用户

    private String replyUserName; // 回复的用户名

    private Timestamp replyDtm;

    private String replyTo;// 回复目标的用户

    private String replyToName;// 回复目标的用户名

    private Long replyPid;

    private Long messageId; // 说说id

    public String getReplyToName() {
        return replyToName;
    }

    public void setReplyToName(String replyToName) {
        this.replyToName = replyToName;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public Timestamp getReplyDtm() {
        return replyDtm;
    }

    public void setReplyDtm(Timestamp replyDtm) {
        this.replyDtm = replyDtm;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public Long getReplyPid() {
        return replyPid;
    }

    public void setReplyPid(Long replyPid) {
        this.replyPid = replyPid;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * Combines eight fields with multiplier 31, and a null field adds 0; replyToName is never
     * folded in, so setting it does not change the hash. Worked case with every field null: the
     * value is 31 to the eighth power, which overflows int. After the seventh field it has wrapped
     * to 1742810335, and the eighth step ends at -1807454463, so negative results are expected.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((messageId == null) ? 0 : messageId.hashCode());
        result = prime * result + ((replyContent == null) ? 0 : replyContent.hashCode());
        result = prime * result + ((replyDtm == null) ? 0 : replyDtm.hashCode());
        result = prime * result + ((replyId == null) ? 0 : replyId.hashCode());
        result = prime * result + ((replyPid == null) ? 0 : replyPid.hashCode());
        result = prime * result + ((replyTo == null) ? 0 : replyTo.hashCode());
        result = prime * result + ((replyUser == null) ? 0 : replyUser.hashCode());
        result = prime * result + ((replyUserName == null) ? 0 : replyUserName.hashCode());
        return result;
    }

    /**
     * Needs the exact same runtime class, then checks the same eight fields that hashCode uses,
     * which keeps the two methods in agreement. Two nulls count as a match, and the first
     * differing field returns false. For example, replies that are identical except for
     * replyToName "x" versus "y" compare equal. replyDtm uses Timestamp.equals, so a difference in
     * nanoseconds alone makes replies unequal.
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
        MessageReplyVo other = (MessageReplyVo) obj;
        if (messageId == null) {
            if (other.messageId != null) {
                return false;
            }
        } else if (!messageId.equals(other.messageId)) {
            return false;
        }
        if (replyContent == null) {
            if (other.replyContent != null) {
                return false;
            }
        } else if (!replyContent.equals(other.replyContent)) {
            return false;
        }
        if (replyDtm == null) {
            if (other.replyDtm != null) {
                return false;
            }
        } else if (!replyDtm.equals(other.replyDtm)) {
            return false;
        }
        if (replyId == null) {
            if (other.replyId != null) {
                return false;
            }
        } else if (!replyId.equals(other.replyId)) {
            return false;
        }
        if (replyPid == null) {
            if (other.replyPid != null) {
                return false;
            }
        } else if (!replyPid.equals(other.replyPid)) {
            return false;
        }
        if (replyTo == null) {
            if (other.replyTo != null) {
                return false;
            }
        } else if (!replyTo.equals(other.replyTo)) {
            return false;
        }
        if (replyUser == null) {
            if (other.replyUser != null) {
                return false;
            }
        } else if (!replyUser.equals(other.replyUser)) {
            return false;
        }
        if (replyUserName == null) {
            if (other.replyUserName != null) {
                return false;
            }
        } else if (!replyUserName.equals(other.replyUserName)) {
            return false;
        }
        return true;
    }

    /**
     * Prints eight fields in declaration order without replyToName, for example MessageReplyVo
     * [replyId=5, replyContent=hi, replyUser=u1, replyUserName=name1, replyDtm=null, replyTo=u2,
     * replyPid=null, messageId=7]. The reply text is printed as it stands, so long content gives
     * long log lines.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MessageReplyVo [replyId=");
        builder.append(replyId);
        builder.append(", replyContent=");
        builder.append(replyContent);
        builder.append(", replyUser=");
        builder.append(replyUser);
        builder.append(", replyUserName=");
        builder.append(replyUserName);
        builder.append(", replyDtm=");
        builder.append(replyDtm);
        builder.append(", replyTo=");
        builder.append(replyTo);
        builder.append(", replyPid=");
        builder.append(replyPid);
        builder.append(", messageId=");
        builder.append(messageId);
        builder.append("]");
        return builder.toString();
    }
}
