/*
 * JPA entity for one print request in oa_print_info, with fields for the application, the
 * approval, the printing and the applicant's confirmation and evaluation. Applicant, approver and
 * print user are stored as name strings of up to 20 characters and the organisation only as orgId,
 * while the paper and the use are eager many-to-one associations. status and evaluate hold integer
 * codes of PrintStatus and EvaluateStatus. The PrintCount lines form a lazy inverse collection
 * owned by PrintCount.printDetail. Equality and hashing use the generated id only.
 */
package com.elrinix.app.pspmsaoa.print.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 文印申请
 */
@Entity
@Table(name = "oa_print_info")
public class PrintInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String applicant;
	private Long orgId;
	private PrintPage printPage;
	private PrintUse printUse;
	/** PrintStatus code */
	private Integer status;
	/**
	 * No default here, unlike RepairRecord.applyDtm, so the creator must set it before saving or
	 * the column stays null.
	 */
	private Timestamp createDtm;
	private Timestamp useDtm;
	private Timestamp approveDtm;
	private Timestamp completeDtm;
	private Timestamp printCompleteDtm;
	private String approver;
	private String approveNote;
	private String printUser;
	private String printUserNote;
	/** EvaluateStatus code */
	private Integer evaluate;
	/**
	 * Boolean wrapper, so an unset value (null) is distinct from false.
	 */
	private Boolean isConfirmed;
	/**
	 * Double, so a fractional number of days such as 1.5 can be stored.
	 */
	private Double responseDays;
	/**
	 * Starts as an empty HashSet so a new request can take counts without a null check; when
	 * loading, JPA passes its own collection to setCounts.
	 */
	private Set<PrintCount> counts = new HashSet<PrintCount>(0);

	public PrintInfo() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "applicant", length = 20)
	public String getApplicant() {
		return applicant;
	}

	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	@Column(name = "org_id")
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/**
	 * Eager: each loaded request brings its PrintPage and PrintUse in the same fetch, so they can
	 * be read after the persistence context closes.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "print_page_id")
	public PrintPage getPrintPage() {
		return printPage;
	}

	public void setPrintPage(PrintPage printPage) {
		this.printPage = printPage;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "print_use_id")
	public PrintUse getPrintUse() {
		return printUse;
	}

	public void setPrintUse(PrintUse printUse) {
		this.printUse = printUse;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * length 19 is the width of a yyyy-MM-dd HH:mm:ss text value; every timestamp column here is
	 * given the same length.
	 */
	@Column(name = "create_dtm", length = 19)
	public Timestamp getCreateDtm() {
		return createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	@Column(name = "use_dtm", length = 19)
	public Timestamp getUseDtm() {
		return useDtm;
	}

	public void setUseDtm(Timestamp useDtm) {
		this.useDtm = useDtm;
	}

	@Column(name = "approve_dtm", length = 19)
	public Timestamp getApproveDtm() {
		return approveDtm;
	}

	public void setApproveDtm(Timestamp approveDtm) {
		this.approveDtm = approveDtm;
	}

	@Column(name = "complete_dtm", length = 19)
	public Timestamp getCompleteDtm() {
		return completeDtm;
	}

	public void setCompleteDtm(Timestamp completeDtm) {
		this.completeDtm = completeDtm;
	}

	@Column(name = "print_complete_dtm", length = 19)
	public Timestamp getPrintCompleteDtm() {
		return printCompleteDtm;
	}

	public void setPrintCompleteDtm(Timestamp printCompleteDtm) {
		this.printCompleteDtm = printCompleteDtm;
	}

	@Column(name = "approver", length = 20)
	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	@Column(name = "approve_note", length = 500)
	public String getApproveNote() {
		return approveNote;
	}

	public void setApproveNote(String approveNote) {
		this.approveNote = approveNote;
	}

	@Column(name = "print_user", length = 20)
	public String getPrintUser() {
		return printUser;
	}

	public void setPrintUser(String printUser) {
		this.printUser = printUser;
	}

	@Column(name = "print_user_note", length = 500)
	public String getPrintUserNote() {
		return printUserNote;
	}

	public void setPrintUserNote(String printUserNote) {
		this.printUserNote = printUserNote;
	}

	@Column(name = "evaluate")
	public Integer getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(Integer evaluate) {
		this.evaluate = evaluate;
	}

	@Column(name = "is_confirmed")
	public Boolean getIsConfirmed() {
		return isConfirmed;
	}

	public void setIsConfirmed(Boolean isConfirmed) {
		this.isConfirmed = isConfirmed;
	}

	@Column(name = "response_days")
	public Double getResponseDays() {
		return responseDays;
	}

	public void setResponseDays(Double responseDays) {
		this.responseDays = responseDays;
	}

	/**
	 * Inverse side: mappedBy printDetail means PrintCount.printDetail decides the stored link, and
	 * the set is loaded only when it is first read on a managed request.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "printDetail")
	public Set<PrintCount> getCounts() {
		return counts;
	}

	public void setCounts(Set<PrintCount> counts) {
		this.counts = counts;
	}

	/**
	 * Only the id is hashed, so a request put in a hash set before it is saved will sit under the
	 * wrong hash once its id is assigned.
	 */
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
		PrintInfo other = (PrintInfo) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
