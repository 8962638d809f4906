/*
 * JPA entity for the zxxs0206 table, keyed by an embedded Zxxs0206Id whose examSubjectId part
 * doubles as the foreign key to ScExamSubject. The examSubject association reads that same
 * examSubject_id column but is marked neither insertable nor updatable. As a result the stored
 * link is written from the id, and the object reference serves for navigation. The other columns
 * are plain values: two one-decimal numbers and strings of declared lengths. equals, hashCode and
 * toString cover the id and these values but not the examSubject reference, so none of them loads
 * the subject.
 */
package com.elrinix.app.pspmsasdsc.entity;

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

@Entity
@Table(name = "zxxs0206")
public class Zxxs0206 implements Serializable {

	private static final long serialVersionUID = 1L;
	private Zxxs0206Id id;
	private ScExamSubject examSubject;
	private Double jcxs020305;
	private String jcxs020306;
	private Double jcxs020307;
	private String jcxs020308;
	private String jcxs020309;
	private String jcxs020310;
	private String jcxs020311;
	private String jcxs020312;

	public Zxxs0206() {
	}

	/**
	 * Sets jcxs020305 and leaves jcxs020306, jcxs020307 and jcxs020308 null. The next constructor
	 * is the same except that its third parameter is the string jcxs020306. Because both overloads
	 * accept a bare null as the third argument, such a call is ambiguous and does not compile.
	 */
	public Zxxs0206(Zxxs0206Id id, ScExamSubject examSubject,
			Double jcxs020305, String jcxs020309, String jcxs020310,
			String jcxs020311, String jcxs020312) {
		this.id = id;
		this.examSubject = examSubject;
		this.jcxs020305 = jcxs020305;
		this.jcxs020309 = jcxs020309;
		this.jcxs020310 = jcxs020310;
		this.jcxs020311 = jcxs020311;
		this.jcxs020312 = jcxs020312;
	}

	public Zxxs0206(Zxxs0206Id id, ScExamSubject examSubject,
			String jcxs020306, String jcxs020309, String jcxs020310,
			String jcxs020311, String jcxs020312) {
		this.id = id;
		this.examSubject = examSubject;
		this.jcxs020306 = jcxs020306;
		this.jcxs020309 = jcxs020309;
		this.jcxs020310 = jcxs020310;
		this.jcxs020311 = jcxs020311;
		this.jcxs020312 = jcxs020312;
	}

	/**
	 * Fills every value column. Which subject row is linked depends on id.examSubjectId, not on
	 * the examSubject argument.
	 */
	public Zxxs0206(Zxxs0206Id id, ScExamSubject examSubject,
			Double jcxs020305, String jcxs020306, Double jcxs020307,
			String jcxs020308, String jcxs020309, String jcxs020310,
			String jcxs020311, String jcxs020312) {
		this.id = id;
		this.examSubject = examSubject;
		this.jcxs020305 = jcxs020305;
		this.jcxs020306 = jcxs020306;
		this.jcxs020307 = jcxs020307;
		this.jcxs020308 = jcxs020308;
		this.jcxs020309 = jcxs020309;
		this.jcxs020310 = jcxs020310;
		this.jcxs020311 = jcxs020311;
		this.jcxs020312 = jcxs020312;
	}

	/**
	 * The overrides restate the column names and constraints that Zxxs0206Id already declares on
	 * its getters. examSubject_id here is the same column the association below maps.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "jctb020120", column = @Column(name = "JCTB020120", nullable = false, length = 20)), @AttributeOverride(name = "examSubjectId", column = @Column(name = "examSubject_id", nullable = false)) })
	public Zxxs0206Id getId() {
		return this.id;
	}

	public void setId(Zxxs0206Id id) {
		this.id = id;
	}

	/**
	 * insertable = false and updatable = false keep the column from being mapped as writable
	 * twice, once from the id and once from this reference. Pointing this reference at another
	 * subject therefore leaves the stored examSubject_id unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "examSubject_id", nullable = false, insertable = false, updatable = false)
	public ScExamSubject getExamSubject() {
		return this.examSubject;
	}

	public void setExamSubject(ScExamSubject examSubject) {
		this.examSubject = examSubject;
	}

	/**
	 * JCXS020305 and JCXS020307 are both declared with precision 5 and scale 1, so the widest
	 * value they describe is 9999.9.
	 */
	@Column(name = "JCXS020305", precision = 5, scale = 1)
	public Double getJcxs020305() {
		return this.jcxs020305;
	}

	public void setJcxs020305(Double jcxs020305) {
		this.jcxs020305 = jcxs020305;
	}

	@Column(name = "JCXS020306", length = 50)
	public String getJcxs020306() {
		return this.jcxs020306;
	}

	public void setJcxs020306(String jcxs020306) {
		this.jcxs020306 = jcxs020306;
	}

