/*
 * Serializable value holder for leave statistics: counts by approval state, counts and hours for
 * the two leave kinds `commonal` and `personal`, a resumption count, a total `count`, and the
 * `userId` and `orgId` they belong to. All eleven fields are nullable wrappers and may be filled
 * through the all-args constructor or the setters, in any order. `equals` and `hashCode` both
 * cover all eleven fields null-safely, so equal instances always share a hash code. `toString`
 * prints every field in declaration order.
 */
package com.elrinix.app.pspmsaoa.leave.vo;

import java.io.Serializable;

public class StatisticsVo implements Serializable{

    /**
     * Fixed version id, so Java serialization checks instances against this constant rather than a
     * value computed from the class shape.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 待审批
     */
    private Long waitApproval;
    
    /**
     * 已审批
     */
    private Long approvaled;
    
    /**
     * 审批未通过
     */
    private Long unApproval;
    
    /**
     * 事假
     */
    private Long commonal;
    
    /**
     * 私假
     */
    private Long personal;
    
    /**
     * 提交销假
     */
    private Long resumptionLeave;
    
    /**
     * 请假次数
     */
    private Long count;
    
    /**
     * 事假时长
     */
    private Long commonalHour;
    
    /**
     * 私假时长
     */
    private Long personalHour;
    
    /**
     * 用户Id
     */
    private String userId;
    
    /**
     * 所属机构
     */
    private Long orgId;
    
    /**
     * Every field starts as null; callers fill only the values they need through the setters.
     */
    public StatisticsVo(){
        
    }

    /**
     * Nine of the eleven parameters are `Long` and sit in declaration order, so swapping two of
     * them still compiles and silently stores a value in the wrong field.
     */
    public StatisticsVo(Long waitApproval, Long approvaled, Long unApproval,
            Long commonal, Long personal, Long resumptionLeave, Long count,
            Long commonalHour, Long personalHour, String userId, Long orgId) {
        // Explicit call to the `Object` constructor; it adds nothing beyond the implicit one.
        super();
        this.waitApproval = waitApproval;
        this.approvaled = approvaled;
        this.unApproval = unApproval;
        this.commonal = commonal;
        this.personal = personal;
        this.resumptionLeave = resumptionLeave;
        this.count = count;
        this.commonalHour = commonalHour;
        this.personalHour = personalHour;
        this.userId = userId;
        this.orgId = orgId;
    }



    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getWaitApproval() {
        return waitApproval;
    }

    public void setWaitApproval(Long waitApproval) {
        this.waitApproval = waitApproval;
    }

    public Long getApprovaled() {
        return approvaled;
    }

    public void setApprovaled(Long approvaled) {
        this.approvaled = approvaled;
    }

    public Long getUnApproval() {
        return unApproval;
    }

    public void setUnApproval(Long unApproval) {
        this.unApproval = unApproval;
    }

    public Long getCommonal() {
        return commonal;
    }

    public void setCommonal(Long commonal) {
        this.commonal = commonal;
    }

    public Long getPersonal() {
        return personal;
    }

    public void setPersonal(Long personal) {
        this.personal = personal;
    }

    public Long getResumptionLeave() {
        return resumptionLeave;
    }

    public void setResumptionLeave(Long resumptionLeave) {
        this.resumptionLeave = resumptionLeave;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getCommonalHour() {
        return commonalHour;
    }

    public void setCommonalHour(Long commonalHour) {
        this.commonalHour = commonalHour;
    }

    public Long getPersonalHour() {
        return personalHour;
    }

    public void setPersonalHour(Long personalHour) {
        this.personalHour = personalHour;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier combination in which a null field contributes 0. For example, with
        // only `approvaled` = 5 set, the first step gives 31*1 + 5 = 36, and ten more
        // multiplications by 31 follow, wrapping on int overflow.
        final int prime = 31;
        int result = 1;
        // Fields are folded in alphabetical rather than declaration order; changing this order
        // changes the hash values but not correctness. Any new field must be added both here and
        // in `equals`.
        result = prime * result
                + ((approvaled == null) ? 0 : approvaled.hashCode());
        result = prime * result
                + ((commonal == null) ? 0 : commonal.hashCode());
        result = prime * result
                + ((commonalHour == null) ? 0 : commonalHour.hashCode());
        result = prime * result + ((count == null) ? 0 : count.hashCode());
        result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
        result = prime * result + ((personal == null) ? 0 : personal.hashCode());
        result = prime * result
                + ((personalHour == null) ? 0 : personalHour.hashCode());
        result = prime * result
                + ((resumptionLeave == null) ? 0 : resumptionLeave.hashCode());
        result = prime * result
                + ((unApproval == null) ? 0 : unApproval.hashCode());
        result = prime * result + ((userId == null) ? 0 : userId.hashCode());
        result = prime * result
                + ((waitApproval == null) ? 0 : waitApproval.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut, so comparing an instance with itself skips every field check.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing `getClass()` means a subclass instance never equals a `StatisticsVo`, even
        // when every field matches.
        if (getClass() != obj.getClass())
            return false;
        StatisticsVo other = (StatisticsVo) obj;
        // Each block follows the same null-safe rule: null equals only null; otherwise
        // `Long.equals` or `String.equals` compares by value.
        if (approvaled == null) {
            if (other.approvaled != null)
                return false;
        } else if (!approvaled.equals(other.approvaled))
            return false;
        if (commonal == null) {
            if (other.commonal != null)
                return false;
        } else if (!commonal.equals(other.commonal))
            return false;
        if (commonalHour == null) {
            if (other.commonalHour != null)
                return false;
        } else if (!commonalHour.equals(other.commonalHour))
            return false;
        if (count == null) {
            if (other.count != null)
                return false;
        } else if (!count.equals(other.count))
            return false;
        if (orgId == null) {
            if (other.orgId != null)
                return false;
        } else if (!orgId.equals(other.orgId))
            return false;
        if (personal == null) {
            if (other.personal != null)
                return false;
        } else if (!personal.equals(other.personal))
            return false;
        if (personalHour == null) {
            if (other.personalHour != null)
                return false;
        } else if (!personalHour.equals(other.personalHour))
            return false;
        if (resumptionLeave == null) {
            if (other.resumptionLeave != null)
                return false;
        } else if (!resumptionLeave.equals(other.resumptionLeave))
            return false;
        if (unApproval == null) {
            if (other.unApproval != null)
                return false;
        } else if (!unApproval.equals(other.unApproval))
            return false;
        if (userId == null) {
            if (other.userId != null)
                return false;
        } else if (!userId.equals(other.userId))
            return false;
        if (waitApproval == null) {
            if (other.waitApproval != null)
                return false;
        } else if (!waitApproval.equals(other.waitApproval))
            return false;
        // Reached only after all eleven fields have matched.
        return true;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null".
        return "StatisticsVo [waitApproval=" + waitApproval + ", approvaled="
                + approvaled + ", unApproval=" + unApproval + ", commonal="
                + commonal + ", personal=" + personal + ", resumptionLeave="
                + resumptionLeave + ", count=" + count + ", commonalHour="
                + commonalHour + ", personalHour=" + personalHour + ", userId="
                + userId + ", orgId=" + orgId + "]";
    }
    
}
