/*
 * Holds the two-part key embedded into CodeTable; both columns are non-null and up to 32
 * characters. equals and hashCode compare both parts by value, so separate key instances holding
 * the same pair match the same row.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 代码表的联合主键
 */
@Embeddable
public class CodeTableId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeType; // 代码类型
	private String codeId; // 代码

	public CodeTableId() {
		super();
	}

	/**
	 * Fills both parts at once, for example to build a lookup key; the no-argument constructor is
	 * the one the persistence provider needs.
	 */
	public CodeTableId(String codeType, String codeId) {
		super();
		this.codeType = codeType;
		this.codeId = codeId;
	}

	/** 代码类型 **/
	@Column(name = "code_type", nullable = false, length = 32)
	public String getCodeType() {
		return this.codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	/** 代码 **/
	@Column(name = "code_id", nullable = false, length = 32)
	public String getCodeId() {
		return this.codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	@Override
	public int hashCode() {
		// Combines the parts as 31 * (31 + hash(codeType)) + hash(codeId), with null counted as 0,
		// so keys equal under equals always share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codeType == null) ? 0 : codeType.hashCode());
		result = prime * result + ((codeId == null) ? 0 : codeId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a plain key.
		if (getClass() != obj.getClass())
			return false;
		CodeTableId other = (CodeTableId) obj;
		if (codeType == null) {
			if (other.codeType != null)
				return false;
		} else if (!codeType.equals(other.codeType))
			return false;
		if (codeId == null) {
			if (other.codeId != null)
				return false;
		} else if (!codeId.equals(other.codeId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CodeTableId [codeType=" + codeType + ", codeId=" + codeId + "]";
	}
}
