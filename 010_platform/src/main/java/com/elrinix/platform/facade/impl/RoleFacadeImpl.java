/*
 * Exposes role operations to local and remote EJB clients by forwarding every call to the injected
 * IRoleService, so paging, keyword filtering and grouping by RoleType all happen in the service.
 * The bean keeps no state of its own beyond that container-injected reference, so any pooled
 * instance can serve any request. The one method with its own logic fetches a role through get and
 * passes it, with a property name, to EjbUtil.initialize before handing it back.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.facade.local.IRoleLocalFacade;
import com.elrinix.platform.facade.remote.IRoleFacade;
import com.elrinix.platform.service.IRoleService;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IRoleFacade.class })
@Local({ IRoleLocalFacade.class })
public class RoleFacadeImpl  implements IRoleFacade,IRoleLocalFacade{

	// Injected by the container before any business method runs; no method here checks it for
	// null.
	@EJB
	private IRoleService roleService;

	@Override
	public Role add(Role obj) throws Exception {
		return roleService.add(obj);
	}

	@Override
	public Role update(Role obj) throws Exception {
		return roleService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		roleService.delete(objkey);
	}

	@Override
	public Role get(Object primaryKey) throws Exception {
		return roleService.get(primaryKey);
	}

	@Override
	public PageModel getRolePageModel(PageModel pageModel) {
		return roleService.getRolePageModel(pageModel);
	}

	@Override
	public void saveOrUpdateRole(Role role) throws Exception {
		roleService.saveOrUpdateRole(role);
	}

	@Override
	public Map<RoleType, List<Role>> getRoleMapByType() {
		return roleService.getRoleMapByType();
	}

	@Override
	public List<Role> getRolesByType(RoleType roleType,String keyword) {
		return roleService.getRolesByType(roleType,keyword);
	}

	@Override
	public Map<RoleType, List<Role>> getRoleMapByType(String keyword) {
		return roleService.getRoleMapByType(keyword);
	}

	@Override
	public List<Role> getRoles() {
		return roleService.getRoles();
	}

	// If get or EjbUtil.initialize fails, the failure is rethrown to the caller wrapped in an
	// EJBException.
	@Override
	public Role getRoleLazyJctb0201(Long roleId) {
		Role role=null;
		try {
		 // Goes through this bean's own get rather than the service directly; both paths reach
		 // roleService.get with the same id.
		 role=  get(roleId);
		    EjbUtil.initialize(role,"jctb0201s");
		} catch (Exception e) {
			throw new EJBException(e);
		}
		return role;
	}
}
