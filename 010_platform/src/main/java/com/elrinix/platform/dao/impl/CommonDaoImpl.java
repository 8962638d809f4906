/*
 * A stateless bean named commonDao that offers the inherited base DAO operations; CodeTableDaoImpl
 * injects it.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.ICommonDao;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless(name = "commonDao")
public class CommonDaoImpl extends BaseDaoImpl implements ICommonDao {

    /**
     * 实体管理器
     */
    @PersistenceContext
    private EntityManager em;
}
