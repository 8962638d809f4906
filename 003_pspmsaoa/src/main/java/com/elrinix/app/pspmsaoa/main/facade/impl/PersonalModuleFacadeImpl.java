/*
 * Offers personal home-page module operations to remote and local clients. Most methods forward
 * directly to the module service. getPersonalModule alone adds logic: it loads the current user's
 * modules through this facade's own lookup and indexes them by a composite key.
 */
package com.elrinix.app.pspmsaoa.main.facade.impl;

import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.app.pspmsaoa.main.facade.local.IPersonalModuleLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.remote.IPersonalModuleFacade;
import com.elrinix.app.pspmsaoa.main.service.IPersonalModuleService;
import com.elrinix.app.pspmsaoa.main.vo.PersonalModuleView;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPersonalModuleFacade.class)
@Local(IPersonalModuleLocalFacade.class)
public class PersonalModuleFacadeImpl implements IPersonalModuleFacade, IPersonalModuleLocalFacade {
	@EJB
	private IPersonalModuleService personalModuleService;

	@Override
	public PersonalModule add(PersonalModule obj) throws Exception {
		return  personalModuleService.add(obj);
	}

	@Override
	public PersonalModule update(PersonalModule obj) throws Exception {
		return  personalModuleService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		personalModuleService.delete(objkey);
	}

	@Override
	public PersonalModule get(Object primaryKey) throws Exception {
		return  personalModuleService.get(primaryKey);
	}

	/**
	 * 通过用户id获取用户自定义模板
	 *
	 */
	@Override
	public List<PersonalModule> getPersonalModuleByUserId(String userId) {
		return personalModuleService.getPersonalModuleByUserId(userId);
	}

	/**
	 * 获取待处理列表
	 *
	 */
	@Override
	public List<ToDoListView> getMyToDoListView(){
		return personalModuleService.getMyToDoListView();
	}

	/**
	 * 获取用户自定义模块
	 *
	 */
	@Override
	public List<PersonalModuleView> getMyIndexModule(){
		return personalModuleService.getMyIndexModule();
	}

	/**
	 * 获取默认模板
	 *
	 */
	@Override
	public List<PersonalModuleView> getDefaultModules(){
		return personalModuleService.getDefaultModules();
	}

	/**
	 * 获取当前操作员的自定义首页, 以 "appId-moduleId" 为键
	 *
	 */
	@Override
	public Map<String, PersonalModule> getPersonalModule() {
		// The current platform username serves as the user id, so the result depends on who is
		// calling.
		List<PersonalModule> myModules = getPersonalModuleByUserId(PlatformUtil.getCurrentUsername());
		if(myModules!=null){
			Map<String, PersonalModule> moduleMap = new HashMap<String, PersonalModule>();
			for(PersonalModule personalModule:myModules){
				// The key joins appId and moduleId with a hyphen, so app 3 with module 12 gives
				// "3-12". If two modules share both ids, the later one in the list replaces the
				// earlier one.
				moduleMap.put(personalModule.getAppId()+"-"+personalModule.getModuleId(), personalModule);
			}
			return moduleMap;
		}
		// A null list from the service yields Collections.emptyMap(), which is immutable, so
		// callers cannot add to it.
		return Collections.emptyMap();
	}

	@Override
	public void saveMyPersonalModul(List<PersonalModule> modules) throws Exception {
		// Passes the whole list to the service in a single call.
		personalModuleService.saveMyPersonalModul(modules);
	}

}
