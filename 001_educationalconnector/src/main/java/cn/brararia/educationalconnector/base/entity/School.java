package cn.brararia.educationalconnector.base.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * School entity of the connector server, with the properties its callers use: the platform's
 * SetupController fills one from the unit settings and sends it to ISchoolFacade.add, and reads
 * one back by its code through ISchoolFacade.get. The rest of its fields and mapping are the
 * server's.
 */
@Entity
@Table(name = "school")
public class School implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key: the platform's unit code. No generator is declared, so the caller sets it.
	 */
	private String code;
	private String name;
	private String englishName;
	private String address;
	private String region;
	private String schoolType;
	private String unitType;
	private String zipCode;

	/** default constructor */
	public School() {
	}

	// Property accessors
	@Id
	@Column(name = "code", unique = true, nullable = false)
	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "english_name")
	public String getEnglishName() {
		return this.englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	@Column(name = "address")
	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "region")
	public String getRegion() {
		return this.region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	@Column(name = "school_type")
	public String getSchoolType() {
		return this.schoolType;
	}

	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}

	@Column(name = "unit_type")
	public String getUnitType() {
		return this.unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	@Column(name = "zip_code")
	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
