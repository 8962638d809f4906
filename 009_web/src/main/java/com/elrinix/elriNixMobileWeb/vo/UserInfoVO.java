/*
 * Holds a user's profile fields for the mobile client, all as plain text. Values pass to the JSON
 * unchanged, and unset fields stay null.
 */
package com.elrinix.elriNixMobileWeb.vo;

import java.io.Serializable;

/**
 * 手机端的用户信息 (fastjson writes the getters); gender is the label of the gender code.
 */
public class UserInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;

	/**
	 * Text, not a date, so its format is set by the caller.
	 */
	private String birthday;

	private String email;

	/**
	 * Carries the readable label rather than the stored code.
	 */
	private String gender;

	private String name;

	private String phone;

	/**
	 * Kept apart from name, which holds the display name.
	 */
	private String username;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
