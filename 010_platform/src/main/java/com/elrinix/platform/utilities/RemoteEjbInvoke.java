/*
 * Hands out remote facade proxies, with one cache per facade interface, each keyed by host and
 * port joined as "url:port". Every getter follows the same check-then-fill pattern: it looks up
 * the key, and on a miss asks RemoteEjbUtil.getEjb for the bean named after the implementation
 * class's simple name and exposing the interface's full name, stores the result, then returns what
 * the map holds. All getters are static synchronized, so they share the class monitor and a lookup
 * plus its insert never interleaves with another getter.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.facade.impl.ApplicationFacadeImpl;
import com.elrinix.platform.facade.impl.FileInfoFacadeImpl;
import com.elrinix.platform.facade.impl.Jcxx0102FacadeImpl;
import com.elrinix.platform.facade.impl.OrganizationFacadeImpl;
import com.elrinix.platform.facade.impl.ParentsFacadeImpl;
import com.elrinix.platform.facade.impl.SysRegistryFacadeImpl;
import com.elrinix.platform.facade.impl.UnitHistoryFacadeImpl;
import com.elrinix.platform.facade.impl.UserFacadeImpl;
import com.elrinix.platform.facade.impl.UserOrgRoleRelationFacadeImpl;
import com.elrinix.platform.facade.impl.Zxjx01FacadeImpl;
import com.elrinix.platform.facade.impl.Zxjz0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxs0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxx03FacadeImpl;
import com.elrinix.platform.facade.remote.IApplicationFacade;
import com.elrinix.platform.facade.remote.IFileInfoFacade;
import com.elrinix.platform.facade.remote.IJcxx0102Facade;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.facade.remote.IParentsFacade;
import com.elrinix.platform.facade.remote.ISysRegistryFacade;
import com.elrinix.platform.facade.remote.IUnitHistoryFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.facade.remote.IUserOrgRoleRelationFacade;
import com.elrinix.platform.facade.remote.IZxjx01Facade;
import com.elrinix.platform.facade.remote.IZxjz0101Facade;
import com.elrinix.platform.facade.remote.IZxxs0101Facade;
import com.elrinix.platform.facade.remote.IZxxx03Facade;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 远程EJB调用的简单调用类，按“url:port”缓存各远程Facade
 *
 */

public class RemoteEjbInvoke {

    /**
     * Thirteen caches, one per facade type; LinkedHashMap is not thread safe on its own, so these
     * private maps are read and written only inside the synchronized getters below. No entry is
     * ever removed, so a cached proxy is kept for the life of the class.
     */
    private static Map<String , IApplicationFacade>  applicationFacadeMap = new LinkedHashMap<>();
    private static Map<String , ISysRegistryFacade>  sysRegistryFacadeMap = new LinkedHashMap<>();
    private static Map<String , IUserFacade>  userFacadeMap = new LinkedHashMap<>();
    private static Map<String , IZxjz0101Facade>  zxjz0101FacadeMap = new LinkedHashMap<>();
    private static Map<String , IZxxs0101Facade>  zxxs0101FacadeMap = new LinkedHashMap<>();
    private static Map<String , IParentsFacade>  parentsFacadeMap = new LinkedHashMap<>();
    private static Map<String , IOrganizationFacade>  organizationFacadeMap = new LinkedHashMap<>();
    private static Map<String , IZxxx03Facade>  zxxx03FacadeMap = new LinkedHashMap<>();
    private static Map<String , IZxjx01Facade>  zxjx01FacadeMap = new LinkedHashMap<>();
    private static Map<String , IJcxx0102Facade>  jcxx0102FacadeMap = new LinkedHashMap<>();
    private static Map<String , IFileInfoFacade>  fileInfoFacadeMap = new LinkedHashMap<>();
    private static Map<String , IUnitHistoryFacade>  unitHistoryFacadeMap = new LinkedHashMap<>();
    private static Map<String , IUserOrgRoleRelationFacade>  userOrgRoleRelationFacadeMap = new LinkedHashMap<>();


    public static synchronized IUnitHistoryFacade getUnitHistoryFacade(String url , String port) {
        // When getEjb fails it returns null and null is stored, so this test fails again on the
        // next call and the remote lookup is retried each time until one succeeds.
        if(unitHistoryFacadeMap.get(url+":"+port)==null){
            // The bean name is "UnitHistoryFacadeImpl" from getSimpleName and the view is the
            // fully qualified IUnitHistoryFacade name; the cast throws ClassCastException if the
            // found object does not implement that interface.
            unitHistoryFacadeMap.put(url+":"+port,(IUnitHistoryFacade) RemoteEjbUtil.getEjb(UnitHistoryFacadeImpl.class.getSimpleName() , IUnitHistoryFacade.class.getName() , url , port));
        }
        // The map is read again rather than keeping the fetched value in a local; under the class
        // lock both reads see the same entry.
        return unitHistoryFacadeMap.get(url+":"+port);
    }

    public static synchronized IFileInfoFacade getFileInfoFacade(String url , String port) {
        if(fileInfoFacadeMap.get(url+":"+port)==null){
            fileInfoFacadeMap.put(url+":"+port,(IFileInfoFacade) RemoteEjbUtil.getEjb(FileInfoFacadeImpl.class.getSimpleName() , IFileInfoFacade.class.getName() , url , port));
        }
        return fileInfoFacadeMap.get(url+":"+port);
    }

