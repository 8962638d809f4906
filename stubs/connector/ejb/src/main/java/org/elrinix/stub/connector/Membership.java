/*
 * Stand-in for the connector server's membership rows (its OrgMember table): a user in an organization, as
 * IOrgMemberFacade.add received them; the member id is what add hands back.
 */
package org.elrinix.stub.connector;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "connector_org_member")
public class Membership implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "member_id")
	private Long memberId;
	@Column(name = "user_id")
	private String userId;
	@Column(name = "org_id")
	private Long orgId;

	public Membership() {
	}

	Membership(String userId, Long orgId) {
		this.userId = userId;
		this.orgId = orgId;
	}

	public Long getMemberId() {
		return memberId;
	}
}
