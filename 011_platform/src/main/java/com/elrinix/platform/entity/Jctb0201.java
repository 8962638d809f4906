/*
 * Maps one row of table jctb0201 to a JPA entity with property access, because the mapping
 * annotations sit on the getters. It is the root of a joined inheritance tree whose subclasses
 * keep their own tables, joined to this one by primary key. Most properties pass column values
 * straight through. getJctb020101 substitutes the id when its own value is empty, and the password
 * and user-type setters convert their input before storing it. Roles are linked through the
 * user_role_relation join table, while UserOrgRoleRelation rows are owned by the other side and
 * cascade from here. equals, hashCode and toString cover every scalar field but neither
 * collection.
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

/**
 * Jctb0201 entity.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "jctb0201")
public class Jctb0201 implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String jctb020120;
	private String jctb020101;
	private String jctb020102;
	private String jctb020103;
	private String jctb020104;
	private String jctb020105;
	private String jctb020106;
	private String jctb020107;
	private String jctb020108;
	private String jctb020109;
	private String jctb020110;
	private String jctb020111;
	private String jctb020112;
	private String jctb020113;
	private String jctb020114;
	private String jctb020115;
	private String jctb020116;
	private String jctb020117;
	private String jctb020118;
	private byte[] jctb020119;
	private String jctb020121;
	private String jctb020122;

	/**
	 * Holds whatever a setter last stored. setPasswordUseMD5 stores the MD5.getMD5Str result,
	 * while the deprecated setPassword stores its argument unchanged. The column holds at most 50
	 * characters.
	 */
	private String password;
	/**
	 * Stored as a numeric code. The column is non-nullable, so one of the setUserType overloads
	 * must run before a new entity is persisted.
	 */
	private Integer userType;

	// 角色
	private Set<Role> roles = new HashSet<Role>(0);
	/**
	 * Both collections start as empty sets, so a freshly constructed instance can be added to
	 * without a null check. A setter can still replace either set with null.
	 */
	private Set<UserOrgRoleRelation> userOrgRoles = new HashSet<UserOrgRoleRelation>(
			0);

	/**
	 * Property-name strings for code that refers to properties by name. Each must match the name
	 * derived from its getter, so renaming a getter means updating the matching constant.
	 * PROPERTY_JCTB0201 names the id property.
	 */
	public static final String PROPERTY_ROLES = "roles";
	public static final String PROPERTY_USER_ORG_ROLES = "userOrgRoles";
	public static final String PROPERTY_USER_TYPE = "userType";
	public static final String PROPERTY_JCTB0201 = "jctb020120";

	// Constructors

	/** default constructor */
	public Jctb0201() {
	}

	// Property accessors
	@Id
	@Column(name = "jctb020120", unique = true, nullable = false, length = 20)
	public String getJctb020120() {
		return this.jctb020120;
	}

	/**
	 * Sets the primary key. There is no generated-value mapping, so the key must be assigned
	 * before persisting, and at most 20 characters fit the column. This value is also the fallback
	 * that getJctb020101 returns.
	 */
	public void setJctb020120(String jctb020120) {
		this.jctb020120 = jctb020120;
	}

	@Column(name = "jctb020101", nullable = false, length = 36)
	public String getJctb020101() {
		// When StringUtils.isEmpty reports the stored value empty, the id is returned instead.
		// Because access goes through getters, the persistence provider also reads this fallback,
		// so a row saved with the field unset gets the id written into this non-nullable column.
		// For example, id "u01" with no value set persists "u01" here. equals and hashCode read
		// the raw field, not this fallback.
		if (StringUtils.isEmpty(jctb020101)) {
			return jctb020120;
		}
		return this.jctb020101;
	}

	public void setJctb020101(String jctb020101) {
		this.jctb020101 = jctb020101;
	}

	@Column(name = "jctb020102", length = 60)
	public String getJctb020102() {
		return this.jctb020102;
	}

	public void setJctb020102(String jctb020102) {
		this.jctb020102 = jctb020102;
	}

	@Column(name = "jctb020103", length = 60)
	public String getJctb020103() {
		return this.jctb020103;
	}

	public void setJctb020103(String jctb020103) {
		this.jctb020103 = jctb020103;
	}

	@Column(name = "jctb020104", length = 36)
	public String getJctb020104() {
		return this.jctb020104;
	}

	public void setJctb020104(String jctb020104) {
		this.jctb020104 = jctb020104;
	}

	@Column(name = "jctb020105", length = 1)
	public String getJctb020105() {
		return this.jctb020105;
	}

	public void setJctb020105(String jctb020105) {
		this.jctb020105 = jctb020105;
	}

	@Column(name = "jctb020106", length = 8)
	public String getJctb020106() {
		return this.jctb020106;
	}

	public void setJctb020106(String jctb020106) {
		this.jctb020106 = jctb020106;
	}

	@Column(name = "jctb020107", length = 6)
	public String getJctb020107() {
		return this.jctb020107;
	}

	public void setJctb020107(String jctb020107) {
		this.jctb020107 = jctb020107;
	}

	@Column(name = "jctb020108", length = 20)
	public String getJctb020108() {
		return this.jctb020108;
	}

	public void setJctb020108(String jctb020108) {
		this.jctb020108 = jctb020108;
	}

	@Column(name = "jctb020109", length = 2)
	public String getJctb020109() {
		return this.jctb020109;
	}

	public void setJctb020109(String jctb020109) {
		this.jctb020109 = jctb020109;
	}

	@Column(name = "jctb020110", length = 3)
	public String getJctb020110() {
		return this.jctb020110;
	}

	public void setJctb020110(String jctb020110) {
		this.jctb020110 = jctb020110;
	}

	@Column(name = "jctb020111", length = 1)
	public String getJctb020111() {
		return this.jctb020111;
	}

	public void setJctb020111(String jctb020111) {
		this.jctb020111 = jctb020111;
	}

	@Column(name = "jctb020112", length = 20)
	public String getJctb020112() {
		return this.jctb020112;
	}

	public void setJctb020112(String jctb020112) {
		this.jctb020112 = jctb020112;
	}

	@Column(name = "jctb020113", length = 2)
	public String getJctb020113() {
		return this.jctb020113;
	}

	public void setJctb020113(String jctb020113) {
		this.jctb020113 = jctb020113;
	}

	@Column(name = "jctb020114", length = 2)
	public String getJctb020114() {
		return this.jctb020114;
	}

	public void setJctb020114(String jctb020114) {
		this.jctb020114 = jctb020114;
	}

	@Column(name = "jctb020115", length = 2)
	public String getJctb020115() {
		return this.jctb020115;
	}

	public void setJctb020115(String jctb020115) {
		this.jctb020115 = jctb020115;
	}

	@Column(name = "jctb020116", length = 2)
	public String getJctb020116() {
		return this.jctb020116;
	}

	public void setJctb020116(String jctb020116) {
		this.jctb020116 = jctb020116;
	}

	@Column(name = "jctb020117", length = 2)
	public String getJctb020117() {
		return this.jctb020117;
	}

	public void setJctb020117(String jctb020117) {
		this.jctb020117 = jctb020117;
	}

	@Column(name = "jctb020118", length = 1)
	public String getJctb020118() {
		return this.jctb020118;
	}

	public void setJctb020118(String jctb020118) {
		this.jctb020118 = jctb020118;
	}

	/**
	 * Binary large object column. Lazy fetching is requested only as a hint under JPA, so the
	 * bytes may still be read together with the rest of the row.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "jctb020119")
	public byte[] getJctb020119() {
		return this.jctb020119;
	}

	public void setJctb020119(byte[] jctb020119) {
		this.jctb020119 = jctb020119;
	}

	@Column(name = "jctb020121", length = 17)
	public String getJctb020121() {
		return this.jctb020121;
	}

	public void setJctb020121(String jctb020121) {
		this.jctb020121 = jctb020121;
	}

	@Column(name = "jctb020122", length = 1)
	public String getJctb020122() {
		return this.jctb020122;
	}

	public void setJctb020122(String jctb020122) {
		this.jctb020122 = jctb020122;
	}

	@Column(name = "password", length = 50)
	public String getPassword() {
		return password;
	}

	/**
	 * Stores the argument as given, with no conversion. Both password setters write the same
	 * field, so whichever runs last decides the stored value.
	 */
	@Deprecated
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Applies MD5.getMD5Str to whatever it receives, so passing in a value that was already
	 * converted converts it a second time.
	 */
	public void setPasswordUseMD5(String plainPassword) {
		this.password = MD5.getMD5Str(plainPassword);
	}

	@Column(name = "user_type", nullable = false)
	public Integer getUserType() {
		return userType;
	}

	/**
	 * A call with a literal null, setUserType(null), does not compile because both overloads
	 * accept it. Cast the null to pick one.
	 */
	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	/**
	 * Stores the enum's code, which getUserType then returns. A null type throws
	 * NullPointerException at type.getCode().
	 */
	public void setUserType(UserType type) {
		this.userType = type.getCode();
	}

	// ZXXS0101添加字段
	private String personalized;
	private String zxxs010104;
	private String zxxs010109;
	private String zxxs010110;
	private String zxxs010112;
	private String zxxs010111;
	private String zxxs010105;
	private String zxxs010106;
	private String zxxs010108;

	private String zxxs010113;

	@Column(name = "personalized", length = 256)
	public String getPersonalized() {
		return personalized;
	}

	public void setPersonalized(String personalized) {
		this.personalized = personalized;
	}

	@Column(name = "zxxs010104", length = 180)
	public String getZxxs010104() {
		return zxxs010104;
	}

	public void setZxxs010104(String zxxs010104) {
		this.zxxs010104 = zxxs010104;
	}

	@Column(name = "zxxs010109", length = 30)
	public String getZxxs010109() {
		return zxxs010109;
	}

	public void setZxxs010109(String zxxs010109) {
		this.zxxs010109 = zxxs010109;
	}

	@Column(name = "zxxs010110", length = 180)
	public String getZxxs010110() {
		return zxxs010110;
	}

	public void setZxxs010110(String zxxs010110) {
		this.zxxs010110 = zxxs010110;
	}

	@Column(name = "zxxs010112", length = 40)
	public String getZxxs010112() {
		return zxxs010112;
	}

	public void setZxxs010112(String zxxs010112) {
		this.zxxs010112 = zxxs010112;
	}

	@Column(name = "zxxs010111", length = 6)
	public String getZxxs010111() {
		return zxxs010111;
	}

	public void setZxxs010111(String zxxs010111) {
		this.zxxs010111 = zxxs010111;
	}

	@Column(name = "zxxs010105", length = 180)
	public String getZxxs010105() {
		return zxxs010105;
	}

	public void setZxxs010105(String zxxs010105) {
		this.zxxs010105 = zxxs010105;
	}

	@Column(name = "zxxs010106", length = 1)
	public String getZxxs010106() {
		return zxxs010106;
	}

	public void setZxxs010106(String zxxs010106) {
		this.zxxs010106 = zxxs010106;
	}

	/**
	 * The length of 65535 is handed to schema generation as the column size. Every other string
	 * column in this class is capped at 256 or less.
	 */
	@Column(name = "zxxs010108", length = 65535)
	public String getZxxs010108() {
		return zxxs010108;
	}

	public void setZxxs010108(String zxxs010108) {
		this.zxxs010108 = zxxs010108;
	}

	@Column(name = "zxxs010113", length = 60)
	public String getZxxs010113() {
		return zxxs010113;
	}

	public void setZxxs010113(String zxxs010113) {
		this.zxxs010113 = zxxs010113;
	}

	/**
	 * Owning side of the user_role_relation join table: jctb020120 holds this entity's id and
	 * role_id holds the role's. Only PERSIST and MERGE cascade, so saving a user also saves new
	 * roles added to the set. Removing a user does not cascade to Role rows. Neither join column
	 * is updatable.
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY)
	@JoinTable(name = "user_role_relation", joinColumns = { @JoinColumn(nullable = false, updatable = false, name = "jctb020120") }, inverseJoinColumns = { @JoinColumn(nullable = false, updatable = false, name = "role_id") })
	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	/**
	 * Inverse side of the link. The foreign key is written from each UserOrgRoleRelation's
	 * jctb0201 property, so adding an element here without setting that property stores no link.
	 * CascadeType.ALL means persisting, merging or removing this entity does the same to every
	 * relation in the set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jctb0201")
	public Set<UserOrgRoleRelation> getUserOrgRoles() {
		return userOrgRoles;
	}

	public void setUserOrgRoles(Set<UserOrgRoleRelation> userOrgRoles) {
		this.userOrgRoles = userOrgRoles;
	}

	/**
	 * Folds in every scalar field, 34 in all, with the multiply-by-31 step. Nulls add 0, and
	 * jctb020119 is hashed by content through Arrays.hashCode. Example: starting from 1, a
	 * jctb020101 of "a" gives 31*1 + 97 = 128 before the next field, and int arithmetic wraps on
	 * overflow without error. Because every field feeds the hash, an instance held in a HashSet
	 * must not be changed while it is there, or lookups will miss it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((jctb020101 == null) ? 0 : jctb020101.hashCode());
		result = prime * result
				+ ((jctb020102 == null) ? 0 : jctb020102.hashCode());
		result = prime * result
				+ ((jctb020103 == null) ? 0 : jctb020103.hashCode());
		result = prime * result
				+ ((jctb020104 == null) ? 0 : jctb020104.hashCode());
		result = prime * result
				+ ((jctb020105 == null) ? 0 : jctb020105.hashCode());
		result = prime * result
				+ ((jctb020106 == null) ? 0 : jctb020106.hashCode());
		result = prime * result
				+ ((jctb020107 == null) ? 0 : jctb020107.hashCode());
		result = prime * result
				+ ((jctb020108 == null) ? 0 : jctb020108.hashCode());
		result = prime * result
				+ ((jctb020109 == null) ? 0 : jctb020109.hashCode());
		result = prime * result
				+ ((jctb020110 == null) ? 0 : jctb020110.hashCode());
		result = prime * result
				+ ((jctb020111 == null) ? 0 : jctb020111.hashCode());
		result = prime * result
				+ ((jctb020112 == null) ? 0 : jctb020112.hashCode());
		result = prime * result
				+ ((jctb020113 == null) ? 0 : jctb020113.hashCode());
		result = prime * result
				+ ((jctb020114 == null) ? 0 : jctb020114.hashCode());
		result = prime * result
				+ ((jctb020115 == null) ? 0 : jctb020115.hashCode());
		result = prime * result
				+ ((jctb020116 == null) ? 0 : jctb020116.hashCode());
		result = prime * result
				+ ((jctb020117 == null) ? 0 : jctb020117.hashCode());
		result = prime * result
				+ ((jctb020118 == null) ? 0 : jctb020118.hashCode());
		result = prime * result + Arrays.hashCode(jctb020119);
		result = prime * result
				+ ((jctb020120 == null) ? 0 : jctb020120.hashCode());
		result = prime * result
				+ ((jctb020121 == null) ? 0 : jctb020121.hashCode());
		result = prime * result
				+ ((jctb020122 == null) ? 0 : jctb020122.hashCode());
		result = prime * result
				+ ((password == null) ? 0 : password.hashCode());
		result = prime * result
				+ ((personalized == null) ? 0 : personalized.hashCode());
		result = prime * result
				+ ((userType == null) ? 0 : userType.hashCode());
		result = prime * result
				+ ((zxxs010104 == null) ? 0 : zxxs010104.hashCode());
		result = prime * result
				+ ((zxxs010105 == null) ? 0 : zxxs010105.hashCode());
		result = prime * result
				+ ((zxxs010106 == null) ? 0 : zxxs010106.hashCode());
		result = prime * result
				+ ((zxxs010108 == null) ? 0 : zxxs010108.hashCode());
		result = prime * result
				+ ((zxxs010109 == null) ? 0 : zxxs010109.hashCode());
		result = prime * result
				+ ((zxxs010110 == null) ? 0 : zxxs010110.hashCode());
		result = prime * result
				+ ((zxxs010111 == null) ? 0 : zxxs010111.hashCode());
		result = prime * result
				+ ((zxxs010112 == null) ? 0 : zxxs010112.hashCode());
		result = prime * result
				+ ((zxxs010113 == null) ? 0 : zxxs010113.hashCode());
		return result;
	}

	/**
	 * Checks the same 34 fields as hashCode, which keeps the two consistent; a field added to one
	 * must be added to the other. The getClass comparison means a subclass instance such as
	 * Parents never equals a plain Jctb0201, even with identical fields. jctb020119 is compared by
	 * content with Arrays.equals, which treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Jctb0201 other = (Jctb0201) obj;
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
		return true;
	}

	/**
	 * Lists the id first, then every other scalar field, rendering the byte array element by
	 * element through Arrays.toString. roles and userOrgRoles are not included, so printing
	 * touches neither lazy collection.
	 */
	@Override
	public String toString() {
		return "Jctb0201 [jctb020120=" + jctb020120 + ", jctb020101="
				+ jctb020101 + ", jctb020102=" + jctb020102 + ", jctb020103="
				+ jctb020103 + ", jctb020104=" + jctb020104 + ", jctb020105="
				+ jctb020105 + ", jctb020106=" + jctb020106 + ", jctb020107="
				+ jctb020107 + ", jctb020108=" + jctb020108 + ", jctb020109="
				+ jctb020109 + ", jctb020110=" + jctb020110 + ", jctb020111="
				+ jctb020111 + ", jctb020112=" + jctb020112 + ", jctb020113="
				+ jctb020113 + ", jctb020114=" + jctb020114 + ", jctb020115="
				+ jctb020115 + ", jctb020116=" + jctb020116 + ", jctb020117="
				+ jctb020117 + ", jctb020118=" + jctb020118 + ", jctb020119="
				+ Arrays.toString(jctb020119) + ", jctb020121=" + jctb020121
				+ ", jctb020122=" + jctb020122 + ", password=" + password
				+ ", userType=" + userType + ", personalized=" + personalized
				+ ", zxxs010104=" + zxxs010104 + ", zxxs010109=" + zxxs010109
				+ ", zxxs010110=" + zxxs010110 + ", zxxs010112=" + zxxs010112
				+ ", zxxs010111=" + zxxs010111 + ", zxxs010105=" + zxxs010105
				+ ", zxxs010106=" + zxxs010106 + ", zxxs010108=" + zxxs010108
				+ ", zxxs010113=" + zxxs010113 + "]";
	}

}
