package com.elrinix.app.pspmsaoa.schedule.facade.local;

import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleCategoryTypeFacade;

/**
 * 类描述：人员日程类别 门面接口
 */
public interface IScheduleCategoryTypeLocalFacade extends IScheduleCategoryTypeFacade{
	
}
