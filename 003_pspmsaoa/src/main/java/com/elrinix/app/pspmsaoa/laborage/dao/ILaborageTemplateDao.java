/*
 * Declares data access for laborage templates: listing and counting them by parent id, finding the
 * nearest other template by sort position, and a getColumns list.
 */
package com.elrinix.app.pspmsaoa.laborage.dao;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

public interface ILaborageTemplateDao extends IBaseDao
{

    public List< LaborageTemplate > getTemplatesByPid( Long pid ) throws Exception;

    public int getTemplateCountByPid( Long pid ) throws Exception;

    public LaborageTemplate getBySortExclude( Long tempId, Long pid, Integer sort, Integer sortType )
            throws Exception;

    public List< LaborageTemplate > getColumns() throws Exception;
}
