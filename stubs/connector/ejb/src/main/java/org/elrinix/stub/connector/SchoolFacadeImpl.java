/*
 * Stand-in for the connector server's SchoolFacadeImpl (remote view ISchoolFacade): only add and get, which the
 * platform calls (SetupController sync-connector and batch-sync), over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import java.io.Serializable;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.entity.School;
import cn.brararia.educationalconnector.base.facade.remote.ISchoolFacade;

@Stateless
@Remote(ISchoolFacade.class)
public class SchoolFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/**
	 * Stores the school under its code (a school added again is stored anew). Parameter and result are typed as
	 * the view's IBaseFacade.add has them once compiled, so that the view's method finds this one.
	 */
	public Serializable add(Serializable entity) {
		School school = (School) entity;
		em.merge(school);
		return school;
	}

	/** the school with this code, or null (typed as the view's IBaseFacade.get) */
	public Serializable get(Object id) {
		return em.find(School.class, id);
	}
}
