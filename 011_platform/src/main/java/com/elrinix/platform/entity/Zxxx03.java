/*
 * Maps one row of table zxxx03 as an organization of the class type: the constructor tags each new
 * instance with OrganizationType.CLASS, and ten more columns sit beside whatever the Organization
 * superclass maps. The mapping annotations sit on the getters, so columns are read and written
 * through the accessor pairs. hashCode and equals first defer to the superclass and then fold in
 * all ten local fields, so two objects match only when the inherited comparison and every local
 * value agree.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.OrganizationType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 教学班的实体对象
 */
@Entity
@Table(name = "zxxx03")
public class Zxxx03 extends Organization implements Serializable {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	//ID（归属于上级机构JCXX0200ID）
	private String jcxx020002;
	//代码
	private String jcxx020003;
	//班主任教师ID
	private String jcxx020006;
	//班级名称
	private String zxxx030001;
	//班级学制
	private Double zxxx030002;
	//班级性质
	private String zxxx030003;
	//班级属性
	private String zxxx030004;
	//小班化形式
	private String zxxx030005;
	//文理状态
	private String zxxx030006;
	//小班化状况
	private String zxxx030007;
	
	
	/**
	 * Runs for every instance, including ones the persistence provider creates through this
	 * no-argument constructor, so a fresh object carries the class organization type before any
	 * setter is called.
	 */
	public Zxxx03() {
		//初始化机构类型字典值
		this.setOrgType(OrganizationType.CLASS);
	}
	
	@Column(name = "jcxx020002", length = 10)
	public String getJcxx020002() {
		return jcxx020002;
	}

	public void setJcxx020002(String jcxx020002) {
		this.jcxx020002 = jcxx020002;
	}

	@Column(name = "jcxx020003", length = 6)
	public String getJcxx020003() {
		return jcxx020003;
	}

	public void setJcxx020003(String jcxx020003) {
		this.jcxx020003 = jcxx020003;
	}

	@Column(name = "jcxx020006", length = 20)
	public String getJcxx020006() {
		return jcxx020006;
	}

	public void setJcxx020006(String jcxx020006) {
		this.jcxx020006 = jcxx020006;
	}

	/**
	 * The getter for zxxx030001 is bound to the column jcxx030001, so queries against the table
	 * must use that column name for the class name.
	 */
	@Column(name = "jcxx030001", length = 40)
	public String getZxxx030001() {
		return zxxx030001;
	}

	public void setZxxx030001(String zxxx030001) {
		this.zxxx030001 = zxxx030001;
	}

	/**
	 * Declares precision 3 and scale 1, meaning three digits with one after the point, so a value
	 * such as 3.5 or 12.0 fits and the largest is 99.9.
	 */
	@Column(name = "zxxx030002", precision = 3, scale = 1)
	public Double getZxxx030002() {
		return zxxx030002;
	}

	public void setZxxx030002(Double zxxx030002) {
		this.zxxx030002 = zxxx030002;
	}

	@Column(name = "zxxx030003", length = 2)
	public String getZxxx030003() {
		return zxxx030003;
	}

	public void setZxxx030003(String zxxx030003) {
		this.zxxx030003 = zxxx030003;
	}

	@Column(name = "zxxx030004", length = 2)
	public String getZxxx030004() {
		return zxxx030004;
	}

	public void setZxxx030004(String zxxx030004) {
		this.zxxx030004 = zxxx030004;
	}

	@Column(name = "zxxx030005", length = 8)
	public String getZxxx030005() {
		return zxxx030005;
	}

	public void setZxxx030005(String zxxx030005) {
		this.zxxx030005 = zxxx030005;
	}

	/**
	 * This flag and the one after it are declared one character wide, so their codes must be
	 * single characters.
	 */
	@Column(name = "zxxx030006", length = 1)
	public String getZxxx030006() {
		return zxxx030006;
	}

	public void setZxxx030006(String zxxx030006) {
		this.zxxx030006 = zxxx030006;
	}

	@Column(name = "zxxx030007", length = 1)
	public String getZxxx030007() {
		return zxxx030007;
	}

