package com.elrinix.platform.facade.local;

import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.facade.remote.ICommonFacade;

/**
 * 管理后台共通处理服务接口
 */
public interface ICommonLocalFacade  extends ICommonFacade{
	
	/**
	 * 获得系统当前的初始化步骤
	 * @return
	 */
	String getInitStep();
	
	/**
	 * 初始化默认的管理员信息
	 * @param defaultAdministrator 默认管理员信息
	 */
	void createDefaultAdministrator(Jctb0201 defaultAdministrator); 
}
