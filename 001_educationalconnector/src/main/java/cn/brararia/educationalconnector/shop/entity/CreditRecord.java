/*
 * JPA entity mapped to the credit_record table, holding one credit evaluation tied to a Deal
 * through a required many-to-one join on deal_id. The mapping annotations sit on the getters, so
 * the persistence provider uses property access and the setters must stay. Equality, hashing and
 * the text form are built from all four fields, the Deal and the timestamp included.
 */
package cn.brararia.educationalconnector.shop.entity;

import cn.brararia.educationalconnector.common.utilities.DateUtils;
import cn.brararia.educationalconnector.deal.entity.Deal;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "credit_record")
public class CreditRecord implements Serializable
{

	private static final long serialVersionUID = 1L;
	private Long creditId;				//主键
	private Deal deal;					
	private Integer creditEvaluation;	//信用评价
	/**
	 * Set to the current time for an instance built with the no-argument constructor; the
	 * four-argument constructor overwrites it, even with null.
	 */
	private Timestamp createDtm = DateUtils.getCurrentTimestamp();	//创建时间

	public CreditRecord()
	{
	}

	public CreditRecord(Long creditId, Deal deal,
			Integer creditEvaluation, Timestamp createDtm)
	{
		this.creditId = creditId;
		this.deal = deal;
		this.creditEvaluation = creditEvaluation;
		this.createDtm = createDtm;
	}

	@Id
	@Column(name = "credit_id", unique = true, nullable = false)
	public Long getCreditId()
	{
		return this.creditId;
	}

	public void setCreditId(Long creditId)
	{
		this.creditId = creditId;
	}

	/**
	 * Loaded eagerly, so reading a CreditRecord also loads its Deal; equals, hashCode and toString
	 * call into that Deal as well.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "deal_id", nullable = false)
	public Deal getDeal()
	{
		return this.deal;
	}

	public void setDeal(Deal deal)
	{
		this.deal = deal;
	}

	@Column(name = "credit_evaluation", nullable = false)
	public Integer getCreditEvaluation()
	{
		return this.creditEvaluation;
	}

	public void setCreditEvaluation(Integer creditEvaluation)
	{
		this.creditEvaluation = creditEvaluation;
	}

	@Column(name = "create_dtm", nullable = false, length = 19)
	public Timestamp getCreateDtm()
	{
		return this.createDtm;
	}

	public void setCreateDtm(Timestamp createDtm)
	{
		this.createDtm = createDtm;
	}

	/**
	 * Folds the fields in with multiplier 31 and counts null as 0, so changing any field, creditId
	 * included, changes the hash value.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((createDtm == null) ? 0 : createDtm.hashCode());
		result = prime * result
				+ ((creditEvaluation == null) ? 0 : creditEvaluation.hashCode());
		result = prime * result
				+ ((creditId == null) ? 0 : creditId.hashCode());
		result = prime * result + ((deal == null) ? 0 : deal.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, then compares each field in a null-safe way; two
	 * records with equal ids but different evaluations are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CreditRecord other = (CreditRecord) obj;
		if (createDtm == null) {
			if (other.createDtm != null)
				return false;
		} else if (!createDtm.equals(other.createDtm))
			return false;
		if (creditEvaluation == null) {
			if (other.creditEvaluation != null)
				return false;
		} else if (!creditEvaluation.equals(other.creditEvaluation))
			return false;
		if (creditId == null) {
			if (other.creditId != null)
				return false;
		} else if (!creditId.equals(other.creditId))
			return false;
		if (deal == null) {
			if (other.deal != null)
				return false;
		} else if (!deal.equals(other.deal))
			return false;
		return true;
	}

	/**
	 * Appends the Deal's own toString output inside the brackets.
	 */
	@Override
	public String toString() {
		return new StringBuilder("CreditRecord [creditId=").append(creditId)
				.append(", deal=").append(deal).append(", creditEvaluation=")
				.append(creditEvaluation).append(", createDtm=")
				.append(createDtm).append("]").toString();
	}

}
