package cn.brararia.educationalconnector.base.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * User entity of the connector server, with the properties its callers use: the platform's
 * BaseController.syncUser fills one from a platform user (Jctb0201) and sends it to
 * IUserFacade.addOriginalPassword, and reads userId from the users IUserFacade.get hands back.
 * The rest of its fields and mapping are the server's.
 */
@Entity
@Table(name = "user")
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key: the mobile phone number. No generator is declared, so the caller sets it.
	 */
	private String userId;
	private String address;
	private String birthday;
	private String email;
	private String firstName;
	private String lastName;
	private String gender;
	private String identity;
	private String identityType;
	private String mobilePhone;
	private String password;
	private School school;
	private byte[] userPic;
	private Integer userStatus;
	private Integer userType;
	private String zipCode;

	/** default constructor */
	public User() {
	}

	// Property accessors
	@Id
	@Column(name = "user_id", unique = true, nullable = false)
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "address")
	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "birthday")
	public String getBirthday() {
		return this.birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	@Column(name = "email")
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Given name: the platform name without its first character.
	 */
	@Column(name = "first_name")
	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Surname: the first character of the platform name.
	 */
	@Column(name = "last_name")
	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Column(name = "gender")
	public String getGender() {
		return this.gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	@Column(name = "identity")
	public String getIdentity() {
		return this.identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	@Column(name = "identity_type")
	public String getIdentityType() {
		return this.identityType;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	@Column(name = "mobile_phone")
	public String getMobilePhone() {
		return this.mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * Stored as given: addOriginalPassword keeps the platform's MD5 hash as the login password.
	 */
	@Column(name = "password")
	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "school_code")
	public School getSchool() {
		return this.school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "user_pic")
	public byte[] getUserPic() {
		return this.userPic;
	}

	public void setUserPic(byte[] userPic) {
		this.userPic = userPic;
	}

	/**
	 * An OrgUserStatus code.
	 */
	@Column(name = "user_status")
	public Integer getUserStatus() {
		return this.userStatus;
	}

	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * A UserType code, the same codes as the platform's.
	 */
	@Column(name = "user_type")
	public Integer getUserType() {
		return this.userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	@Column(name = "zip_code")
	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
