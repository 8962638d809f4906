/*
 * Declares data access for laborage info records: a paged search and an unpaged search, both
 * driven by a LaborageSearchCriteria, and a count over the same criteria so callers can size
 * pages. Each method may throw a checked Exception.
 */
package com.elrinix.app.pspmsaoa.laborage.dao;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

public interface ILaborageInfoDao extends IBaseDao
{
    public List< LaborageInfo > getLaborageInfoByCriteria( LaborageSearchCriteria criteria , int startIndex,
            int numPerPage ) throws Exception;

    public List< LaborageInfo > getLaborageInfoByCriteria( LaborageSearchCriteria criteria ) throws Exception;

    public int getLaborageInfoCountByCriteria( LaborageSearchCriteria criteria ) throws Exception;

}
