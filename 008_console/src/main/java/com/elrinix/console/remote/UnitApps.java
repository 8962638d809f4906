/*
 * Holds one licensed application entry: its id, payment type, version and expiry time.
 * LicenseValidate reads appId and limitTime from each entry to build its per-app expiry map. The
 * no-argument constructor and the setters let the JSON parser fill entries from decrypted license
 * text.
 */
package com.elrinix.console.remote;

import java.io.Serializable;
import java.util.Date;

/**
 * 单位应用版本
 */
public class UnitApps implements Serializable {
	private static final long serialVersionUID = 1L;
	// 应用版本ID
	private Long appId;
	// 付费类型
	private Integer payType;
	// 版本 
	private String version;
	// 到期时间
	private Date limitTime;

	public UnitApps() {
		super();
	}

	/**
	 * @param appId
	 * @param version
	 * @param payType
	 * @param limitTime
	 */
	public UnitApps(Long appId, String version, Integer payType,
					Date limitTime) {
		// Parameters come in the order appId, version, payType, limitTime, which differs from the
		// field order, so positional callers must follow this signature.
		super();
		this.version = version;
		this.appId = appId;
		this.payType = payType;
		this.limitTime = limitTime;
	}

	/**
	 * @return the appId
	 */
	public Long getAppId() {
		return appId;
	}

	/**
	 * @param appId
	 *            the appId to set
	 */
	public void setAppId(Long appId) {
		this.appId = appId;
	}

	/**
	 * @return the payType
	 */
	public Integer getPayType() {
		return payType;
	}

	/**
	 * @param payType
	 *            the payType to set
	 */
	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	/**
	 * @return the limitTime
	 */
	public Date getLimitTime() {
		return limitTime;
	}

	/**
	 * @param limitTime
	 *            the limitTime to set
	 */
	public void setLimitTime(Date limitTime) {
		this.limitTime = limitTime;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public int hashCode() {
		// Combines the four fields with the multiplier 31, counting a null field as 0, so it
		// agrees with equals over the same fields.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appId == null) ? 0 : appId.hashCode());
		result = prime * result
				+ ((limitTime == null) ? 0 : limitTime.hashCode());
		result = prime * result + ((payType == null) ? 0 : payType.hashCode());
		result = prime * result + ((version == null) ? 0 : version.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a UnitApps even when
		// every field matches.
		if (getClass() != obj.getClass())
			return false;
		UnitApps other = (UnitApps) obj;
		if (appId == null) {
			if (other.appId != null)
				return false;
		} else if (!appId.equals(other.appId))
			return false;
		if (limitTime == null) {
			if (other.limitTime != null)
				return false;
		} else if (!limitTime.equals(other.limitTime))
			return false;
		if (payType == null) {
			if (other.payType != null)
				return false;
		} else if (!payType.equals(other.payType))
			return false;
		if (version == null) {
			if (other.version != null)
				return false;
		} else if (!version.equals(other.version))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Produces text such as UnitApps [appId=5, payType=1, version=2.0, limitTime=...], with
		// limitTime in Date's default text form.
		return "UnitApps [appId=" + appId + ", payType=" + payType
				+ ", version=" + version + ", limitTime=" + limitTime + "]";
	}

}
