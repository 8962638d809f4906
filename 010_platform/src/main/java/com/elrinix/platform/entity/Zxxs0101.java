/*
 * Maps table zxxs0101, extending the inherited Jctb0201 mapping with string, Byte and Float
 * columns and a many-to-many set of Parents. All mapping annotations sit on getters, so the
 * provider goes through each getter and setter pair. The parents set is the owning side of join
 * table zxxs0101_parents_relation. Zxxs0101ParentsRelation also maps that table as an entity, so
 * rows written by either mapping are visible through the other.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * 学生信息
 *
 * Extends Jctb0201 (JOINED); the id is the inherited jctb020120.
 */
@Entity
@Table(name = "zxxs0101")
public class Zxxs0101 extends Jctb0201 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored in a column of length 6, so at most six characters fit.
	 */
	private String zxxs010101; // 入学年月
	private String zxxs010103; // 学生类别
	private String zxxs010107; // 是否流动人口
	private String zxxs010114; // 学籍号
	private String status; // 学生状态
	/**
	 * Wrapper Byte rather than byte, so a missing column value loads as null; a stored value must
	 * fit the Byte range -128 to 127.
	 */
	private Byte jctb020901;
	private Byte jctb020902;
	private Byte jctb020903;
	/**
	 * Float is single precision, so a decimal such as 0.1 is held only approximately.
	 */
	private Float jctb020904;
	/**
	 * Each of these string columns is limited to 60 characters by its mapping, as are jcxs011001
	 * to jcxs011006 below.
	 */
	private String jctb020905;
	private String jctb020906;
	private String jctb020907;
	private String jctb020908;
	private String jctb020909;
	private String jctb020910;
	private Float jctb020911;
	private String jcxs011001;
	private String jcxs011002;
	private String jcxs011003;
	private String jcxs011004;
	private String jcxs011005;
	private String jcxs011006;
	/**
	 * Starts as an empty set, so parents can be added to a new student through
	 * getParents().add(...) without a null check.
	 */
	private Set<Parents> parents = new HashSet<>(0); // 家长

	public Zxxs0101() {
		super();
	}

	/** 入学年月 **/
	@Column(name = "zxxs010101", length = 6)
	public String getZxxs010101() {
		return this.zxxs010101;
	}

	public void setZxxs010101(String zxxs010101) {
		this.zxxs010101 = zxxs010101;
	}

	/** 学生类别 **/
	@Column(name = "zxxs010103", length = 20)
	public String getZxxs010103() {
		return this.zxxs010103;
	}

	public void setZxxs010103(String zxxs010103) {
		this.zxxs010103 = zxxs010103;
	}

	/** 是否流动人口 **/
	@Column(name = "zxxs010107", length = 1)
	public String getZxxs010107() {
		// The column length is 1, so only single-character values fit.
		return this.zxxs010107;
	}

	public void setZxxs010107(String zxxs010107) {
		this.zxxs010107 = zxxs010107;
	}

	/** 学籍号 **/
	@Column(name = "zxxs010114", length = 60)
	public String getZxxs010114() {
		return this.zxxs010114;
	}

	public void setZxxs010114(String zxxs010114) {
		this.zxxs010114 = zxxs010114;
	}

	/** 学生状态 **/
	@Column(name = "status", length = 2)
	public String getStatus() {
		// The column length is 2, so a status code longer than two characters cannot be stored.
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "jctb020901")
	public Byte getJctb020901() {
		return this.jctb020901;
	}

	public void setJctb020901(Byte jctb020901) {
		this.jctb020901 = jctb020901;
	}

	@Column(name = "jctb020902")
	public Byte getJctb020902() {
		return this.jctb020902;
	}

	public void setJctb020902(Byte jctb020902) {
		this.jctb020902 = jctb020902;
	}

	@Column(name = "jctb020903")
	public Byte getJctb020903() {
		return this.jctb020903;
	}

	public void setJctb020903(Byte jctb020903) {
		this.jctb020903 = jctb020903;
	}

	@Column(name = "jctb020904")
	public Float getJctb020904() {
		return this.jctb020904;
	}

	public void setJctb020904(Float jctb020904) {
		this.jctb020904 = jctb020904;
	}

	@Column(name = "jctb020905", length = 60)
	public String getJctb020905() {
		return this.jctb020905;
	}

	public void setJctb020905(String jctb020905) {
		this.jctb020905 = jctb020905;
	}

	@Column(name = "jctb020906", length = 60)
	public String getJctb020906() {
		return this.jctb020906;
	}

	public void setJctb020906(String jctb020906) {
		this.jctb020906 = jctb020906;
	}

	@Column(name = "jctb020907", length = 60)
	public String getJctb020907() {
		return this.jctb020907;
	}

	public void setJctb020907(String jctb020907) {
		this.jctb020907 = jctb020907;
	}

	@Column(name = "jctb020908", length = 60)
	public String getJctb020908() {
		return this.jctb020908;
	}

	public void setJctb020908(String jctb020908) {
		this.jctb020908 = jctb020908;
	}

	@Column(name = "jctb020909", length = 60)
	public String getJctb020909() {
		return this.jctb020909;
	}

	public void setJctb020909(String jctb020909) {
		this.jctb020909 = jctb020909;
	}

	@Column(name = "jctb020910", length = 60)
	public String getJctb020910() {
		return this.jctb020910;
	}

	public void setJctb020910(String jctb020910) {
		this.jctb020910 = jctb020910;
	}

	/**
	 * Second Float column, with the same single-precision limits as jctb020904.
	 */
	@Column(name = "jctb020911")
	public Float getJctb020911() {
		return this.jctb020911;
	}

	public void setJctb020911(Float jctb020911) {
		this.jctb020911 = jctb020911;
	}

	@Column(name = "jcxs011001", length = 60)
	public String getJcxs011001() {
		return this.jcxs011001;
	}

	public void setJcxs011001(String jcxs011001) {
		this.jcxs011001 = jcxs011001;
	}

	@Column(name = "jcxs011002", length = 60)
	public String getJcxs011002() {
		return this.jcxs011002;
	}

	public void setJcxs011002(String jcxs011002) {
		this.jcxs011002 = jcxs011002;
	}

	@Column(name = "jcxs011003", length = 60)
	public String getJcxs011003() {
		return this.jcxs011003;
	}

	public void setJcxs011003(String jcxs011003) {
		this.jcxs011003 = jcxs011003;
	}

	@Column(name = "jcxs011004", length = 60)
	public String getJcxs011004() {
		return this.jcxs011004;
	}

	public void setJcxs011004(String jcxs011004) {
		this.jcxs011004 = jcxs011004;
	}

	@Column(name = "jcxs011005", length = 60)
	public String getJcxs011005() {
		return this.jcxs011005;
	}

	public void setJcxs011005(String jcxs011005) {
		this.jcxs011005 = jcxs011005;
	}

	@Column(name = "jcxs011006", length = 60)
	public String getJcxs011006() {
		return this.jcxs011006;
	}

	public void setJcxs011006(String jcxs011006) {
		this.jcxs011006 = jcxs011006;
	}

	/** 家长 **/
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "zxxs0101_parents_relation", joinColumns = {
			@JoinColumn(name = "zxxs0101_id", nullable = false, updatable = false) }, inverseJoinColumns = {
					@JoinColumn(name = "parents_id", nullable = false, updatable = false) })
	public Set<Parents> getParents() {
		// Fetched eagerly: loading a student also loads every linked Parents row through the join
		// table. The join columns are not updatable, so a link is changed by removing it and
		// adding a new one, not by editing it.
		return this.parents;
	}

	/**
	 * Passing null here replaces the initial empty set, and getParents then returns null until
	 * another set is given.
	 */
	public void setParents(Set<Parents> parents) {
		this.parents = parents;
	}
}
