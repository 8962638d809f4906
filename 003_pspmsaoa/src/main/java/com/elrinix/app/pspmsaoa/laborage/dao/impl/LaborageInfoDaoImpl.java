/*
 * Runs laborage info queries in the EJB container by building an HQL where-fragment from a
 * LaborageSearchCriteria and passing it, with positional arguments, to the BaseDaoImpl query
 * helpers. All three public methods share the private builder. It appends one '?' per filter and
 * adds the matching value to the caller's args list in the same order, so the list and the
 * fragment must be built together. The paged search sorts newest year-month first and the unpaged
 * one oldest first. The count switches grouping off before building.
 */
package com.elrinix.app.pspmsaoa.laborage.dao.impl;

import com.elrinix.app.pspmsaoa.laborage.dao.ILaborageInfoDao;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless( name = "laborageInfoDao" )
public class LaborageInfoDaoImpl extends BaseDaoImpl implements ILaborageInfoDao
{

    /**
     * The entity type handed to each base query helper, which decides what is queried.
     */
    protected Class< LaborageInfo > entityClass = LaborageInfo.class;

    @Override
    public List< LaborageInfo > getLaborageInfoByCriteria( LaborageSearchCriteria criteria, 
            int startIndex, int numPerPage ) throws Exception
    {
        List< Object > args = new ArrayList< Object >();
        return getResultList( entityClass, _ForLaborageInfoSearch( criteria, args ), startIndex, numPerPage,
                HqlUtils.createOrderBy( "id.yearMonth", OrderByType.DESC ), args.toArray() );
    }

    /**
     * Null criteria give an empty fragment, so the query runs over all rows. Example: with
     * yearMonth and username set, the result is ' where 1=1  and id.yearMonth = ?  and id.username
     * = ? ', and args receives yearMonth, then username.
     */
    private String _ForLaborageInfoSearch( LaborageSearchCriteria criteria, List< Object > args )
    {
        if ( criteria == null ) {
            return "";
        }
        // The always-true '1=1' lets every later filter begin with ' and ', whether or not an
        // earlier filter was added.
        String whereHql = " where 1=1 ";
        if ( !StringUtils.isEmpty( criteria.getYearMonth() ) ) {
            whereHql += " and id.yearMonth = ? ";
            args.add( criteria.getYearMonth() );
        }
        if ( !StringUtils.isEmpty( criteria.getUsername() ) ) {
            whereHql += " and id.username = ? ";
            args.add( criteria.getUsername() );
        }
        if ( !StringUtils.isEmpty( criteria.getName() ) ) {
            // The user facade resolves the name to a ready id list, which is spliced into an
            // in-clause rather than bound. When no ids come back, the name filter is dropped and
            // results are not narrowed by name.
            String userIds = EjbInvoke.getUserFacade().getUserIds( criteria.getName() );
            if ( !StringUtils.isEmpty( userIds ) ) {
                whereHql += " and o.id.username in (" + userIds + ")";
            }
        }
        // Grouping goes last in the fragment, so the order-by that the caller supplies follows it.
        if ( criteria.isGroupBy() ) {
            whereHql += " group by id.username, id.yearMonth";
        }
        return whereHql;
    }

    @Override
    public int getLaborageInfoCountByCriteria( LaborageSearchCriteria criteria ) throws Exception
    {
        List< Object > args = new ArrayList< Object >();
        // This switches grouping off on the caller's own criteria object before building, so the
        // count is over plain rows. It stays off for any later search with that object. A null
        // criteria fails here, before the builder's null check.
        criteria.setGroupBy( false );
        return getResultCount( entityClass, _ForLaborageInfoSearch( criteria, args ), args.toArray() );
    }

    @Override
    public List< LaborageInfo > getLaborageInfoByCriteria( LaborageSearchCriteria criteria )
            throws Exception
    {
        List< Object > args = new ArrayList< Object >();
        return getResultList( entityClass, _ForLaborageInfoSearch( criteria, args ),
                HqlUtils.createOrderBy( "id.yearMonth", OrderByType.ASC ), args.toArray() );
    }

}
