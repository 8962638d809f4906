/*
 * Holds one user's attendance tallies as Long counts: normal, late and total sign-ins, normal,
 * early and total sign-outs, plus the userId. The six-argument constructor fills only the counts,
 * so userId stays null until setUserId is called after the query.
 */
package com.elrinix.app.pspmsaoa.attendance.vo;

import java.io.Serializable;

/**
 * Serializable bean of one user's attendance counts; the JPQL constructor takes them in the
 * order of the query's select list.
 */
public class StatisticsVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 正常签到 */
	private Long signIn;
	/** 迟到 */
	private Long lateSignIn;
	/** 签到合计 */
	private Long totalSignIn;
	/** 正常签退 */
	private Long signOut;
	/** 早退 */
	private Long earlySignOut;
	/** 签退合计 */
	private Long totalSignOut;
	/** 用户Id */
	private String userId;

	/**
	 * Lets the bean be created empty and filled through its setters.
	 */
	public StatisticsVo() {
	}

	/**
	 * Each argument is bound by its position in the select list. Since all six are Long, swapping
	 * two of them in the query would quietly swap the numbers and raise no error.
	 */
	public StatisticsVo(Long signIn, Long lateSignIn, Long totalSignIn, Long signOut, Long earlySignOut, Long totalSignOut) {
		this.signIn = signIn;
		this.lateSignIn = lateSignIn;
		this.totalSignIn = totalSignIn;
		this.signOut = signOut;
		this.earlySignOut = earlySignOut;
		this.totalSignOut = totalSignOut;
	}

	public Long getSignIn() {
		return signIn;
	}

	public void setSignIn(Long signIn) {
		this.signIn = signIn;
	}

	public Long getLateSignIn() {
		return lateSignIn;
	}

	public void setLateSignIn(Long lateSignIn) {
		this.lateSignIn = lateSignIn;
	}

	/**
	 * The totals are stored as given and never worked out here, so 18 normal plus 2 late give a
	 * total of 20 only if the query counts it that way.
	 */
	public Long getTotalSignIn() {
		return totalSignIn;
	}

	public void setTotalSignIn(Long totalSignIn) {
		this.totalSignIn = totalSignIn;
	}

	public Long getSignOut() {
		return signOut;
	}

	public void setSignOut(Long signOut) {
		this.signOut = signOut;
	}

	public Long getEarlySignOut() {
		return earlySignOut;
	}

	public void setEarlySignOut(Long earlySignOut) {
		this.earlySignOut = earlySignOut;
	}

	public Long getTotalSignOut() {
		return totalSignOut;
	}

	public void setTotalSignOut(Long totalSignOut) {
		this.totalSignOut = totalSignOut;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
