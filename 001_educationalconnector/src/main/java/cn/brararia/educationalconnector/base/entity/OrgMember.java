package cn.brararia.educationalconnector.base.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Membership of a user in an organization, an entity of the connector server. Its callers use
 * only the memberId that IOrgMemberFacade.add hands back (the platform's BaseController passes it
 * on to IUserFacade.assigningRoles). The rest of its fields and mapping are the server's.
 */
@Entity
@Table(name = "org_member")
public class OrgMember implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long memberId;

	/** default constructor */
	public OrgMember() {
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "member_id", unique = true, nullable = false)
	public Long getMemberId() {
		return this.memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}
}
