/*
 * Stand-in for the connector server's role rows of a user: one per role id given to
 * IUserRoleRelationFacade.assigningRolesForUser (no member) or IUserFacade.assigningRoles (with the member id).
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
@Table(name = "connector_user_role")
public class RoleGrant implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	@Column(name = "user_id")
	private String userId;
	@Column(name = "role_id")
	private Long roleId;
	@Column(name = "member_id")
	private Long memberId;

	public RoleGrant() {
	}

	RoleGrant(String userId, Long roleId, Long memberId) {
		this.userId = userId;
		this.roleId = roleId;
		this.memberId = memberId;
	}
}
