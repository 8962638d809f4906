package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.AppModuleType;
import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.entity.Application;

import java.util.List;

/**
 * Application远程Facade接口
 */
public interface IApplicationFacade extends IBaseFacade<Application> {
    /**
     * 获取一个应用的名称
     * @param appId 应用Id
     * @return app 名称
     */
    String getAppNameById(Long appId);

    /**
     * 获取所有应用
     * @return List<Application> 集合
     */
    List<Application> getAllApps(String header);
    /**
     * Overload of getAllApps(String) for callers that have no header value to pass.
     */
    List<Application> getAllApps();
    /**
     * 获取所有非外链应用
     * @return List<Application> 集合
     */
    List<Application> getAllNormalApps();
    /**
     * 获取所有正常状态非外链应用
     */
    public List<Application> getAllActiveApps();
    /**
     * 获得所有部署状态的应用
     * @return app list
     */
    List<Application> getAllDeployedApps();

    /**
     * 获得所有常用应用
     */
    List<Application> getCommonApps();

    /**
     * 判断本人或者拥有指定角色的用户是否有当前应用的写权限，一般用于业务操作时判断
     * @param username 用户名
     * @param roleid   角色Id，
     * @return true/false
     */
    boolean hasAppWriteAction(String username, Long roleid);
    /**
     * Same check as hasAppWriteAction, but takes only the role id and no username.
     */
    boolean hasAppWriteActionForMe(Long roleid);

    /**
     * 判断本人或者拥有指定角色的用户是否有读的权限，一般用于业务操作时判断
     * @param username 用户名
     * @param roleid   角色Id
     * @return true/false
     */
    boolean hasAppReadAction(String username,Long roleid);
    /**
     * Same check as hasAppReadAction, but takes only the role id and no username.
     */
    boolean hasAppReadActionForMe(Long roleid);

    /**
     * 根据应用标识获取应用
     * @param key 应用标识
     * @return app
     */
    List<Application> getAllDeployedAppsByKey(String key) throws Exception;


    /**
     * Takes no key, unlike getAllDeployedAppsByKey, and declares no checked exception.
     */
    List<Application> getUsePermissionAllDeployedApps();

    /**
     * 改变App运行状态
     * @param appId App Id
     * @param status Status
     */
    void changeApplicationStatus(Long appId,AppResetStatus status);

    /**
     * 判定App状态
     * @param appId App Id
     * @return 是否是初始状态
     */
    boolean isStartOver(Long appId);

    /**
     * 根据应用类型获取应用列表
     * @return app list
     * @param appModuleType 应用类型
     */
    List<Application> getAllDeployedAppsByModuleType(AppModuleType appModuleType);

    /**
     * showTopBar is a boxed Integer, so null can be passed, and this signature sets no allowed
     * range.
     */
    void changeApplicationShowTopBar(Long id, Integer showTopBar);
}
