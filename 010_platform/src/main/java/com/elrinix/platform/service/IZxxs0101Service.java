/*
 * Service for Zxxs0101 records that adds a paged listing returning a PageModel.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.vo.PageModel;

/**
 * 中学生信息
 */
public interface IZxxs0101Service extends IBaseService<Zxxs0101> {

	PageModel getZxxs0101s(PageModel pageModel);
}
