package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Application;

import java.util.List;

/**
 * Queries on applications. Deployed means reset is the normal status. Normal and active also
 * exclude apps whose active flag is off.
 */
public interface IApplicationDao extends IBaseDao {
    /**
     * 获取所有没有被删除并且被启用应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getAllNormalApps() throws Exception;

    /**
     * 获取所有有效的应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getAllActiveApps() throws Exception;

    /**
     * 获取所有部署状态正常的应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getAllDeployedApps() throws Exception;

    /**
     * 获取所有部署状态正常且不是所有人可用的应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getUsePermissionAllDeployedApps() throws Exception;

    /**
     * 获取所有部署状态正常的应用名称中包含关键字的的应用
     * @param key 关键字
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getAllDeployedAppsByKey(String key) throws Exception;
    /**
     * 模块获取所有部署状态正常的应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getAllDeployedAppsByModuleType(Integer moduleType) throws Exception;

    /**
     * 获取所有没有被删除(逻辑删除)的应用的ID
     * @return  应用ID集合
     * @throws Exception 异常
     */
    List<Long> getAllNormalAppIds() throws Exception;

    /**
     * 获取任意有效用户都能第一次使用的无角色权限应用
     * @return 应用列表
     * @throws Exception 异常
     */
    List<Application> getCommonApps() throws Exception;

    /**
     * 修改应用部署状态
     * @param status 部署状态
     * @throws Exception 异常
     */
    void changeApplicationStatus(Integer status) throws Exception;
    /**
     * 修改应用部署状态
     * @param status 部署状态
     * @throws Exception 异常
     */
    void changeApplicationStatus(Long id,Integer status) throws Exception;


    /**
     * Sets showTopBar for the one application with the given ID.
     */
    void changeApplicationShowTopBar(Long id,Integer isShow) throws Exception;
}
