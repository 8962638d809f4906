/*
 * Stand-in for the connector server's UserFacadeImpl (remote view IUserFacade): only the members the platform
 * calls (BaseController.syncUser): get, addOriginalPassword and assigningRoles, over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.base.facade.remote.IUserFacade;

@Stateless
@Remote(IUserFacade.class)
public class UserFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/**
	 * the user with this user id (the mobile phone), its school with it; null when there is none (typed as the
	 * view's IBaseFacade.get has it once compiled, so that the view's method finds this one)
	 */
	public Serializable get(Object id) {
		List<User> users = em.createQuery("select u from User u left join fetch u.school where u.userId = :id", User.class)
				.setParameter("id", id).getResultList();
		return users.isEmpty() ? null : users.get(0);
	}

	/** stores the user with the password as given (the platform's MD5 hash) */
	public User addOriginalPassword(User user) {
		em.persist(user);
		return user;
	}

	/** gives the user these roles in the organization membership fid */
	public void assigningRoles(String id, Long[] rId, Long fid) {
		for (Long roleId : rId) {
			em.persist(new RoleGrant(id, roleId, fid));
		}
	}
}
