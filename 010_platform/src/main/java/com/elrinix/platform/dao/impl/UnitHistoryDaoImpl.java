/*
 * Stateless DAO for UnitHistory that adds no queries; it sets the entity class and injects its own
 * EntityManager, and everything else comes from BaseDaoImpl.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IUnitHistoryDao;
import com.elrinix.platform.entity.UnitHistory;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless(name = "unitHistoryDao")
public class UnitHistoryDaoImpl extends BaseDaoImpl implements IUnitHistoryDao {

	protected Class<UnitHistory> entityClass = UnitHistory.class;
	
	@PersistenceContext
    private EntityManager em;
}
