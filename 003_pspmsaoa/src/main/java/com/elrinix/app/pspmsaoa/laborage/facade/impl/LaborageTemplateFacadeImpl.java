/*
 * Exposes laborage template operations as a stateless session bean under a remote and a local
 * interface, delegating to the injected ILaborageTemplateService. Most methods pass through
 * unchanged. The two sort-moving methods fix the direction by passing ChangeSortType.UP or DOWN to
 * the one changeSort method. getColumnNameIdMap is built here on top of getColumns, and no state
 * is kept between calls.
 */
package com.elrinix.app.pspmsaoa.laborage.facade.impl;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.laborage.facade.local.ILaborageTemplateLocalFacade;
import com.elrinix.app.pspmsaoa.laborage.facade.remote.ILaborageTemplateFacade;
import com.elrinix.app.pspmsaoa.laborage.service.ILaborageTemplateService;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote( ILaborageTemplateFacade.class )
@Local( ILaborageTemplateLocalFacade.class )
public class LaborageTemplateFacadeImpl implements ILaborageTemplateFacade , ILaborageTemplateLocalFacade
{
    /**
     * The container injects this; every method relies on it being set.
     */
    @EJB
    private ILaborageTemplateService laborageTemplateService;

    @Override
    public LaborageTemplate add( LaborageTemplate obj ) throws Exception
    {
        return laborageTemplateService.add( obj );
    }

    @Override
    public LaborageTemplate update( LaborageTemplate obj ) throws Exception
    {
        return laborageTemplateService.update( obj );
    }

    @Override
    public void delete( Object objkey ) throws Exception
    {
        laborageTemplateService.delete( objkey );
    }

    @Override
    public LaborageTemplate get( Object primaryKey ) throws Exception
    {
        return laborageTemplateService.get( primaryKey );
    }

    @Override
    public Map< Long, String > getLaborageTemplatesMap()
    {
        return laborageTemplateService.getLaborageTemplatesMap();
    }

    @Override
    public List< LaborageTemplate > getTemplatesByPid( Long pid )
    {
        return laborageTemplateService.getTemplatesByPid( pid );
    }

    @Override
    public int getTemplateCountByPid( Long pid )
    {
        return laborageTemplateService.getTemplateCountByPid( pid );
    }

    /**
     * Moving up and moving down share the service's changeSort; only the ChangeSortType constant
     * differs.
     */
    @Override
    public void changeSortToUp( Long tempId ) throws Exception
    {
        laborageTemplateService.changeSort( tempId, ChangeSortType.UP );
    }

    @Override
    public void changeSortToDown( Long tempId ) throws Exception
    {
        laborageTemplateService.changeSort( tempId, ChangeSortType.DOWN );
    }

    @Override
    public List< LaborageTemplate > getColumns()
    {
        return laborageTemplateService.getColumns();
    }

    /**
     * Keys each column by its name. If two names repeat, the one later in the list from getColumns
     * replaces the earlier. The list must be non-null; an empty list gives an empty map.
     */
    @Override
    public Map< String, LaborageTemplate > getColumnNameIdMap()
    {
        // This calls the facade's own getColumns as a plain Java call, not through the container.
        List< LaborageTemplate > columns = getColumns();
        Map< String, LaborageTemplate > map = new HashMap< String, LaborageTemplate >();
        for ( LaborageTemplate laborageTemplate : columns ) {
            map.put( laborageTemplate.getName() , laborageTemplate );
        }
        return map;
    }

}
