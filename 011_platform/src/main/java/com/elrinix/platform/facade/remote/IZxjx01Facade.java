/*
 * Declares Zxjx01 save-or-update tied to an organization id, and getZxjx01s overloads that filter,
 * page or return all.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

public interface IZxjx01Facade extends IBaseFacade<Zxjx01>{
	 abstract Zxjx01 saveOrUpdateZxjx01(Zxjx01 zxjx01,Long orgId);
	 abstract List<Zxjx01> getZxjx01s(String xkskid, String xkskname, Long id);
	 abstract PageModel getZxjx01s(PageModel pageModel);
	 abstract List<Zxjx01> getZxjx01s();
}
