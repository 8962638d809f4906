/*
 * Exposes application-permission operations as a stateless session bean that callers can reach
 * through both a remote and a local interface. Each method forwards its arguments unchanged to the
 * injected IAppPermissionService and returns that service's result. The bean keeps no state of its
 * own beyond that injected reference, so calls need no particular order.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.AppPermission;
import com.elrinix.platform.facade.local.IAppPermissionLocalFacade;
import com.elrinix.platform.facade.remote.IAppPermissionFacade;
import com.elrinix.platform.service.IAppPermissionService;

import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * <p>
 * Title: AppPermissionFacadeImpl.java
 * </p>
 * <p>
 * Description: 门户-应用权限列表 服务实现类
 * </p>
 */
@Stateless
@Remote(IAppPermissionFacade.class)
@Local(IAppPermissionLocalFacade.class)
public class AppPermissionFacadeImpl implements IAppPermissionFacade, IAppPermissionLocalFacade {

    /**
     * Injected by the container; the forwarding methods below all depend on it.
     */
    @EJB
    private IAppPermissionService appPermissionService;

    @Override
    public AppPermission add(AppPermission obj) throws Exception {
        return appPermissionService.add(obj);
    }

    @Override
    public AppPermission update(AppPermission obj) throws Exception {
        return appPermissionService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        appPermissionService.delete(objkey);
    }

    @Override
    public AppPermission get(Object primaryKey) throws Exception {
        return appPermissionService.get(primaryKey);
    }

    /**
     * The caller receives the service's map as returned, with no copy or filtering applied here.
     */
    @Override
    public Map<String, AppPermission> getAppPermissionMapByAppId(Long appId) {
        return appPermissionService.getAppPermissionMapByAppId(appId);
    }

    /**
     * Only the ids and the application id are forwarded; the service decides which records are
     * updated and which are deleted.
     */
    @Override
    public void updateAndDeleteAppPermission(String[] ids, Long appId) {
        appPermissionService.updateAndDeleteAppPermission(ids, appId);
    }

    @Override
    public void updateAndDeletePermission(String[] ids, String typeId, Integer permissionType) {
        appPermissionService.updateAndDeletePermission(ids, typeId, permissionType);
    }

    /**
     * The service's map is keyed by Long and passed straight through.
     */
    @Override
    public Map<Long, AppPermission> getAppPermissionMapByTypeIdAndPermissiType(Long typeId,
            Integer permissiType) {

        return appPermissionService.getAppPermissionMapByTypeIdAndPermissiType(typeId, permissiType);
    }

    /**
     * Checked exceptions from the service reach the caller, unlike the status-changing methods in
     * the application facade.
     */
    @Override
    public void addReadPermissionForEveryone(Long applicationId) throws Exception {
        appPermissionService.addReadPermissionForEveryone(applicationId);
    }

    /**
     * Forwards the application id unchanged, so the permission work is the service's alone.
     */
    @Override
    public void addPermissionToAdministratorForApp(Long appId) throws Exception {
    	appPermissionService.addPermissionToAdministratorForApp(appId);
    }
    
}
