/*
 * Adds a paged listing of Zxjz0101 entities to the generic CRUD contract.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.vo.PageModel;

public interface IZxjz0101Facade extends IBaseFacade<Zxjz0101> {

	PageModel getZxjz0101s(PageModel pageModel);
}
