/*
 * Stand-in for the connector server's UserRoleRelationFacadeImpl (remote view IUserRoleRelationFacade): only
 * assigningRolesForUser, which the platform calls (BaseController.syncUser), over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.facade.remote.IUserRoleRelationFacade;

@Stateless
@Remote(IUserRoleRelationFacade.class)
public class UserRoleRelationFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/** gives the user these roles, outside any organization */
	public void assigningRolesForUser(String userId, Long[] roleIds) {
		for (Long roleId : roleIds) {
			em.persist(new RoleGrant(userId, roleId, null));
		}
	}
}
