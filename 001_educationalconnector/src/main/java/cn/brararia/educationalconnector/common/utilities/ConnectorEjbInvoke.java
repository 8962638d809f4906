/*
 * Hands out remote EJB facade proxies, creating each one at most once per server and reusing it
 * afterwards. Each getter joins url and port into a key; url "a" and port "1" give "a:1". It
 * checks the map for that facade type, and only on a miss does it call RemoteEjbUtil.getEjb with a
 * bean name, the interface's class name, url and port, then stores the result. All getters are
 * static synchronized and share one lock on the class, so only one lookup runs at a time across
 * every facade type.
 */
package cn.brararia.educationalconnector.common.utilities;

import cn.brararia.educationalconnector.base.facade.remote.IClassPreparationFacade;
import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberFacade;
import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberHistoryFacade;
import cn.brararia.educationalconnector.base.facade.remote.IOrganizationFacade;
import cn.brararia.educationalconnector.base.facade.remote.IRoleMemberRelationFacade;
import cn.brararia.educationalconnector.base.facade.remote.ISchoolFacade;
import cn.brararia.educationalconnector.base.facade.remote.IStuParentRelationFacade;
import cn.brararia.educationalconnector.base.facade.remote.IUserFacade;
import cn.brararia.educationalconnector.base.facade.remote.IUserRoleRelationFacade;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class Name: ConnectorEjbInvoke
 *
 * 该类用于EJB的远程调用，按 url:port 缓存各facade
 */
public class ConnectorEjbInvoke {

    /**
     * There is one cache per facade type, keyed by "url:port". Nothing here ever removes an entry,
     * so a stored proxy stays cached for the life of the class.
     */
    private static Map<String, ISchoolFacade> schoolFacadeMap = 
            new LinkedHashMap<String, ISchoolFacade>();
    private static Map<String, IOrganizationFacade> organizationFacadeMap = 
            new LinkedHashMap<String, IOrganizationFacade>();
    private static Map<String, IOrgMemberFacade> orgMemberFacadeMap = 
            new LinkedHashMap<String, IOrgMemberFacade>();
    private static Map<String, IOrgMemberHistoryFacade> orgMemberHistoryFacadeMap = 
            new LinkedHashMap<String, IOrgMemberHistoryFacade>();
    private static Map<String, IRoleMemberRelationFacade> roleMemberRelationFacadeMap = 
            new LinkedHashMap<String, IRoleMemberRelationFacade>();
    private static Map<String, IStuParentRelationFacade> stuParentRelationFacadeMap = 
            new LinkedHashMap<String, IStuParentRelationFacade>();
    private static Map<String, IUserFacade> userFacadeMap = 
            new LinkedHashMap<String, IUserFacade>();
    private static Map<String, IUserRoleRelationFacade> userRoleRelationFacadeMap = 
            new LinkedHashMap<String, IUserRoleRelationFacade>();
    private static Map<String, IClassPreparationFacade> classPreparationFacadeMap = 
            new LinkedHashMap<String, IClassPreparationFacade>();
    