	@Column(name = "JCXS020307", precision = 5, scale = 1)
	public Double getJcxs020307() {
		return this.jcxs020307;
	}

	public void setJcxs020307(Double jcxs020307) {
		this.jcxs020307 = jcxs020307;
	}

	@Column(name = "JCXS020308", length = 1)
	public String getJcxs020308() {
		return this.jcxs020308;
	}

	public void setJcxs020308(String jcxs020308) {
		this.jcxs020308 = jcxs020308;
	}

	@Column(name = "JCXS020309", length = 20)
	public String getJcxs020309() {
		return this.jcxs020309;
	}

	public void setJcxs020309(String jcxs020309) {
		this.jcxs020309 = jcxs020309;
	}

	@Column(name = "JCXS020310", length = 20)
	public String getJcxs020310() {
		return this.jcxs020310;
	}

	public void setJcxs020310(String jcxs020310) {
		this.jcxs020310 = jcxs020310;
	}

	@Column(name = "JCXS020311", length = 8)
	public String getJcxs020311() {
		return this.jcxs020311;
	}

	public void setJcxs020311(String jcxs020311) {
		this.jcxs020311 = jcxs020311;
	}

	@Column(name = "JCXS020312", length = 6)
	public String getJcxs020312() {
		return this.jcxs020312;
	}

	public void setJcxs020312(String jcxs020312) {
		this.jcxs020312 = jcxs020312;
	}

	@Override
	public String toString() {
		// The id prints through Zxxs0206Id.toString. For example, key ("A", 5) gives "Zxxs0206
		// [id=Zxxs0206Id [jctb020120=A, examSubjectId=5], jcxs020305=...". The subject reference
		// is left out.
		return "Zxxs0206 [id=" + id + ", jcxs020305=" + jcxs020305
				+ ", jcxs020306=" + jcxs020306 + ", jcxs020307=" + jcxs020307
				+ ", jcxs020308=" + jcxs020308 + ", jcxs020309=" + jcxs020309
				+ ", jcxs020310=" + jcxs020310 + ", jcxs020311=" + jcxs020311
				+ ", jcxs020312=" + jcxs020312 + "]";
	}

	/**
	 * Mixes in the id first, then every value column, so editing any score or text value changes
	 * the hash. A row must not be edited while it sits in a hash-based set such as ScExamSubject's
	 * zxxs0206s, or that set can no longer find or remove it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((jcxs020305 == null) ? 0 : jcxs020305.hashCode());
		result = prime * result
				+ ((jcxs020306 == null) ? 0 : jcxs020306.hashCode());
		result = prime * result
				+ ((jcxs020307 == null) ? 0 : jcxs020307.hashCode());
		result = prime * result
				+ ((jcxs020308 == null) ? 0 : jcxs020308.hashCode());
		result = prime * result
				+ ((jcxs020309 == null) ? 0 : jcxs020309.hashCode());
		result = prime * result
				+ ((jcxs020310 == null) ? 0 : jcxs020310.hashCode());
		result = prime * result
				+ ((jcxs020311 == null) ? 0 : jcxs020311.hashCode());
		result = prime * result
				+ ((jcxs020312 == null) ? 0 : jcxs020312.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match, and examSubject is never compared. Two rows with the same
		// id and values but different subject references are therefore equal.
		if (getClass() != obj.getClass())
			return false;
		Zxxs0206 other = (Zxxs0206) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (jcxs020305 == null) {
			if (other.jcxs020305 != null)
				return false;
		} else if (!jcxs020305.equals(other.jcxs020305))
			return false;
		if (jcxs020306 == null) {
			if (other.jcxs020306 != null)
				return false;
		} else if (!jcxs020306.equals(other.jcxs020306))
			return false;
		if (jcxs020307 == null) {
			if (other.jcxs020307 != null)
				return false;
		} else if (!jcxs020307.equals(other.jcxs020307))
			return false;
		if (jcxs020308 == null) {
			if (other.jcxs020308 != null)
				return false;
		} else if (!jcxs020308.equals(other.jcxs020308))
			return false;
		if (jcxs020309 == null) {
			if (other.jcxs020309 != null)
				return false;
		} else if (!jcxs020309.equals(other.jcxs020309))
			return false;
		if (jcxs020310 == null) {
			if (other.jcxs020310 != null)
				return false;
		} else if (!jcxs020310.equals(other.jcxs020310))
			return false;
		if (jcxs020311 == null) {
			if (other.jcxs020311 != null)
				return false;
		} else if (!jcxs020311.equals(other.jcxs020311))
			return false;
		if (jcxs020312 == null) {
			if (other.jcxs020312 != null)
				return false;
		} else if (!jcxs020312.equals(other.jcxs020312))
			return false;
		return true;
	}

}
