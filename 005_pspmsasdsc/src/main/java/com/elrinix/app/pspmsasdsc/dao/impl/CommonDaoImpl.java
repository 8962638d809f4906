/*
 * Stateless EJB registered as commonDao. It declares no methods of its own, and its only member is
 * an EntityManager that the container injects through @PersistenceContext.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless(name = "commonDao")
public class CommonDaoImpl extends BaseDaoImpl implements ICommonDao{
	@PersistenceContext
	private EntityManager em;
}
