/*
 * Declares Parents operations: lookup for the logged-in user, children info by parent user name or
 * for the current user, and paged listing.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.vo.ChildrenInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

public interface IParentsFacade extends IBaseFacade<Parents>{
	
    //根据当前登录用户获取家长信息
	public abstract Parents getCurrentParents();
	//根据当前登录用户获取家长信息
    public abstract Parents getCurrentParentsLazyRoles();
    public List<ChildrenInfo> getChildrenInfo(String parentsUserName);
    /**
     * Current-user form of getChildrenInfo, taking no user name.
     */
    public List<ChildrenInfo> getMyChildrenInfo(); 
    public PageModel getParents(PageModel pageModel);
}
