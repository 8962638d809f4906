/*
 * Stores and lists Zxjx01 records as a stateless EJB in container-managed transactions.
 * Single-record get, delete and save go through the common DAO, and queries through a dedicated
 * DAO. Saving stamps the organization id and may derive jctb010403; list methods log failures and
 * return empty results.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IZxjx01Dao;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.service.IZxjx01Service;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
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
@Stateless(name = "zxjx01Service")
public class Zxjx01ServiceImpl extends BaseServiceImpl<Zxjx01> implements IZxjx01Service {

    private static Logger logger = LogManager.getLogger(Zxjx01ServiceImpl.class);
    protected Class<Zxjx01> entityClass = Zxjx01.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IZxjx01Dao zxjx01Dao;

    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public Zxjx01 get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }

    @Override
    public Zxjx01 saveOrUpdateZxjx01(Zxjx01 zxjx01, Long orgId) {
        try {
            // An empty jctb010403 is derived by concatenating zxjx010001 with orgId, so "A01" and
            // 12 give "A0112". A value that is already set is kept.
            if (StringUtils.isEmpty(zxjx01.getJctb010403())) {
                zxjx01.setJctb010403(zxjx01.getZxjx010001() + "" + orgId);
            }
            // orgId is overwritten on every save, and the object returned by update replaces the
            // argument as the result.
            zxjx01.setOrgId(orgId);
            zxjx01 = (Zxjx01) this.commonDao.update(zxjx01);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Wrapping the failure in EJBException, a system exception, makes the container roll
            // back the transaction; a null zxjx01 also ends up here.
            throw new EJBException(e);
        }
        return zxjx01;
    }

    @Override
    public List<Zxjx01> getZxjx01s(String zxjx010002, String zxjx010001, Long orgId) {
        try {
            return this.zxjx01Dao.getZxjx01s(zxjx010002, zxjx010001, orgId);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    @Override
    public PageModel getZxjx01s(PageModel pageModel) {
        try {
            pageModel.setPageData(this.zxjx01Dao.getZxjx01s(pageModel.getOffset(), pageModel.getPageSize()));
            // Page and total come from two separate queries; any failure gives an empty page with
            // a total of 0.
            pageModel.setTotalRecord(this.zxjx01Dao.getZxjx01Count());
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public List<Zxjx01> getZxjx01s() {
        try {
            List<Zxjx01> news = new ArrayList<Zxjx01>();
            List<Zxjx01> old = this.zxjx01Dao.getZxjx01s();
            for (Zxjx01 zxjx01 : old) {
                // orgs is set to null on each loaded entity before it joins the new list, so
                // callers receive records without that collection.
                zxjx01.setOrgs(null);
                news.add(zxjx01);
            }
            return news;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }
}