	public void setZxxx030007(String zxxx030007) {
		this.zxxx030007 = zxxx030007;
	}

	/**
	 * Seeds the result with the superclass hash, then for each local field multiplies by 31 and
	 * adds that field's hash, a null field adding 0; with superclass hash h and all ten fields
	 * null the result is h·31^10 in int arithmetic, which wraps around on overflow.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((jcxx020002 == null) ? 0 : jcxx020002.hashCode());
		result = prime * result + ((jcxx020003 == null) ? 0 : jcxx020003.hashCode());
		result = prime * result + ((jcxx020006 == null) ? 0 : jcxx020006.hashCode());
		result = prime * result + ((zxxx030001 == null) ? 0 : zxxx030001.hashCode());
		result = prime * result + ((zxxx030002 == null) ? 0 : zxxx030002.hashCode());
		result = prime * result + ((zxxx030003 == null) ? 0 : zxxx030003.hashCode());
		result = prime * result + ((zxxx030004 == null) ? 0 : zxxx030004.hashCode());
		result = prime * result + ((zxxx030005 == null) ? 0 : zxxx030005.hashCode());
		result = prime * result + ((zxxx030006 == null) ? 0 : zxxx030006.hashCode());
		result = prime * result + ((zxxx030007 == null) ? 0 : zxxx030007.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass comparison runs first and must reject null, because the class check below
		// calls obj.getClass() without a null test of its own.
		if (!super.equals(obj))
			return false;
		// Requires the exact same class, so a subclass instance never equals a Zxxx03 even when
		// every field value matches.
		if (getClass() != obj.getClass())
			return false;
		Zxxx03 other = (Zxxx03) obj;
		if (jcxx020002 == null) {
			if (other.jcxx020002 != null)
				return false;
		} else if (!jcxx020002.equals(other.jcxx020002))
			return false;
		if (jcxx020003 == null) {
			if (other.jcxx020003 != null)
				return false;
		} else if (!jcxx020003.equals(other.jcxx020003))
			return false;
		if (jcxx020006 == null) {
			if (other.jcxx020006 != null)
				return false;
		} else if (!jcxx020006.equals(other.jcxx020006))
			return false;
		if (zxxx030001 == null) {
			if (other.zxxx030001 != null)
				return false;
		} else if (!zxxx030001.equals(other.zxxx030001))
			return false;
		if (zxxx030002 == null) {
			if (other.zxxx030002 != null)
				return false;
		} else if (!zxxx030002.equals(other.zxxx030002))
			return false;
		if (zxxx030003 == null) {
			if (other.zxxx030003 != null)
				return false;
		} else if (!zxxx030003.equals(other.zxxx030003))
			return false;
		if (zxxx030004 == null) {
			if (other.zxxx030004 != null)
				return false;
		} else if (!zxxx030004.equals(other.zxxx030004))
			return false;
		if (zxxx030005 == null) {
			if (other.zxxx030005 != null)
				return false;
		} else if (!zxxx030005.equals(other.zxxx030005))
			return false;
		if (zxxx030006 == null) {
			if (other.zxxx030006 != null)
				return false;
		} else if (!zxxx030006.equals(other.zxxx030006))
			return false;
		if (zxxx030007 == null) {
			if (other.zxxx030007 != null)
				return false;
		} else if (!zxxx030007.equals(other.zxxx030007))
			return false;
		return true;
	}

	/**
	 * Prints only the ten local fields; values inherited from Organization, including the
	 * organization type, do not appear in the output.
	 */
	@Override
	public String toString() {
		return "Zxxx03 [jcxx020002=" + jcxx020002 + ", jcxx020003=" + jcxx020003 + ", jcxx020006=" + jcxx020006
				+ ", zxxx030001=" + zxxx030001 + ", zxxx030002=" + zxxx030002 + ", zxxx030003=" + zxxx030003
				+ ", zxxx030004=" + zxxx030004 + ", zxxx030005=" + zxxx030005 + ", zxxx030006=" + zxxx030006
				+ ", zxxx030007=" + zxxx030007 + "]";
	}

	
}
