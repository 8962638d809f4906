/*
 * JPA entity in oa_repair_power whose only state is its composite RepairPowerId, so each row
 * records that one staff member may repair within one module classification. As the pair is the
 * primary key, a given pair can exist only once, and equality follows the id.
 */
package com.elrinix.app.pspmsaoa.repair.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 维修人员
 */
@Entity
@Table(name = "oa_repair_power")
public class RepairPower implements Serializable {
	private static final long serialVersionUID = 1L;

	private RepairPowerId id;

	public RepairPower() {
	}

	@EmbeddedId
	public RepairPowerId getId() {
		return id;
	}

	public void setId(RepairPowerId id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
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
		RepairPower other = (RepairPower) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
