/*
 * Stateless EJB service for Zxxx03 entities under REQUIRED container transactions. Keyed delete
 * and lookup use the shared ICommonDao. Add and update first give an entity that has no id a new
 * one from IOrganizationDao.generateOrgId, then pass it to the base service. The class lookup for
 * a student goes through IZxxx03Dao.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IOrganizationDao;
import com.elrinix.platform.dao.IZxxx03Dao;
import com.elrinix.platform.entity.Zxxx03;
import com.elrinix.platform.service.IZxxx03Service;
import com.elrinix.platform.utilities.StringUtils;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "zxxx03Service")
public class Zxxx03ServiceImpl extends BaseServiceImpl<Zxxx03> implements IZxxx03Service
{
    private static Logger logger = LogManager.getLogger(Zxxx03ServiceImpl.class);
    protected static final Class<Zxxx03> entityClass = com.elrinix.platform.entity.Zxxx03.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IZxxx03Dao zxxx03Dao;

    @EJB
    private IOrganizationDao organizationDao;

    @Override
    public void delete(Object objkey) throws Exception
    {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public Zxxx03 get(Object primaryKey) throws Exception
    {

        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public Zxxx03 add(Zxxx03 obj) throws Exception
    {
        // The id is filled only for a non-null entity whose id StringUtils.isNull flags. A
        // supplied id is kept, and a null entity still goes on to super.add.
        if (null != obj)
            if (StringUtils.isNull(obj.getId()))
                obj.setId(organizationDao.generateOrgId());
        return super.add(obj);
    }

    @Override
    public Zxxx03 update(Zxxx03 obj) throws Exception
    {
        // Same id rule as add, so an entity sent for update without an id reaches super.update
        // under a freshly generated id.
        if (null != obj)
            if (StringUtils.isNull(obj.getId()))
                obj.setId(organizationDao.generateOrgId());
        return super.update(obj);
    }
    @Override
    public Zxxx03 getMyClassForStudent(String username)
    {
    	try {
    		return zxxx03Dao.getMyClassForStudent(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
    	// A DAO failure is logged and reported as null.
    	return null;
    }
}
