/*
 * Stateless EJB service for Zxjz0101 entities under REQUIRED container transactions, with keyed
 * delete and lookup plus paged listing and counting. The paged methods fill the caller's PageModel
 * in place: they read its offset and page size, store one page of rows and the total record count,
 * and return the same object. The unfiltered page goes through the generic ICommonDao. Searches by
 * StaffSearchCriteria go through IZxjz0101Dao, whose list and count queries take the same
 * criteria, so the total describes the same filtered set as the rows.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IZxjz0101Dao;
import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.service.IZxjz0101Service;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.StaffSearchCriteria;

import java.util.Collections;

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
@Stateless(name = "zxjz0101Service")
public class Zxjz0101ServiceImpl extends
        BaseServiceImpl<Zxjz0101> implements IZxjz0101Service
{
    private static Logger logger = LogManager.getLogger(Zxjz0101ServiceImpl.class);
    protected static Class<Zxjz0101> entityClass = com.elrinix.platform.entity.Zxjz0101.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IZxjz0101Dao zxjz0101Dao;

    @Override
    public void delete(Object objkey) throws Exception
    {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public Zxjz0101 get(Object primaryKey) throws Exception
    {

        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getZxjz0101s(PageModel pageModel)
    {
        try
        {
            // Asks the shared DAO for one page of Zxjz0101 rows, passing an empty query string, a
            // null argument and an empty parameter array, starting at the model's offset and
            // returning at most page-size rows.
            pageModel.setPageData(commonDao.getResultList(entityClass, "", pageModel.getOffset(), pageModel.getPageSize(), null, new Object[0]));
            // If the list query throws, this count is skipped. On any exception the page data is
            // reset to an empty list and the total record to zero.
            pageModel.setTotalRecord(commonDao.getResultCount(entityClass, ""));
        }
        catch (Exception e)
        {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
            e.printStackTrace();
        }
        return pageModel;
    }

    @Override
    public PageModel getZxjz0101sByCriteria(PageModel pageModel, StaffSearchCriteria criteria)
    {
    	try
    	{
    		pageModel.setPageData(zxjz0101Dao.getZxjz0101sByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
    		// The count ignores offset and page size. With 45 matches and a page size of 20, the
    		// third page holds 5 rows while the total stays 45.
    		pageModel.setTotalRecord(zxjz0101Dao.getCountByCriteria(criteria));
    	}
    	catch (Exception e) {
    		// On failure the page data is reset to an empty list and the total record to zero.
    		pageModel.setPageData(Collections.emptyList());
    		pageModel.setTotalRecord(0);
    		logger.error(e.getMessage(), e);
		}
        return pageModel;
    }
    @Override
    public int getZxjz0101Count(StaffSearchCriteria criteria)
    {
    	try
    	{
             return zxjz0101Dao.getCountByCriteria(criteria);
    	}
    	catch (Exception e) {
    		logger.error(e.getMessage(), e);
    		e.printStackTrace();
		}
        // A DAO failure is logged and reported as 0, which a caller cannot tell apart from no
        // matches.
        return 0;
    }
}
