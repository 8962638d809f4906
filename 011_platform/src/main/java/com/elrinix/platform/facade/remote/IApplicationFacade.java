/*
 * Declares Application queries and checks beyond generic CRUD. Several list getters differ only in
 * their filter. Read and write checks apply either to a named action or to the current user, and
 * status changes go through the AppResetStatus enum. Of its own methods, only
 * getAllDeployedAppsByKey declares a checked exception.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.entity.Application;

import java.util.List;

/**
 * Every check and status method takes the application as a Long id.
 */
public interface IApplicationFacade extends IBaseFacade<Application> {
	//获取所有应用
	public List<Application> getAllApps(String sortArg);
	//获取所有应用
	public List<Application> getAllApps();
    //获得所有普通应用
    public List<Application> getAllNormalApps();
    //获取所有开启的应用
    public List<Application> getAllActiveApps();
    //获取所有部署了的应用
    public List<Application> getAllDeployedApps();
    //获得常用应用
    public List<Application> getCommonApps();
    //判断用户是否对应用是否有相应写权限
    public boolean hasAppWriteAction(String action,Long appId);
	//判断当前用户是否有当前应用的写操作
    public boolean hasAppWriteActionForMe(Long appId);
	//判断用户是否对应用是否有相应读权限
    public boolean hasAppReadAction(String action,Long appId);
    //判断用户是否有这个应用的读权限
    public boolean hasAppReadActionForMe(Long appId);
    //根据key获得所有部署了的应用
    public List<Application> getAllDeployedAppsByKey(String key) throws Exception;
	//获取所有有权限的应用
	public List<Application> getUsePermissionAllDeployedApps();
    //修改应用的状态
	public void changeApplicationStatus(Long appId, AppResetStatus status);
	//判断是否是预重置
	public boolean isStartOver(Long appId);
}
