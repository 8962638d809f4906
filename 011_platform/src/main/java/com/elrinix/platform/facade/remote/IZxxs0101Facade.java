/*
 * Adds a paged listing of Zxxs0101 entities to the generic CRUD contract.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.vo.PageModel;

public interface IZxxs0101Facade extends IBaseFacade<Zxxs0101> {

	PageModel getZxxs0101s(PageModel pageModel);
}
