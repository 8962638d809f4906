/*
 * Stateless EJB service for Zxxs0101 entities under REQUIRED container transactions, backed only
 * by the shared ICommonDao. It offers keyed delete and lookup, and a paged listing. The listing
 * fills the caller's PageModel with one page of rows and the overall count, then returns that same
 * model.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.service.IZxxs0101Service;
import com.elrinix.platform.vo.PageModel;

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
@Stateless(name = "zxxs0101Service")
public class Zxxs0101ServiceImpl extends
        BaseServiceImpl<Zxxs0101> implements IZxxs0101Service
{
    private static Logger logger = LogManager.getLogger(Zxxs0101ServiceImpl.class);
    protected static final Class<Zxxs0101> entityClass = com.elrinix.platform.entity.Zxxs0101.class;

    @EJB
    private ICommonDao commonDao;

    @Override
    public void delete(Object objkey) throws Exception
    {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public Zxxs0101 get(Object primaryKey) throws Exception
    {

        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getZxxs0101s(PageModel pageModel)
    {
        try
        {
            // The row query uses the model's offset and page size with an empty query string, a
            // null argument and no parameters. The count query uses the same empty string, so the
            // total is not limited by the offset or the page size.
            pageModel.setPageData(commonDao.getResultList(entityClass, "", pageModel.getOffset(), pageModel.getPageSize(), null, new Object[0]));
            pageModel.setTotalRecord(commonDao.getResultCount(entityClass, ""));
        }
        catch (Exception e)
        {
            // Failures are logged and rethrown so the caller sees that the page could not be loaded.
            logger.error("Failed to page Zxxs0101 records", e);
            throw new RuntimeException(e);
        }
        return pageModel;
    }

}