    /**
     * The key is built by string concatenation, so a null url or port becomes the text "null"
     * inside the key instead of raising an error. The getEjb result is cast to the interface, so
     * an object of another type fails with ClassCastException before anything is stored.
     */
    public static synchronized IClassPreparationFacade getClassPreparationFacade(String url,String port) {
        // Presence is tested through get, so a null stored by an earlier failed lookup counts as
        // absent and the lookup is retried on the next call.
        if (classPreparationFacadeMap.get(url + ":" + port) == null) {
            classPreparationFacadeMap.put(url + ":" + port, (IClassPreparationFacade) RemoteEjbUtil
                    .getEjb("ClassPreparationFacadeImpl", IClassPreparationFacade.class.getName(),
                            url,port));
        }
        // The value is read back from the map instead of kept in a local variable, so the return
        // value is exactly what the cache now holds.
        return classPreparationFacadeMap.get(url + ":" + port);
    }
    public static synchronized IUserRoleRelationFacade getUserRoleRelationFacade(String url,String port) {
        if (userRoleRelationFacadeMap.get(url + ":" + port) == null) {
            userRoleRelationFacadeMap.put(url + ":" + port, (IUserRoleRelationFacade) RemoteEjbUtil
                    .getEjb("UserRoleRelationFacadeImpl", IUserRoleRelationFacade.class.getName(),
                            url,port));
        }
        return userRoleRelationFacadeMap.get(url + ":" + port);
    }    
    /**
     * This follows the same pattern: the literal "UserFacadeImpl" changes per facade, while the
     * interface name comes from the class literal, so it follows a rename of the interface.
     */
    public static synchronized IUserFacade getUserFacade(String url,String port) {
        if (userFacadeMap.get(url + ":" + port) == null) {
            userFacadeMap.put(url + ":" + port, (IUserFacade) RemoteEjbUtil
                    .getEjb("UserFacadeImpl", IUserFacade.class.getName(),url,port));
        }
        return userFacadeMap.get(url + ":" + port);
    }
    public static synchronized IStuParentRelationFacade getStuParentRelationFacade(String url,String port) {
        if (stuParentRelationFacadeMap.get(url + ":" + port) == null) {
            stuParentRelationFacadeMap.put(url + ":" + port, (IStuParentRelationFacade) RemoteEjbUtil
                    .getEjb("StuParentRelationFacadeImpl", IStuParentRelationFacade.class.getName(),
                            url,port));
        }
        return stuParentRelationFacadeMap.get(url + ":" + port);
    }
    public static synchronized IRoleMemberRelationFacade getRoleMemberRelationFacade(String url,String port) {
        if (roleMemberRelationFacadeMap.get(url + ":" + port) == null) {
            roleMemberRelationFacadeMap.put(url + ":" + port, (IRoleMemberRelationFacade) RemoteEjbUtil
                    .getEjb("RoleMemberRelationFacadeImpl", IRoleMemberRelationFacade.class.getName(),
                            url,port));
        }
        return roleMemberRelationFacadeMap.get(url + ":" + port);
    }



    /**
     * 获取组织成员历史facade
     *
     * @return IOrgMemberHistoryFacade
     */
    public static synchronized IOrgMemberHistoryFacade getOrgMemberHistoryFacade(String url,String port) {
        // url and port are used only as the cache key and as getEjb arguments, so one server
        // reached under two different spellings gets two separate cached proxies.
        if (orgMemberHistoryFacadeMap.get(url + ":" + port) == null) {
            orgMemberHistoryFacadeMap.put(url + ":" + port, (IOrgMemberHistoryFacade) RemoteEjbUtil
                    .getEjb("OrgMemberHistoryFacadeImpl", IOrgMemberHistoryFacade.class.getName(),
                            url,port));
        }
        return orgMemberHistoryFacadeMap.get(url + ":" + port);
    }

    /**
     * 获取组织成员facade
     *
     * @return IOrgMemberFacade
     */
    public static synchronized IOrgMemberFacade getOrgMemberFacade(String url,String port) {
        if (orgMemberFacadeMap.get(url + ":" + port) == null) {
            orgMemberFacadeMap
                    .put(url + ":" + port, (IOrgMemberFacade) RemoteEjbUtil.getEjb("OrgMemberFacadeImpl",
                            IOrgMemberFacade.class.getName(), url, port));
        }
        return orgMemberFacadeMap.get(url + ":" + port);
    }

    /**
     * 获取组织facade
     *
     * @return IOrganizationFacade
     */
    public static synchronized IOrganizationFacade getOrganizationFacade(String url,String port) {
        if (organizationFacadeMap.get(url + ":" + port) == null) {
            organizationFacadeMap.put(
                    url + ":" + port, (IOrganizationFacade) RemoteEjbUtil.getEjb("OrganizationFacadeImpl",
                            IOrganizationFacade.class.getName(), url, port));
        }
        return organizationFacadeMap.get(url + ":" + port);
    }

    /**
     * 获取学校facade
     *
     * @return ISchoolFacade
     */
    public static synchronized ISchoolFacade getSchoolFacade(String url,String port) {
        // Like every getter here, this holds the class lock for the whole remote lookup, so a slow
        // server delays callers asking for any other facade.
        if (schoolFacadeMap.get(url + ":" + port) == null) {
            schoolFacadeMap.put(url + ":" + port, (ISchoolFacade) RemoteEjbUtil.getEjb("SchoolFacadeImpl",
                    ISchoolFacade.class.getName(), url, port));
        }
        return schoolFacadeMap.get(url + ":" + port);
    }
}
