/*
 * Represents the composite key of a student–parent link as an embeddable pair of required ids,
 * each mapped through its getter to a column of up to 20 characters. equals and hashCode both use
 * the two ids and treat null as an ordinary value, so two key objects naming the same student and
 * parent compare equal, as JPA needs when it matches composite keys.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 学生家长关系的联合主键
 */
@Embeddable
public class Zxxs0101ParentsRelationId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String zxxs0101Id; //学生id
	private String parentsId; //家长id
	
	
	
	/**
	 * Leaves both ids null; the persistence provider uses this no-argument constructor and then
	 * fills the ids through the setters, because the mapping sits on the getters.
	 */
	public Zxxs0101ParentsRelationId() {
		 
	}

	public Zxxs0101ParentsRelationId(String zxxs0101Id, String parentsId) {
		super();
		this.zxxs0101Id = zxxs0101Id;
		this.parentsId = parentsId;
	}

	@Column(name = "zxxs0101_id", nullable = false, length = 20)
	public String getZxxs0101Id() {
		return zxxs0101Id;
	}

	public void setZxxs0101Id(String zxxs0101Id) {
		this.zxxs0101Id = zxxs0101Id;
	}

	@Column(name = "parents_id", nullable = false, length = 20)
	public String getParentsId() {
		return parentsId;
	}

	public void setParentsId(String parentsId) {
		this.parentsId = parentsId;
	}

	/**
	 * Folds parentsId and then zxxs0101Id in with multiplier 31, a null id counting as 0; with
	 * both null the result is 31·(31·1+0)+0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((parentsId == null) ? 0 : parentsId.hashCode());
		result = prime * result + ((zxxs0101Id == null) ? 0 : zxxs0101Id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Zxxs0101ParentsRelationId other = (Zxxs0101ParentsRelationId) obj;
		if (parentsId == null) {
			if (other.parentsId != null)
				return false;
		} else if (!parentsId.equals(other.parentsId))
			return false;
		if (zxxs0101Id == null) {
			if (other.zxxs0101Id != null)
				return false;
		} else if (!zxxs0101Id.equals(other.zxxs0101Id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Zxxs0101ParentsRelationId [zxxs0101Id=" + zxxs0101Id + ", parentsId=" + parentsId + "]";
	}
	
	

}
