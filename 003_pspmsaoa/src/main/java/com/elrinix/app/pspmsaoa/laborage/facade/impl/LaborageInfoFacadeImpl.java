/*
 * Exposes laborage info operations as a stateless session bean under both a remote and a local
 * interface. Each method passes its arguments straight to the injected ILaborageInfoService and
 * returns its result unchanged. The facade keeps no state of its own, and paging, batch updates
 * and value maps are all the service's work. Only add, update, delete, get and deleteByYearMonth
 * declare a checked Exception.
 */
package com.elrinix.app.pspmsaoa.laborage.facade.impl;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.facade.local.ILaborageInfoLocalFacade;
import com.elrinix.app.pspmsaoa.laborage.facade.remote.ILaborageInfoFacade;
import com.elrinix.app.pspmsaoa.laborage.service.ILaborageInfoService;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote( ILaborageInfoFacade.class )
@Local( ILaborageInfoLocalFacade.class )
public class LaborageInfoFacadeImpl implements ILaborageInfoFacade, ILaborageInfoLocalFacade
{

    /**
     * The container injects this; every method depends on it being set.
     */
    @EJB
    private ILaborageInfoService laborageInfoService;

    @Override
    public LaborageInfo add( LaborageInfo obj ) throws Exception
    {
        return laborageInfoService.add( obj );
    }

    @Override
    public LaborageInfo update( LaborageInfo obj ) throws Exception
    {
        return laborageInfoService.update( obj );
    }

    @Override
    public void delete( Object objkey ) throws Exception
    {
        laborageInfoService.delete( objkey );
    }

    @Override
    public LaborageInfo get( Object primaryKey ) throws Exception
    {
        return laborageInfoService.get( primaryKey );
    }

    /**
     * The PageModel passed in goes to the service as it is, and whatever the service returns is
     * the result.
     */
    @Override
    public PageModel getLaborageInfoByCriteria( PageModel pageModel, LaborageSearchCriteria criteria )
    {
        return laborageInfoService.getLaborageInfoByCriteria( pageModel, criteria );
    }

    @Override
    public String batchUpdateCatchErrors( List< LaborageInfo > laborages )
    {
        return laborageInfoService.batchUpdateCatchErrors( laborages );
    }

    @Override
    public Map< String, String > getValueMapByCriteria( LaborageSearchCriteria criteria )
    {
        return laborageInfoService.getValueMapByCriteria( criteria );
    }

    @Override
    public int deleteByYearMonth( String month ) throws Exception
    {
        return laborageInfoService.deleteByYearMonth( month );
    }

}
