package cn.brararia.educationalconnector.base.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Organization (class or department) entity of the connector server, with the properties its
 * callers use: the platform's SetupController fills one per local class and department, sends it
 * to IOrganizationFacade.saveOrUpdate and reads the returned orgId. The rest of its fields and
 * mapping are the server's.
 */
@Entity
@Table(name = "organization")
public class Organization implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Handed back by the server after saveOrUpdate.
	 */
	private Long orgId;
	private String orgName;
	private String description;
	/**
	 * An OrgUserStatus code.
	 */
	private Integer orgStatus;
	/**
	 * An OrganizationType code: 1 class, 2 department.
	 */
	private Integer orgType;
	private School school;

	/** default constructor */
	public Organization() {
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "org_id", unique = true, nullable = false)
	public Long getOrgId() {
		return this.orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Column(name = "org_name")
	public String getOrgName() {
		return this.orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	@Column(name = "description")
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "org_status")
	public Integer getOrgStatus() {
		return this.orgStatus;
	}

	public void setOrgStatus(Integer orgStatus) {
		this.orgStatus = orgStatus;
	}

	@Column(name = "org_type")
	public Integer getOrgType() {
		return this.orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "school_code")
	public School getSchool() {
		return this.school;
	}

	public void setSchool(School school) {
		this.school = school;
	}
}
