/*
 * Declares LoginRecord operations: logout recording, paged listing, bulk deletion and paged
 * search.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.LoginRecord;
import com.elrinix.platform.vo.PageModel;

public interface ILoginRecordFacade extends IBaseFacade<LoginRecord>{
	public abstract void logoutRecord();
	public abstract PageModel getLoginRecordPageModel(PageModel pageModel) throws Exception;
	public abstract void deleteAll() throws Exception;
	/**
	 * The date range is passed as two strings, not as date types.
	 */
	PageModel searchLoginRecordPageModel(String userName, String startDate, String endDate, PageModel pageModel) throws Exception;
}
