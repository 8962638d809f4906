package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the score entry table: up to three students side by side, written as JSON.
 */
public class Enter implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<User> users;

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

}
