package com.elrinix.console.remote;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 授权信息
 */
public class LicenseInfo {
	// 单位授权码
	private String unitCode;
	// 单位类型 (inf: the name is a guess; only RSAUtils.main passes it)
	private Integer unitType;
	// 单位名称
	private String unitName;
	// 系统标识
	private String url;
	// 单位应用版本
	private List<UnitApps> unitApps;

	public LicenseInfo() {
		super();
	}

	/**
	 * @param unitCode
	 * @param unitType
	 * @param unitName
	 * @param url
	 * @param unitApps
	 */
	public LicenseInfo(String unitCode, Integer unitType, String unitName,
					   String url, List<UnitApps> unitApps) {
		super();
		this.unitCode = unitCode;
		this.unitType = unitType;
		this.unitName = unitName;
		this.url = url;
		this.unitApps = unitApps;
	}

	/**
	 * @return the unitCode
	 */
	public String getUnitCode() {
		return unitCode;
	}

	/**
	 * @param unitCode
	 *            the unitCode to set
	 */
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * @return the unitType
	 */
	public Integer getUnitType() {
		return unitType;
	}

	/**
	 * @param unitType
	 *            the unitType to set
	 */
	public void setUnitType(Integer unitType) {
		this.unitType = unitType;
	}

	/**
	 * @return the unitName
	 */
	public String getUnitName() {
		return unitName;
	}

	/**
	 * @param unitName
	 *            the unitName to set
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the unitApps
	 */
	public List<UnitApps> getUnitApps() {
		return unitApps;
	}

	/**
	 * @param unitApps
	 *            the unitApps to set
	 */
	public void setUnitApps(List<UnitApps> unitApps) {
		this.unitApps = unitApps;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}
