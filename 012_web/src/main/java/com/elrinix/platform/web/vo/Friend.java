package com.elrinix.platform.web.vo;

/**
 * 即时消息联系人（好友、同组织用户）
 * <p>
 * Kept in a TreeSet: online users come first, then by name, then by id, so two different users
 * with the same name and status are both kept.
 */
public class Friend implements Comparable<Friend> {
	private String id;// 用户名
	private String username;// 姓名
	private Integer status;// 在线状态 IMUserStatus

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public int compareTo(Friend o) {
		int result = compare(o.status, status);// 在线在前
		if (result == 0)
			result = compare(username, o.username);
		if (result == 0)
			result = compare(id, o.id);
		return result;
	}

	private static <T extends Comparable<T>> int compare(T a, T b) {
		if (a == null)
			return b == null ? 0 : 1;
		if (b == null)
			return -1;
		return a.compareTo(b);
	}
}
