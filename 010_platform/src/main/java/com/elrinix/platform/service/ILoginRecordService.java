/*
 * Stores LoginRecord entries and supports a paged search by username and date range, clearing all
 * records, and recording a logout.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.LoginRecord;
import com.elrinix.platform.vo.PageModel;

public interface ILoginRecordService extends IBaseService<LoginRecord>{

	void deleteAll();
	
	PageModel searchLoginRecordPageModel(String searchUsername
			,String startDate,String endDate,PageModel pageModel) throws Exception;
	
	void logoutRecord();
}
