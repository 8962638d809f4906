/*
 * Pages through Zxjz0101 records, either all of them or filtered by StaffSearchCriteria, and
 * counts the records that match the same criteria type.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.StaffSearchCriteria;

public interface IZxjz0101Service extends IBaseService<Zxjz0101> {

	PageModel getZxjz0101s(PageModel pageModel);
	PageModel getZxjz0101sByCriteria(PageModel pageModel,StaffSearchCriteria searchCriteria);
	
	public int getZxjz0101Count(StaffSearchCriteria searchCriteria);

}
