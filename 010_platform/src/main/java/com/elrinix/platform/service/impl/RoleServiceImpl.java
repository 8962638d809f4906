/*
 * A stateless service for roles: lookups, typed listings, paging and saving. Reads go through the
 * common DAO, and full lists and pages are ordered by roleType and then id. saveOrUpdateRole sets
 * the BUILT_OUT status on every saved role. For a new role it picks the id under a class-wide
 * lock, from the DAO's max id and the last id handed out in this JVM.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.RoleStatus;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IRoleDao;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.service.IRoleService;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "roleService")
public class RoleServiceImpl extends BaseServiceImpl<Role> implements
		IRoleService {

	@EJB
	private ICommonDao commonDao;

	@EJB
	private IRoleDao roleDao;

	protected Class<Role> entityClass = Role.class;

	private static Logger logger = LogManager.getLogger(RoleServiceImpl.class);

	// Guards new-id assignment; remembers the last id handed out in this JVM, since the
	// transaction that saves it may not have committed when the next save reads the max id.
	private static final Object ID_LOCK = new Object();

	/**
	 * Static, so it is shared by all bean instances, and it is read and written only inside
	 * ID_LOCK. It starts at 0, so the first save after startup depends only on the DAO's max id.
	 */
	private static long lastAssignedId = 0l;

	@Override
	public Role getAdministrator() throws Exception {
		// Looks up the role keyed by RoleConstants.ADMINISTRATOR; DAO exceptions propagate.
		return get(RoleConstants.ADMINISTRATOR);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public Role get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public PageModel getRolePageModel(PageModel pageModel) {
		// Sort keys are applied in insertion order: roleType first, then id, both ascending.
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("roleType", OrderByType.ASC.getType());
		orderBy.put("id", OrderByType.ASC.getType());
		List<Role> roles = Collections.emptyList();
		try {
			roles = commonDao.getResultList(entityClass, "",
					pageModel.getOffset(), pageModel.getPageSize(), orderBy);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		pageModel.setPageData(roles);
		// The count runs outside the try, so a count failure propagates, while a list failure only
		// leaves an empty page.
		pageModel.setTotalRecord(commonDao.getResultCount(entityClass, ""));
		return pageModel;
	}

	@Override
	public void saveOrUpdateRole(Role role) throws Exception {
		// The status is overwritten on both insert and update, so any status the caller set is
		// replaced.
		role.setRoleStatus(RoleStatus.BUILT_OUT.getCode());

		if (!StringUtils.isNull(role.getId())) {
			commonDao.update(role);
		} else {
			// new roles get ids above 100
			synchronized (ID_LOCK) {
				// Worked cases: max 40 with last 0 gives id 101; max 150 with last 152 gives 153.
				// The second case means an id already handed out in this JVM but not yet committed
				// is not reused.
				long id = Math.max(roleDao.selectMaxRoleId(), lastAssignedId);
				if (100l >= id) {
					role.setId(101l);
					lastAssignedId = 101l;
				} else {
					role.setId(id + 1);
					lastAssignedId = id + 1;
				}
			}

			// The save runs after the lock is released. The id is already recorded in
			// lastAssignedId, so a concurrent save takes the next one.
			commonDao.save(role);
		}

	}

	@Override
	public List<Role> getRolesByType(RoleType roleType) {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("id", "");
		try {
			// Filters by the role type's code, ordered by id with an empty direction string.
			return commonDao.getResultList(entityClass,
					" where o.roleType = ?", orderBy, roleType.getCode());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public Map<RoleType, List<Role>> getRoleMapByType() {

		Map<RoleType, List<Role>> map = new LinkedHashMap<RoleType, List<Role>>();
		// One entry per RoleType, in enum order. A type with no roles, or whose query failed, maps
		// to an empty list.
		for (RoleType roleType : RoleType.values()) {
			map.put(roleType, getRolesByType(roleType));
		}
		return map;
	}

	@Override
	public List<Role> getRolesByType(RoleType roleType, String name) {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("id", "");
		try {
			// The name is wrapped in % for a contains match. A null name is concatenated into the
			// text "%null%".
			return commonDao.getResultList(entityClass,
					" where o.roleType = ?" + " and o.name like ?", orderBy,
					roleType.getCode(), "%" + name + "%");
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public Map<RoleType, List<Role>> getRoleMapByType(String name) {
		Map<RoleType, List<Role>> map = new LinkedHashMap<RoleType, List<Role>>();
		for (RoleType roleType : RoleType.values()) {
			map.put(roleType, getRolesByType(roleType, name));
		}
		return map;
	}

	@Override
	public List<Role> getRoles() {

		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("roleType", OrderByType.ASC.getType());
		orderBy.put("id", OrderByType.ASC.getType());
		List<Role> roles = Collections.emptyList();
		try {
			// All roles in roleType-then-id order. On failure the empty list assigned above is
			// returned.
			roles = commonDao.getResultList(entityClass, "",
					orderBy);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return roles;
	}

}
