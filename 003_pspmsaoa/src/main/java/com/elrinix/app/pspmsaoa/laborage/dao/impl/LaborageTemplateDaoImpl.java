/*
 * Runs HQL queries over laborage templates through the BaseDaoImpl helpers, ordering by the sort
 * field. Listing and counting share the same optional pid filter, so a count matches the length of
 * the matching list. getBySortExclude finds, for a given sort value and direction, the closest
 * other template on that side within one pid.
 */
package com.elrinix.app.pspmsaoa.laborage.dao.impl;

import com.elrinix.app.pspmsaoa.laborage.dao.ILaborageTemplateDao;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless( name = "laborageTemplateDao" )
public class LaborageTemplateDaoImpl extends BaseDaoImpl implements ILaborageTemplateDao
{

    protected Class< LaborageTemplate > entityClass = LaborageTemplate.class;

    @Override
    public List< LaborageTemplate > getTemplatesByPid( Long pid ) throws Exception
    {
        List< Object > args = new ArrayList< Object >();
        String whereHql = "";
        // A null pid leaves the fragment empty, so every template is returned, ordered by sort.
        if ( pid != null ) {
            whereHql = " where pid = ?";
            args.add( pid );
        }
        return getResultList( entityClass, whereHql, HqlUtils.createOrderBy( "sort", OrderByType.ASC ), args.toArray() );
    }

    @Override
    public int getTemplateCountByPid( Long pid )throws Exception
    {
        List< Object > args = new ArrayList< Object >();
        String whereHql = "";
        if ( pid != null ) {
            // This is the same filter as the list query, so the count and the list agree.
            whereHql = " where pid = ?";
            args.add( pid );
        }
        return getResultCount( entityClass, whereHql, args.toArray() );
    }
    
    /**
     * 获取排除某个ID的 指定pid= pid, sort <= sort, asc/desc, 0, 1 的Template. 
     * 
     * @param tempId
     * @param pid
     * @param sort
     * @param sortType
     */
    @Override
    public LaborageTemplate getBySortExclude( Long tempId, Long pid, Integer sort, Integer sortType )
            throws Exception
    {
        String whereHql = " where " + "sort";
        OrderByType orderBy = null;
        // UP looks at sort values at or below the given one, sorted descending so that the nearest
        // comes first. Any other sortType, DOWN included, looks at or above, sorted ascending.
        // Example: with sorts 1, 2 and 3, excluding the template at 2 and moving UP picks the row
        // at 1. A second row also at 2 would be picked first, because the bound is inclusive.
        if ( ChangeSortType.UP.getCode().equals( sortType ) ) {
            whereHql += " <= ? ";
            orderBy = OrderByType.DESC;
        }
        else {
            whereHql += " >= ?";
            orderBy = OrderByType.ASC;
        }
        // Only sort is bound as a parameter. tempId and pid are written into the text, so a null
        // value becomes the literal null in the query.
        whereHql += " and id <> " + tempId + " and "
                + "pid" + " = " + pid;
        // Start 0 with a page size of 1 fetches only the first row of that ordering. Null is
        // returned when nothing lies on that side.
        List< LaborageTemplate > templates = getResultList( entityClass, whereHql, 0, 1, HqlUtils.createOrderBy( "sort",
                orderBy ), new Object[] { sort } );
        if ( templates != null && templates.size() > 0 ) {
            return templates.get( 0 );
        }
        return null;
    }

    @Override
    public List< LaborageTemplate > getColumns() throws Exception
    {
        // Keeps templates whose pid differs from the root id, sorted ascending, with no bound
        // arguments.
        String whereJpql = " where pid <> " + StringConstants.ROOT_ID;
        return getResultList( entityClass, whereJpql, HqlUtils.createOrderBy( "sort", OrderByType.ASC ) );
    }

}
