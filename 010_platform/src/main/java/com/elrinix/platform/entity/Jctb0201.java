/*
 * Maps one row of table jctb0201 to a JPA entity for a system user: identity, profile columns, a
 * photo, a password, an account type and a sync setting. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through them. Roles are linked
 * through the user_role_relation join table, while organisation-role links are owned by
 * UserOrgRoleRelation through its jctb0201 property. The table uses JOINED inheritance, so
 * subclass rows live in their own tables and join back to this one on the primary key. equals,
 * hashCode and toString work on the scalar fields only and skip both collections.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.utilities.MD5;
import com.elrinix.platform.utilities.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**********************************************************************
 * 用户信息
 **********************************************************************/


@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "jctb0201")
public class Jctb0201 implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay compatible only while field changes keep Java
	 * serialization compatible; a breaking change should bump this value.
	 */
	private static final long serialVersionUID = 1L;

	private String jctb020120;// 系统用户ID
	private String jctb020101;// 系统用户名
	private String jctb020102;// 工号
	private String jctb020103;// 真实姓名
	private String jctb020104;// 拼音码
	private String jctb020105;// 性别
	private String jctb020106;// 出生日期
	private String jctb020107;// 邮政编号
	private String jctb020108;// 联系电话
	private String jctb020109;// 政治面貌
	private String jctb020110;// 学历
	private String jctb020111;// 民族
	private String jctb020112;// 身份证号
	private String jctb020113;// 职务
	private String jctb020114;// 职称
	private String jctb020115;// 婚姻状况
	private String jctb020116;// 用户状态
	private String jctb020117;// 人员状态
	private String jctb020118;// 在线状态
	private byte[] jctb020119;// 用户照片
	private String jctb020121;// QQ号
	private String jctb020122;// 性格特征
	private String password; // 密码
	private Integer userType; // 账户类型
	private String personalized; // 个性化图标
	private String zxxs010104; // 通信地址
	private String zxxs010109; // 性格类型
	private String zxxs010110; // 个人简介
	private String zxxs010112; // 所属单位
	private String zxxs010111; // 毕业院校
	private String zxxs010105; // 现住址
	private String zxxs010106; // 企业简称
	private String zxxs010108; // 社会服务
	private String zxxs010113; // 相关资质
	/**
	 * Persisted through getSyncconnector but left out of equals, hashCode and toString, so two
	 * users differing only here compare equal.
	 */
	private Integer syncconnector; // 同步方式

	/**
	 * Starts as an empty set rather than null, so a new user can have roles added before any
	 * setter is called; setRoles replaces the reference outright.
	 */
	private Set<Role> roles = new HashSet<>(0);
	/**
	 * Inverse side of the link: the provider writes rows from UserOrgRoleRelation's jctb0201
	 * reference, not from this set, so both sides must be set for a new link to persist.
	 */
	private Set<UserOrgRoleRelation> userOrgRoles = new HashSet<>(0);

	/**
	 * Property-name strings matching the getter-derived names (roles, userOrgRoles, userType),
	 * intended for criteria or query building so callers avoid typing the names by hand.
	 */
	public static final String PROPERTY_ROLES = "roles";
	public static final String PROPERTY_USER_ORG_ROLES = "userOrgRoles";

	public static final String PROPERTY_USER_TYPE = "userType";

	/**
	 * Names the identifier property jctb020120, not the table or class, despite its constant name.
	 */
	public static final String PROPERTY_JCTB0201 = "jctb020120";

	/**
	 * JPA needs a public or protected no-argument constructor to build instances while loading
	 * rows; all state arrives afterwards through the setters.
	 */
	public Jctb0201() {
		super();
	}

	/** 系统用户ID **/
	@Id
	@Column(name = "jctb020120", unique = true, nullable = false, length = 20)
	public String getJctb020120() {
		// There is no generated-value annotation, so the caller must set this identifier before
		// persisting. It must be at most 20 characters and unique.
		return this.jctb020120;
	}

	public void setJctb020120(String jctb020120) {
		this.jctb020120 = jctb020120;
	}

	/** 系统用户名 **/
	@Column(name = "jctb020101", nullable = false, length = 36)
	public String getJctb020101() {
		// With property access the provider calls this getter when writing, so an empty or null
		// name is stored as the user ID and the non-null column is satisfied. For example, ID
		// "u001" with a blank name persists jctb020101 = "u001". Set the ID before relying on this
		// fallback. equals and hashCode read the raw field, so a null name and an empty name still
		// make two objects unequal even though this getter returns the same value for both.
		if (StringUtils.isEmpty(jctb020101)) {
			return this.jctb020120;
		}
		return this.jctb020101;
	}

	public void setJctb020101(String jctb020101) {
		this.jctb020101 = jctb020101;
	}

	/** 工号 **/
	@Column(name = "jctb020102", length = 60)
	public String getJctb020102() {
		return this.jctb020102;
	}

	public void setJctb020102(String jctb020102) {
		this.jctb020102 = jctb020102;
	}

	/** 真实姓名 **/
	@Column(name = "jctb020103", length = 60)
	public String getJctb020103() {
		return this.jctb020103;
	}

	public void setJctb020103(String jctb020103) {
		this.jctb020103 = jctb020103;
	}

	/** 拼音码 **/
	@Column(name = "jctb020104", length = 36)
	public String getJctb020104() {
		return this.jctb020104;
	}

	public void setJctb020104(String jctb020104) {
		this.jctb020104 = jctb020104;
	}

	/** 性别 **/
	@Column(name = "jctb020105", length = 1)
	public String getJctb020105() {
		return this.jctb020105;
	}

	public void setJctb020105(String jctb020105) {
		this.jctb020105 = jctb020105;
	}

	/** 出生日期 **/
	@Column(name = "jctb020106", length = 8)
	public String getJctb020106() {
		return this.jctb020106;
	}

	public void setJctb020106(String jctb020106) {
		this.jctb020106 = jctb020106;
	}

	/** 邮政编号 **/
	@Column(name = "jctb020107", length = 6)
	public String getJctb020107() {
		return this.jctb020107;
	}

	public void setJctb020107(String jctb020107) {
		this.jctb020107 = jctb020107;
	}

	/** 联系电话 **/
	@Column(name = "jctb020108", length = 20)
	public String getJctb020108() {
		return this.jctb020108;
	}

	public void setJctb020108(String jctb020108) {
		this.jctb020108 = jctb020108;
	}

	/** 政治面貌 **/
	@Column(name = "jctb020109", length = 2)
	public String getJctb020109() {
		return this.jctb020109;
	}

	public void setJctb020109(String jctb020109) {
		this.jctb020109 = jctb020109;
	}

	/** 学历 **/
	@Column(name = "jctb020110", length = 3)
	public String getJctb020110() {
		return this.jctb020110;
	}

	public void setJctb020110(String jctb020110) {
		this.jctb020110 = jctb020110;
	}

	/** 民族 **/
	@Column(name = "jctb020111", length = 1)
	public String getJctb020111() {
		return this.jctb020111;
	}

	public void setJctb020111(String jctb020111) {
		this.jctb020111 = jctb020111;
	}

	/** 身份证号 **/
	@Column(name = "jctb020112", length = 20)
	public String getJctb020112() {
		return this.jctb020112;
	}

	public void setJctb020112(String jctb020112) {
		this.jctb020112 = jctb020112;
	}

	/** 职务 **/
	@Column(name = "jctb020113", length = 2)
	public String getJctb020113() {
		return this.jctb020113;
	}

	public void setJctb020113(String jctb020113) {
		this.jctb020113 = jctb020113;
	}

	/** 职称 **/
	@Column(name = "jctb020114", length = 2)
	public String getJctb020114() {
		return this.jctb020114;
	}

	public void setJctb020114(String jctb020114) {
		this.jctb020114 = jctb020114;
	}

	/** 婚姻状况 **/
	@Column(name = "jctb020115", length = 2)
	public String getJctb020115() {
		return this.jctb020115;
	}

	public void setJctb020115(String jctb020115) {
		this.jctb020115 = jctb020115;
	}

	/** 用户状态 **/
	@Column(name = "jctb020116", length = 2)
	public String getJctb020116() {
		return this.jctb020116;
	}

	public void setJctb020116(String jctb020116) {
		this.jctb020116 = jctb020116;
	}

	/** 人员状态 **/
	@Column(name = "jctb020117", length = 2)
	public String getJctb020117() {
		return this.jctb020117;
	}

	public void setJctb020117(String jctb020117) {
		this.jctb020117 = jctb020117;
	}

	/** 在线状态 **/
	@Column(name = "jctb020118", length = 1)
	public String getJctb020118() {
		return this.jctb020118;
	}

	public void setJctb020118(String jctb020118) {
		this.jctb020118 = jctb020118;
	}

	/** 用户照片 **/
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "jctb020119")
	public byte[] getJctb020119() {
		// Lazy basic fetching is only a hint to the provider; without bytecode enhancement the
		// photo bytes may still load with the row.
		return this.jctb020119;
	}

	public void setJctb020119(byte[] jctb020119) {
		this.jctb020119 = jctb020119;
	}

	/** QQ号 **/
	@Column(name = "jctb020121", length = 17)
	public String getJctb020121() {
		return this.jctb020121;
	}

	public void setJctb020121(String jctb020121) {
		this.jctb020121 = jctb020121;
	}

	/** 性格特征 **/
	@Column(name = "jctb020122", length = 1)
	public String getJctb020122() {
		return this.jctb020122;
	}

	public void setJctb020122(String jctb020122) {
		this.jctb020122 = jctb020122;
	}

	/** 密码 **/
	@Column(name = "password", length = 50)
	public String getPassword() {
		// Returns whatever was last stored, either the raw text from setPassword or the digest
		// from setPasswordUseMD5; the column holds at most 50 characters.
		return this.password;
	}

	/**
	 * Stores the value exactly as given, with no hashing. Code that checks passwords against
	 * MD5.getMD5Str output will then fail to match for this user.
	 */
	@Deprecated
	public void setPassword(String password) {
		this.password = password;
	}

	/** MD5-加密 方式设置登录密码 **/
	public void setPasswordUseMD5(String password) {
		// Has no matching getter, so the provider ignores it as a property. It overwrites the
		// password field with MD5.getMD5Str of the argument, so logins must hash their input the
		// same way before comparing with getPassword.
		this.password = MD5.getMD5Str(password);
	}

	/** 账户类型 **/
	@Column(name = "user_type", nullable = false)
	public Integer getUserType() {
		// The column is non-null, so a user must have a type from one of the two setUserType
		// overloads before it is flushed.
		return this.userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	/** 同步方式 **/
	@Column(name = "sync_connector")
	public Integer getSyncconnector() {
		return this.syncconnector;
	}

	public void setSyncconnector(Integer syncconnector) {
		this.syncconnector = syncconnector;
	}

	/**
	 * Overload that stores the enum's numeric code in the same Integer field the column maps.
	 * Passing null throws NullPointerException because getCode is called on it. The provider keeps
	 * using the Integer overload, because that matches the getter's type.
	 */
	public void setUserType(UserType userType) {
		this.userType = userType.getCode();
	}

	/** 个性化图标 **/
	@Column(name = "personalized", length = 256)
	public String getPersonalized() {
		return personalized;
	}

	public void setPersonalized(String personalized) {
		this.personalized = personalized;
	}

	/** 通信地址 **/
	@Column(name = "zxxs010104", length = 180)
	public String getZxxs010104() {
		return zxxs010104;
	}

	public void setZxxs010104(String zxxs010104) {
		this.zxxs010104 = zxxs010104;
	}

	/** 性格类型 **/
	@Column(name = "zxxs010109", length = 30)
	public String getZxxs010109() {
		return zxxs010109;
	}

	public void setZxxs010109(String zxxs010109) {
		this.zxxs010109 = zxxs010109;
	}

	/** 个人简介 **/
	@Column(name = "zxxs010110", length = 180)
	public String getZxxs010110() {
		return zxxs010110;
	}

	public void setZxxs010110(String zxxs010110) {
		this.zxxs010110 = zxxs010110;
	}

	/** 所属单位 **/
	@Column(name = "zxxs010112", length = 40)
	public String getZxxs010112() {
		return zxxs010112;
	}

	public void setZxxs010112(String zxxs010112) {
		this.zxxs010112 = zxxs010112;
	}

	/** 毕业院校 **/
	@Column(name = "zxxs010111", length = 6)
	public String getZxxs010111() {
		return zxxs010111;
	}

	public void setZxxs010111(String zxxs010111) {
		this.zxxs010111 = zxxs010111;
	}

	/** 现住址 **/
	@Column(name = "zxxs010105", length = 180)
	public String getZxxs010105() {
		return zxxs010105;
	}

	public void setZxxs010105(String zxxs010105) {
		this.zxxs010105 = zxxs010105;
	}

	/** 企业简称 **/
	@Column(name = "zxxs010106", length = 1)
	public String getZxxs010106() {
		return zxxs010106;
	}

	public void setZxxs010106(String zxxs010106) {
		this.zxxs010106 = zxxs010106;
	}

	/** 社会服务 **/
	@Column(name = "zxxs010108", length = 65535, columnDefinition = "text") // varchar(65535) exceeds a row
	public String getZxxs010108() {
		return zxxs010108;
	}

	public void setZxxs010108(String zxxs010108) {
		this.zxxs010108 = zxxs010108;
	}

	/** 相关资质 **/
	@Column(name = "zxxs010113", length = 60)
	public String getZxxs010113() {
		return zxxs010113;
	}

	public void setZxxs010113(String zxxs010113) {
		this.zxxs010113 = zxxs010113;
	}

	/**
	 * Persisting or merging a user also persists or merges newly attached roles, but removing a
	 * user does not cascade to roles. The join columns are not updatable, so changing membership
	 * means adding or removing set entries; repointing an existing row is not possible.
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY)
	@JoinTable(name = "user_role_relation", joinColumns = {
			@JoinColumn(name = "jctb020120", nullable = false, updatable = false) }, inverseJoinColumns = {
					@JoinColumn(name = "role_id", nullable = false, updatable = false) })
	public Set<Role> getRoles() {
		// Lazy, so reading this set after the persistence context has closed may fail unless the
		// set was loaded beforehand.
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	/**
	 * Cascade ALL means persist, merge, remove and refresh reach each relation row, so deleting a
	 * user deletes its organisation-role rows too.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jctb0201")
	public Set<UserOrgRoleRelation> getUserOrgRoles() {
		return userOrgRoles;
	}

	public void setUserOrgRoles(Set<UserOrgRoleRelation> userOrgRoles) {
		this.userOrgRoles = userOrgRoles;
	}

	/**
	 * Built field by field: result starts at 1 and each step multiplies by 31 and adds that
	 * field's hash, with null counting as 0 and int overflow wrapping silently. With every field
	 * null, each step just multiplies by 31, so the result is a wrapped power of 31. Because
	 * mutable columns feed the hash, changing any of them while the user sits in a HashSet or
	 * HashMap key strands the entry.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jctb020101 == null) ? 0 : jctb020101.hashCode());
		result = prime * result + ((jctb020102 == null) ? 0 : jctb020102.hashCode());
		result = prime * result + ((jctb020103 == null) ? 0 : jctb020103.hashCode());
		result = prime * result + ((jctb020104 == null) ? 0 : jctb020104.hashCode());
		result = prime * result + ((jctb020105 == null) ? 0 : jctb020105.hashCode());
		result = prime * result + ((jctb020106 == null) ? 0 : jctb020106.hashCode());
		result = prime * result + ((jctb020107 == null) ? 0 : jctb020107.hashCode());
		result = prime * result + ((jctb020108 == null) ? 0 : jctb020108.hashCode());
		result = prime * result + ((jctb020109 == null) ? 0 : jctb020109.hashCode());
		result = prime * result + ((jctb020110 == null) ? 0 : jctb020110.hashCode());
		result = prime * result + ((jctb020111 == null) ? 0 : jctb020111.hashCode());
		result = prime * result + ((jctb020112 == null) ? 0 : jctb020112.hashCode());
		result = prime * result + ((jctb020113 == null) ? 0 : jctb020113.hashCode());
		result = prime * result + ((jctb020114 == null) ? 0 : jctb020114.hashCode());
		result = prime * result + ((jctb020115 == null) ? 0 : jctb020115.hashCode());
		result = prime * result + ((jctb020116 == null) ? 0 : jctb020116.hashCode());
		result = prime * result + ((jctb020117 == null) ? 0 : jctb020117.hashCode());
		result = prime * result + ((jctb020118 == null) ? 0 : jctb020118.hashCode());
		// Arrays.hashCode hashes the photo by content and gives 0 for null, matching the
		// Arrays.equals check in equals.
		result = prime * result + Arrays.hashCode(jctb020119);
		// The identifier is just one term among the others, so two instances with the same ID but
		// different profile data hash and compare as different.
		result = prime * result + ((jctb020120 == null) ? 0 : jctb020120.hashCode());
		result = prime * result + ((jctb020121 == null) ? 0 : jctb020121.hashCode());
		result = prime * result + ((jctb020122 == null) ? 0 : jctb020122.hashCode());
		result = prime * result + ((password == null) ? 0 : password.hashCode());
		result = prime * result + ((personalized == null) ? 0 : personalized.hashCode());
		result = prime * result + ((userType == null) ? 0 : userType.hashCode());

		result = prime * result + ((zxxs010104 == null) ? 0 : zxxs010104.hashCode());
		result = prime * result + ((zxxs010105 == null) ? 0 : zxxs010105.hashCode());
		result = prime * result + ((zxxs010106 == null) ? 0 : zxxs010106.hashCode());
		result = prime * result + ((zxxs010108 == null) ? 0 : zxxs010108.hashCode());
		result = prime * result + ((zxxs010109 == null) ? 0 : zxxs010109.hashCode());
		result = prime * result + ((zxxs010110 == null) ? 0 : zxxs010110.hashCode());
		result = prime * result + ((zxxs010111 == null) ? 0 : zxxs010111.hashCode());
		result = prime * result + ((zxxs010112 == null) ? 0 : zxxs010112.hashCode());
		result = prime * result + ((zxxs010113 == null) ? 0 : zxxs010113.hashCode());
		return result;
	}

	/**
	 * Compares the same fields that hashCode hashes, keeping the rule that equal objects have
	 * equal hashes. Adding a field to one method means adding it to the other.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so an instance of a JOINED subclass never equals a
		// plain Jctb0201, even with identical columns. It also fails for provider proxy subclasses
		// of a lazily loaded user.
		if (getClass() != obj.getClass())
			return false;
		Jctb0201 other = (Jctb0201) obj;
		// Each String field uses the same null-safe pattern: both null counts as a match, one null
		// does not, otherwise String.equals decides. The first mismatch returns false at once.
		if (jctb020101 == null) {
			if (other.jctb020101 != null)
				return false;
		} else if (!jctb020101.equals(other.jctb020101))
			return false;
		if (jctb020102 == null) {
			if (other.jctb020102 != null)
				return false;
		} else if (!jctb020102.equals(other.jctb020102))
			return false;
		if (jctb020103 == null) {
			if (other.jctb020103 != null)
				return false;
		} else if (!jctb020103.equals(other.jctb020103))
			return false;
		if (jctb020104 == null) {
			if (other.jctb020104 != null)
				return false;
		} else if (!jctb020104.equals(other.jctb020104))
			return false;
		if (jctb020105 == null) {
			if (other.jctb020105 != null)
				return false;
		} else if (!jctb020105.equals(other.jctb020105))
			return false;
		if (jctb020106 == null) {
			if (other.jctb020106 != null)
				return false;
		} else if (!jctb020106.equals(other.jctb020106))
			return false;
		if (jctb020107 == null) {
			if (other.jctb020107 != null)
				return false;
		} else if (!jctb020107.equals(other.jctb020107))
			return false;
		if (jctb020108 == null) {
			if (other.jctb020108 != null)
				return false;
		} else if (!jctb020108.equals(other.jctb020108))
			return false;
		if (jctb020109 == null) {
			if (other.jctb020109 != null)
				return false;
		} else if (!jctb020109.equals(other.jctb020109))
			return false;
		if (jctb020110 == null) {
			if (other.jctb020110 != null)
				return false;
		} else if (!jctb020110.equals(other.jctb020110))
			return false;
		if (jctb020111 == null) {
			if (other.jctb020111 != null)
				return false;
		} else if (!jctb020111.equals(other.jctb020111))
			return false;
		if (jctb020112 == null) {
			if (other.jctb020112 != null)
				return false;
		} else if (!jctb020112.equals(other.jctb020112))
			return false;
		if (jctb020113 == null) {
			if (other.jctb020113 != null)
				return false;
		} else if (!jctb020113.equals(other.jctb020113))
			return false;
		if (jctb020114 == null) {
			if (other.jctb020114 != null)
				return false;
		} else if (!jctb020114.equals(other.jctb020114))
			return false;
		if (jctb020115 == null) {
			if (other.jctb020115 != null)
				return false;
		} else if (!jctb020115.equals(other.jctb020115))
			return false;
		if (jctb020116 == null) {
			if (other.jctb020116 != null)
				return false;
		} else if (!jctb020116.equals(other.jctb020116))
			return false;
		if (jctb020117 == null) {
			if (other.jctb020117 != null)
				return false;
		} else if (!jctb020117.equals(other.jctb020117))
			return false;
		if (jctb020118 == null) {
			if (other.jctb020118 != null)
				return false;
		} else if (!jctb020118.equals(other.jctb020118))
			return false;
		// Arrays.equals compares the photo byte by byte and treats two null arrays as equal.
		if (!Arrays.equals(jctb020119, other.jctb020119))
			return false;
		if (jctb020120 == null) {
			if (other.jctb020120 != null)
				return false;
		} else if (!jctb020120.equals(other.jctb020120))
			return false;
		if (jctb020121 == null) {
			if (other.jctb020121 != null)
				return false;
		} else if (!jctb020121.equals(other.jctb020121))
			return false;
		if (jctb020122 == null) {
			if (other.jctb020122 != null)
				return false;
		} else if (!jctb020122.equals(other.jctb020122))
			return false;
		if (password == null) {
			if (other.password != null)
				return false;
		} else if (!password.equals(other.password))
			return false;
		if (personalized == null) {
			if (other.personalized != null)
				return false;
		} else if (!personalized.equals(other.personalized))
			return false;
		// userType compares the boxed Integer by value, so code 1 set through either setUserType
		// overload matches.
		if (userType == null) {
			if (other.userType != null)
				return false;
		} else if (!userType.equals(other.userType))
			return false;

		if (zxxs010104 == null) {
			if (other.zxxs010104 != null)
				return false;
		} else if (!zxxs010104.equals(other.zxxs010104))
			return false;
		if (zxxs010105 == null) {
			if (other.zxxs010105 != null)
				return false;
		} else if (!zxxs010105.equals(other.zxxs010105))
			return false;
		if (zxxs010106 == null) {
			if (other.zxxs010106 != null)
				return false;
		} else if (!zxxs010106.equals(other.zxxs010106))
			return false;
		if (zxxs010108 == null) {
			if (other.zxxs010108 != null)
				return false;
		} else if (!zxxs010108.equals(other.zxxs010108))
			return false;
		if (zxxs010109 == null) {
			if (other.zxxs010109 != null)
				return false;
		} else if (!zxxs010109.equals(other.zxxs010109))
			return false;
		if (zxxs010110 == null) {
			if (other.zxxs010110 != null)
				return false;
		} else if (!zxxs010110.equals(other.zxxs010110))
			return false;
		if (zxxs010111 == null) {
			if (other.zxxs010111 != null)
				return false;
		} else if (!zxxs010111.equals(other.zxxs010111))
			return false;
		if (zxxs010112 == null) {
			if (other.zxxs010112 != null)
				return false;
		} else if (!zxxs010112.equals(other.zxxs010112))
			return false;
		if (zxxs010113 == null) {
			if (other.zxxs010113 != null)
				return false;
		} else if (!zxxs010113.equals(other.zxxs010113))
			return false;
		// Reached only when every compared field matched; roles, userOrgRoles and syncconnector
		// play no part.
		return true;
	}

	@Override
	public String toString() {
		// Lists the ID first, then the other scalar fields in a fixed order that differs from
		// their declaration order. It includes the stored password value and renders the photo
		// with Arrays.toString, so the text grows with the image size, and a null photo prints as
		// "null".
		return new StringBuilder().append("Jctb0201 [jctb020120=").append(jctb020120).append(", jctb020101=")
				.append(jctb020101).append(", jctb020102=").append(jctb020102).append(", jctb020103=").append(jctb020103)
				.append(", jctb020104=").append(jctb020104).append(", jctb020105=").append(jctb020105)
				.append(", jctb020106=").append(jctb020106).append(", jctb020107=").append(jctb020107)
				.append(", jctb020108=").append(jctb020108).append(", jctb020109=").append(jctb020109)
				.append(", jctb020110=").append(jctb020110).append(", jctb020111=").append(jctb020111)
				.append(", jctb020112=").append(jctb020112).append(", jctb020113=").append(jctb020113)
				.append(", jctb020114=").append(jctb020114).append(", jctb020115=").append(jctb020115)
				.append(", jctb020116=").append(jctb020116).append(", jctb020117=").append(jctb020117)
				.append(", jctb020118=").append(jctb020118).append(", jctb020119=")
				.append(Arrays.toString(jctb020119)).append(", jctb020121=").append(jctb020121)
				.append(", jctb020122=").append(jctb020122).append(", password=").append(password)
				.append(", userType=").append(userType).append(", personalized=").append(personalized)
				.append(", zxxs010104=").append(zxxs010104).append(", zxxs010109=").append(zxxs010109)
				.append(", zxxs010110=").append(zxxs010110).append(", zxxs010112=").append(zxxs010112)
				.append(", zxxs010111=").append(zxxs010111).append(", zxxs010105=").append(zxxs010105)
				.append(", zxxs010106=").append(zxxs010106).append(", zxxs010108=").append(zxxs010108)
				.append(", zxxs010113=").append(zxxs010113).append("]").toString();
	}

}
