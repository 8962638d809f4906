/*
 * Maps each row of zxxs0101_parents_relation as its own entity, keyed by an embedded
 * Zxxs0101ParentsRelationId that holds both foreign keys. The zxxs0101 and parents links reuse
 * those same columns but are neither insertable nor updatable. The stored row is therefore written
 * only from the id, and the links serve for reading.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 学生家长关系
 *
 * Same table as the join table of Zxxs0101.parents. The column names are given here as well, the
 * same as Zxxs0101ParentsRelationId's.
 */
@Entity
@Table(name = "zxxs0101_parents_relation")
public class Zxxs0101ParentsRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Zxxs0101ParentsRelationId id; // 联合主键
	private Zxxs0101 zxxs0101; // 学生
	private Parents parents; // 家长

	public Zxxs0101ParentsRelation() {
		super();
	}

	/** 联合主键 **/
	@EmbeddedId
	@AttributeOverrides({
			// Binds the id's zxxs0101Id and parentsId properties to the two join columns, both
			// required and limited to length 20.
			@AttributeOverride(name = "zxxs0101Id", column = @Column(name = "zxxs0101_id", nullable = false, length = 20)),
			@AttributeOverride(name = "parentsId", column = @Column(name = "parents_id", nullable = false, length = 20)) })
	public Zxxs0101ParentsRelationId getId() {
		return this.id;
	}

	public void setId(Zxxs0101ParentsRelationId id) {
		this.id = id;
	}

	/** 学生 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "zxxs0101_id", nullable = false, insertable = false, updatable = false)
	public Zxxs0101 getZxxs0101() {
		return this.zxxs0101;
	}

	/**
	 * Setting the student here does not change zxxs0101_id; the id must carry the matching value,
	 * or the link loaded later will differ from the one set.
	 */
	public void setZxxs0101(Zxxs0101 zxxs0101) {
		this.zxxs0101 = zxxs0101;
	}

	/** 家长 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "parents_id", nullable = false, insertable = false, updatable = false)
	public Parents getParents() {
		return this.parents;
	}

	public void setParents(Parents parents) {
		this.parents = parents;
	}
}
