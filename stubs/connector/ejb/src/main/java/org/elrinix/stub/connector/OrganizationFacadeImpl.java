/*
 * Stand-in for the connector server's OrganizationFacadeImpl (remote view IOrganizationFacade): only
 * saveOrUpdate, which the platform calls (SetupController sync-connector), over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.entity.Organization;
import cn.brararia.educationalconnector.base.facade.remote.IOrganizationFacade;

@Stateless
@Remote(IOrganizationFacade.class)
public class OrganizationFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/**
	 * Stores the organization: updates the one with its orgId, or adds it (with a new orgId) when there is none.
	 * It comes back with its orgId. The grade and the class number are not kept.
	 */
	public Organization saveOrUpdate(Organization organization, Integer gradeId, Integer classNo) {
		organization.setOrgId(em.merge(organization).getOrgId());
		return organization;
	}
}
