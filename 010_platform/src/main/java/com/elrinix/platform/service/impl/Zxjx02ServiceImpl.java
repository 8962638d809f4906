/*
 * Stateless EJB service for Zxjx02 entities that runs in container-managed transactions, joining
 * the caller's transaction or starting one (REQUIRED). Single-row delete and lookup go through the
 * shared ICommonDao, keyed by the entity class. The full list comes from the dedicated IZxjx02Dao.
 * Each method only delegates, and the one extra step is the logged rethrow in getZxjx02s.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IZxjx02Dao;
import com.elrinix.platform.entity.Zxjx02;
import com.elrinix.platform.service.IZxjx02Service;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "zxjx02Service")
public class Zxjx02ServiceImpl extends BaseServiceImpl<Zxjx02> implements
		IZxjx02Service {
	private static Logger logger = LogManager
			.getLogger(Zxjx02ServiceImpl.class);
	/**
	 * Class token passed to every ICommonDao call so the shared DAO knows which entity to act on.
	 */
	protected static final Class<Zxjx02> entityClass = com.elrinix.platform.entity.Zxjx02.class;

	@EJB
	private ICommonDao commonDao;

	@EJB
	private IZxjx02Dao zxjx02Dao;

	@Override
	public void delete(Object objkey) throws Exception {
		// The key is passed as given, so a null or unknown key is handled however
		// ICommonDao.delete handles it.
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public Zxjx02 get(Object primaryKey) throws Exception {

		return commonDao.get(entityClass, primaryKey);
	}
    /**
     * Any DAO exception is logged and rethrown as an EJBException, so a failure cannot be
     * mistaken for having no rows.
     */
    @Override
    public List<Zxjx02> getZxjx02s()
    {
        try
        {
        	return zxjx02Dao.getZxjx02s();
        }
        catch (Exception e)
        {
            logger.error("getZxjx02s failed", e);
            throw new EJBException(e);
        }
    }
}
