package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IOrganizationFacade;

import java.util.Map;

/** 
 * 机构
 */
public interface IOrganizationLocalFacade  extends IOrganizationFacade{
	
	/**
	 * 获取当前用户所在单位、所在根单位和所在部门的信息
	 * @return
	 */
	Map<String, String> getMyOrganizationsInfo();
}
