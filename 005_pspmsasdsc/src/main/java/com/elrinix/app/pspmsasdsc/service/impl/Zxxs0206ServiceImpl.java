/*
 * Stateless EJB that deletes and loads Zxxs0206 entities by primary key, passing each call on to
 * the shared commonDao together with the entity class. With REQUIRED container transactions, each
 * call joins the caller's transaction or starts its own.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IZxxs0206Dao;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.service.IZxxs0206Service;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 默认表服务接口实现类
 *          
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "zxxs0206Service")
public class Zxxs0206ServiceImpl extends BaseServiceImpl<Zxxs0206> implements IZxxs0206Service {
    
    private static Logger logger = LogManager.getLogger(Zxxs0206ServiceImpl.class);
    /**
     * Entity type handed to commonDao by delete and get, so both act only on Zxxs0206 rows.
     */
    protected static final Class<Zxxs0206> entityClass = Zxxs0206.class;
    
    @EJB
    private ICommonDao commonDao;
	@EJB
	private IZxxs0206Dao zxxs0206Dao;

    @Override
    public void delete(Object objkey) throws Exception {
    	commonDao.delete(entityClass, objkey);
    }

	@Override
	public Zxxs0206 get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
	
}
