/*
 * Declares the stateless bean "commonDao", which adds no queries of its own and holds an
 * EntityManager that the container injects.
 */
package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * 常用dao
 */
@Stateless(name = "commonDao")
public class CommonDaoImpl extends BaseDaoImpl implements ICommonDao {

	@PersistenceContext
	private EntityManager em;

}
