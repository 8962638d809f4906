/*
 * Maps a car-use application to the oa_use_car_info table, adding to the inherited application
 * fields the passenger count, a start place that references a SelectOptions row, a free-text
 * destination, the start and end times and the mileage. JPA reads the mapping from the getters, so
 * column annotations belong on the getter, not on the field. Equality and hashing extend the
 * parent's results with the car-use fields, and toString prints only those car-use fields.
 */
package com.elrinix.app.pspmsaoa.usecar.entity;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 用车信息实体类<br>
 * 
 */
@Entity
@Table(name = "oa_use_car_info")
public class UseCarInfo extends ApplyInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 用车人数
     */
    private Integer outUserCount;
    /**
     * 出发地
     */
    private SelectOptions startPlace;
    /**
     * 目的地
     */
    private String endPlace;
    /**
     * 用车开始时间
     */
    private Timestamp useDtmStart;
    /**
     * 用车结束时间
     */
    private Timestamp useDtmEnd;
    /**
     * 行驶里程
     */
    private Integer mileage;
    /**
     * Property names spelled as strings; the values are bean property names, e.g. "handleResult"
     * pairs with the setHandleResult accessor used on this entity, so renaming an accessor means
     * updating its constant.
     */
    public static final String PROPERTY_ID = "id";
    public static final String PROPERTY_HANDLE_RESULT = "handleResult";
    public static final String PROPERTY_APPLY_USERID = "applyUser";
    public static final String PROPERTY_CREATETIME = "createTime";
    public static final String PROPERTY_APPLY_ORGID = "orgId";
    public static final String PROPERTY_APPLY_EXECUTEUSER = "executionUser";

    @Column(name = "out_user_count")
    public Integer getOutUserCount() {
        return outUserCount;
    }

    public void setOutUserCount(Integer outUserCount) {
        this.outUserCount = outUserCount;
    }

    /**
     * Eager fetch means loading an application also loads the referenced start-place option; the
     * start_place column holds that option's key.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "start_place")
    public SelectOptions getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(SelectOptions startPlace) {
        this.startPlace = startPlace;
    }

    /**
     * The destination is stored as plain text of up to 200 characters, unlike the start place,
     * which references an option row.
     */
    @Column(name = "end_place", length = 200)
    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    @Column(name = "use_dtm_start", length = 19)
    public Timestamp getUseDtmStart() {
        return useDtmStart;
    }

    public void setUseDtmStart(Timestamp useDtmStart) {
        this.useDtmStart = useDtmStart;
    }

    @Column(name = "use_dtm_end", length = 19)
    public Timestamp getUseDtmEnd() {
        return useDtmEnd;
    }

    public void setUseDtmEnd(Timestamp useDtmEnd) {
        this.useDtmEnd = useDtmEnd;
    }

    @Column(name = "mileage")
    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    /**
     * Starts from the parent's hash and folds in each car-use field with multiplier 31, with null
     * counting as 0. It uses the same fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((endPlace == null) ? 0 : endPlace.hashCode());
        result = prime * result + ((outUserCount == null) ? 0 : outUserCount.hashCode());
        result = prime * result + ((startPlace == null) ? 0 : startPlace.hashCode());
        result = prime * result + ((useDtmEnd == null) ? 0 : useDtmEnd.hashCode());
        result = prime * result + ((useDtmStart == null) ? 0 : useDtmStart.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent's equality must hold before any car-use field is compared.
        if (!super.equals(obj))
            return false;
        // This is an exact class match, not instanceof, so a subclass instance is never equal, and
        // the cast below cannot fail.
        if (getClass() != obj.getClass())
            return false;
        UseCarInfo other = (UseCarInfo) obj;
        // Each field is compared null-aware: two nulls are equal, but a null and a value are not.
        if (endPlace == null) {
            if (other.endPlace != null)
                return false;
        } else if (!endPlace.equals(other.endPlace))
            return false;
        if (outUserCount == null) {
            if (other.outUserCount != null)
                return false;
        } else if (!outUserCount.equals(other.outUserCount))
            return false;
        if (startPlace == null) {
            if (other.startPlace != null)
                return false;
        } else if (!startPlace.equals(other.startPlace))
            return false;
        if (useDtmEnd == null) {
            if (other.useDtmEnd != null)
                return false;
        } else if (!useDtmEnd.equals(other.useDtmEnd))
            return false;
        if (useDtmStart == null) {
            if (other.useDtmStart != null)
                return false;
        } else if (!useDtmStart.equals(other.useDtmStart))
            return false;
        return true;
    }

    /**
     * Prints only the car-use fields; inherited fields such as the id do not appear.
     */
    @Override
    public String toString() {
        return new StringBuilder("UseCarInfo [outUserCount=").append(outUserCount).append(", startPlace=")
                .append(startPlace).append(", endPlace=").append(endPlace).append(", useDtmStart=").append(useDtmStart)
                .append(", useDtmEnd=").append(useDtmEnd).append("]").toString();
    }

}
