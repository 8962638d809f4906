package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IBaseDao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Base of every DAO of the score module. This module's IBaseDao declares the same methods as the
 * platform's, so the platform's implementation serves as it is, with the same query forms
 * (alias o, JDBC-style ? bound in order).
 */
public abstract class BaseDaoImpl extends com.elrinix.platform.dao.impl.BaseDaoImpl implements IBaseDao {

	/**
	 * The platform class, and with it the annotation on its em, comes from the platform deployment,
	 * and the server injects only what it finds in this deployment's own classes. This hands the
	 * inherited em the module's own persistence unit.
	 */
	@PersistenceContext
	protected void setEm(EntityManager em) {
		this.em = em;
	}
}
