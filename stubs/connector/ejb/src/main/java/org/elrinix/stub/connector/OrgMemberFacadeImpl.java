/*
 * Stand-in for the connector server's OrgMemberFacadeImpl (remote view IOrgMemberFacade): only add(User, Long),
 * which the platform calls (BaseController.syncUser), over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.entity.OrgMember;
import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberFacade;

@Stateless
@Remote(IOrgMemberFacade.class)
public class OrgMemberFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/** makes the user a member of the organization; the member id comes back */
	public OrgMember add(User user, Long orgId) {
		Membership membership = new Membership(user.getUserId(), orgId);
		em.persist(membership);
		OrgMember orgMember = new OrgMember();
		orgMember.setMemberId(membership.getMemberId());
		return orgMember;
	}
}