    public static synchronized IZxjx01Facade getZxjx01Facade(String url , String port) {
        if(zxjx01FacadeMap.get(url+":"+port)==null){
            // Because every getter holds the same class monitor, a slow remote lookup here also
            // makes callers of every other facade wait.
            zxjx01FacadeMap.put(url+":"+port,(IZxjx01Facade) RemoteEjbUtil.getEjb(Zxjx01FacadeImpl.class.getSimpleName() , IZxjx01Facade.class.getName() , url , port));
        }
        return zxjx01FacadeMap.get(url+":"+port);
    }

    public static synchronized IZxxx03Facade getZxxx03Facade(String url , String port) {
        if(zxxx03FacadeMap.get(url+":"+port)==null){
            // Same miss-then-fill steps as the other getters; the key string is rebuilt for each
            // of the three map accesses.
            zxxx03FacadeMap.put(url+":"+port,(IZxxx03Facade) RemoteEjbUtil.getEjb(Zxxx03FacadeImpl.class.getSimpleName() , IZxxx03Facade.class.getName() , url , port));
        }
        return zxxx03FacadeMap.get(url+":"+port);
    }

    public static synchronized IOrganizationFacade getOrganizationFacade(String url , String port) {
        if(organizationFacadeMap.get(url+":"+port)==null){
            organizationFacadeMap.put(url+":"+port,(IOrganizationFacade) RemoteEjbUtil.getEjb(OrganizationFacadeImpl.class.getSimpleName() , IOrganizationFacade.class.getName() , url , port));
        }
        return organizationFacadeMap.get(url+":"+port);
    }

    public static synchronized IParentsFacade getParentsFacade(String url , String port) {
        if(parentsFacadeMap.get(url+":"+port)==null){
            // The cast target and the view name passed to getEjb must name the same interface, or
            // the cached proxy will not match its map's type.
            parentsFacadeMap.put(url+":"+port,(IParentsFacade) RemoteEjbUtil.getEjb(ParentsFacadeImpl.class.getSimpleName() , IParentsFacade.class.getName() , url , port));
        }
        return parentsFacadeMap.get(url+":"+port);
    }

    public static synchronized IZxxs0101Facade getZxxs0101Facade(String url , String port) {
        if(zxxs0101FacadeMap.get(url+":"+port)==null){
            zxxs0101FacadeMap.put(url+":"+port,(IZxxs0101Facade) RemoteEjbUtil.getEjb(Zxxs0101FacadeImpl.class.getSimpleName() , IZxxs0101Facade.class.getName() , url , port));
        }
        return zxxs0101FacadeMap.get(url+":"+port);
    }

    public static synchronized IZxjz0101Facade getZxjz0101Facade(String url , String port){
        if(zxjz0101FacadeMap.get(url+":"+port)==null){
            zxjz0101FacadeMap.put(url+":"+port,(IZxjz0101Facade) RemoteEjbUtil.getEjb(Zxjz0101FacadeImpl.class.getSimpleName() , IZxjz0101Facade.class.getName() , url , port));
        }
        return zxjz0101FacadeMap.get(url+":"+port);
    }

    public static synchronized IUserFacade getUserFacade(String url , String port) {
        if(userFacadeMap.get(url+":"+port)==null){
            // Each distinct url:port pair gets its own proxy, so two servers never share a cached
            // UserFacade, and the same host on another port counts as a different server.
            userFacadeMap.put(url+":"+port,(IUserFacade) RemoteEjbUtil.getEjb(UserFacadeImpl.class.getSimpleName() , IUserFacade.class.getName() , url , port));
        }
        return userFacadeMap.get(url+":"+port);
    }

    public static synchronized IApplicationFacade getApplicationFacade(String url , String port) {
        if(applicationFacadeMap.get(url+":"+port)==null){
            applicationFacadeMap.put(url+":"+port,(IApplicationFacade) RemoteEjbUtil.getEjb(ApplicationFacadeImpl.class.getSimpleName() , IApplicationFacade.class.getName()  , url , port));
        }
        return applicationFacadeMap.get(url+":"+port);
    }

    public static synchronized ISysRegistryFacade getSysRegistryFacade(String url , String port) {
        if(sysRegistryFacadeMap.get(url+":"+port)==null){
            // A null entry is not distinguished from a missing one, so a failed lookup leaves
            // nothing cached for this key.
            sysRegistryFacadeMap.put(url+":"+port,(ISysRegistryFacade) RemoteEjbUtil.getEjb(SysRegistryFacadeImpl.class.getSimpleName() , ISysRegistryFacade.class.getName() , url , port));
        }
        return sysRegistryFacadeMap.get(url+":"+port);
    }

    public static synchronized IJcxx0102Facade getJcxx0102Facade(String url , String port) {
        if(jcxx0102FacadeMap.get(url+":"+port)==null){
            jcxx0102FacadeMap.put(url+":"+port,(IJcxx0102Facade) RemoteEjbUtil.getEjb(Jcxx0102FacadeImpl.class.getSimpleName() , IJcxx0102Facade.class.getName() , url , port));
        }
        return jcxx0102FacadeMap.get(url+":"+port);
    }

    public static synchronized IUserOrgRoleRelationFacade getUserOrgRoleRelationFacade(String url , String port){
        // Unlike the other getters, the key is built once here and reused for all three map
        // accesses; the behaviour is otherwise the same.
        final String key = url+":"+port;
        if(userOrgRoleRelationFacadeMap.get(key)==null){
            userOrgRoleRelationFacadeMap.put(key,(IUserOrgRoleRelationFacade)RemoteEjbUtil.getEjb(UserOrgRoleRelationFacadeImpl.class.getSimpleName(),IUserOrgRoleRelationFacade.class.getName() , url , port));
        }
        return userOrgRoleRelationFacadeMap.get(key);
    }
}
