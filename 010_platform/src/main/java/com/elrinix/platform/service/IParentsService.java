/*
 * Looks up Parents records by username, lists a parent's children as ChildrenInfo values, and
 * pages through all parents.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.vo.ChildrenInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 * 家长信息表
 */
public interface IParentsService extends IBaseService<Parents> {

	Parents getParentsByUsername(String username) throws Exception;
	
	List<ChildrenInfo> getMyChildrenInfo(String username) throws Exception;

	PageModel getParents(PageModel pageModel);
}
