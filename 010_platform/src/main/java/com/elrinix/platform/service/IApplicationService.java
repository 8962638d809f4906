/*
 * Declares application queries and status changes on top of the generic add, update, delete and
 * get methods of IBaseService for Application records. The list methods differ only in which
 * subset of applications they return. The two changeApplicationStatus overloads take an
 * AppResetStatus, one with an applicationId and one without.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.entity.Application;

import java.util.List;

public interface IApplicationService extends IBaseService<Application>{
	
	/**
	 * Takes a key argument that the no-argument getAllApps overload lacks; how the key is matched
	 * is up to the implementation.
	 */
	public List<Application> getAllApps(String key);
	//获取所有应用
	List<Application> getAllApps();
	//获取所有启用的应用(nomal,append,terminal)
	List<Application> getAllActiveApps();
	//获取所有已启用的应用排除只配制权限(normal,append,terminal)
	List<Application> getAllDeployedApps();
	//获取所有已启用的应用(拥有使用权限)(normal,append,terminal)
	List<Application> getUsePermissionAllDeployedApps();
	//获取所有已启用的正常应用(status==0)
	List<Application> getAllNormalApps();
	//获取所有已启用的正常应用Id(status==0)
	List<Long> getAllNormalAppIds();
	//获取所有适合常用应用的应用
	List<Application> getCommonApps();
	void changeApplicationStatus(AppResetStatus status) throws Exception;
	void changeApplicationStatus(Long applicationId,AppResetStatus status) throws Exception;
	//按关键字获取所有启用的应用
	public List<Application> getAllDeployedAppsByKey(String key) throws Exception;
	 /**
	  * 通过应用组件类型获取启用的应用
	  */
	public List<Application> getAllDeployedAppsByModuleType(Integer appModuleType);
	/**
	 * 检测是否重新初始化应用
	 * @param applicationId
	 * @return
	 */
	boolean isStartOver(Long applicationId);
	
	/**
	 * showTopBar is a boxed Integer flag set for one applicationId.
	 */
	public void changeApplicationShowTopBar(Long applicationId,Integer showTopBar);
}
