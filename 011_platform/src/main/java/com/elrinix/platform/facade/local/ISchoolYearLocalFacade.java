package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ISchoolYearFacade;

/**
 * 学年维护接口
 */
public interface ISchoolYearLocalFacade extends ISchoolYearFacade {
	
}
