/*
 * Stateless service over key/value registry rows, each identified by a key from SysRegistryKeys
 * and grouped by a SysRegistryType. The modify methods share one upsert pattern: empty input is
 * ignored, an existing row is loaded by its key or a new one is built with its type, key, name and
 * sort order, then the value is set and the row passed to the DAO update. Lookup by type and
 * deletion by key back the bulk delete, and the handshake methods do the same kind of work through
 * the facade returned by EjbInvoke rather than through this bean's own DAO.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.HandShakeAgreeType;
import com.elrinix.platform.common.enums.InitializationStatus;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.service.ISysRegistryService;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * SysRegistry interface service implement.
 */
@Stateless(name = "sysRegistryService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class SysRegistryServiceImpl extends BaseServiceImpl<SysRegistry> implements ISysRegistryService {

	@EJB
	private ICommonDao commonDao;

	protected Class<SysRegistry> entityClass = SysRegistry.class;

	@Override
	public String getSysRegistryValue(SysRegistryKeys keys) throws Exception {
		// The registry key string is the primary key, so a missing entry yields an empty string
		// rather than null.
		SysRegistry registry = this.get(keys.getKey());
		return registry == null ? "" : registry.getValue();
	}

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public SysRegistry get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public void modifyUnitCode(String unitCode) throws Exception {
		if (StringUtils.isEmpty(unitCode)) {
			return;
		}
		// Newly built rows get fixed sort values: 1 here, 2 for unit name, 3 for platform domain
		// and 18 for platform type.
		SysRegistry registry = commonDao.get(entityClass, SysRegistryKeys.UNIT_CODE.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setType(SysRegistryType.UNIT);
			registry.setKey(SysRegistryKeys.UNIT_CODE.getKey());
			registry.setName(SysRegistryKeys.UNIT_CODE.getName());
			registry.setSort(1L);
		}
		registry.setValue(unitCode);
		// The same update call is used both for a freshly built row and for one loaded from the
		// DAO.
		commonDao.update(registry);
	}

	@Override
	public void modifyUnitName(String unitName) throws Exception {
		if (StringUtils.isEmpty(unitName)) {
			return;
		}
		SysRegistry registry = commonDao.get(entityClass, SysRegistryKeys.UNIT_NAME.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setType(SysRegistryType.UNIT);
			registry.setKey(SysRegistryKeys.UNIT_NAME.getKey());
			registry.setName(SysRegistryKeys.UNIT_NAME.getName());
			registry.setSort(2L);
		}
		registry.setValue(unitName);
		commonDao.update(registry);
	}

	@Override
	public void modifyUnitDomain(String domain) throws Exception {
		if (StringUtils.isEmpty(domain)) {
			return;
		}
		SysRegistry registry = commonDao.get(entityClass, SysRegistryKeys.PLATFORM_DOMAIN.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setType(SysRegistryType.SYSTEM);
			registry.setKey(SysRegistryKeys.PLATFORM_DOMAIN.getKey());
			registry.setName(SysRegistryKeys.PLATFORM_DOMAIN.getName());
			registry.setSort(3L);
		}
		registry.setValue(domain);
		commonDao.update(registry);
	}

	@Override
	public List<SysRegistry> getSysRegistrysByType(SysRegistryType type) throws Exception {
		// Matches on the type's code; the empty LinkedHashMap passes no ordering, so rows come
		// back in whatever order the query returns.
		return commonDao.getResultList(entityClass, " where o.type = ?", new LinkedHashMap<>(), type.getCode());
	}

	@Override
	public void modifyPlatForm(String platForm) throws Exception {
		if (StringUtils.isEmpty(platForm)) {
			return;
		}
		SysRegistry registry = commonDao.get(entityClass, SysRegistryKeys.PLATFORM_TYPE.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setType(SysRegistryType.UNIT);
			registry.setKey(SysRegistryKeys.PLATFORM_TYPE.getKey());
			registry.setName(SysRegistryKeys.PLATFORM_TYPE.getName());
			registry.setSort(18L);
		}
		registry.setValue(platForm);
		commonDao.update(registry);
	}

	/**
	 * 删除指定类型的注册信息
	 * @throws Exception
	 */
	@Override
	public void delSysRegistrysByType(SysRegistryType type) throws Exception {
		// Removes every entry of the given type one key at a time.
		List<SysRegistry> lists = this.getSysRegistrysByType(type);
		for (SysRegistry sysRegistry : lists) {
			this.delete(sysRegistry.getKey());
		}
	}

	@Override
	public void initToNextStep(InitializationStatus initStatus) throws Exception {
		SysRegistry registry = this.get(SysRegistryKeys.INIT_STEP.getKey());
		if (registry == null) {
			// A missing step row is built through the key constructor and typed with the code of
			// the type that SysRegistryKeys holds for INIT_STEP; the value then always becomes the
			// given status code, overwriting the previous step.
			registry = new SysRegistry(SysRegistryKeys.INIT_STEP.getKey());
			registry.setName(SysRegistryKeys.INIT_STEP.getName());
			registry.setType(SysRegistryKeys.INIT_STEP.getType().getCode());
		}
		registry.setValue(initStatus.getCode());
		this.update(registry);
	}

	@Override
	public void initRemotePort() throws Exception {
		// No lookup is made first: a fresh row holding the default port is handed to update, with
		// no sort value set.
		SysRegistry registry = new SysRegistry();
		registry.setType(SysRegistryType.SYSTEM);
		registry.setKey(SysRegistryKeys.PLATFORM_REMOTE_PORT.getKey());
		registry.setName(SysRegistryKeys.PLATFORM_REMOTE_PORT.getName());
		registry.setValue(StringConstants.REMOTE_DEFAULT_PORT);
		this.update(registry);
	}

	@Override
	public void modifyRemotePort(String remotePort) throws Exception {
		// Follows the same upsert as the unit fields, but a newly created row gets SYSTEM type and
		// no sort value.
		if (StringUtils.isEmpty(remotePort)) {
			return;
		}
		SysRegistry registry = commonDao.get(entityClass, SysRegistryKeys.PLATFORM_REMOTE_PORT.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setType(SysRegistryType.SYSTEM);
			registry.setKey(SysRegistryKeys.PLATFORM_REMOTE_PORT.getKey());
			registry.setName(SysRegistryKeys.PLATFORM_REMOTE_PORT.getName());
		}
		registry.setValue(remotePort);
		commonDao.update(registry);
	}

	/**
	 * 握手协商同意
	 * @throws Exception
	 */
	@Override
	public void handshakeAgree() throws Exception {
		// Reads the HANDSHAKE_AGREE row through the facade, sets its value to the YES code and
		// writes it back through the same facade.
		SysRegistry sysRegistry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.HANDSHAKE_AGREE.getKey());
		sysRegistry.setValue(HandShakeAgreeType.YES.getCode());
		EjbInvoke.getSysRegistryFacade().update(sysRegistry);
	}

	/**
	 * 握手断开
	 * @throws Exception
	 */
	@Override
	public void handshakeDisagree() throws Exception {
		// Disagreeing clears the handshake state by deleting every row of type HANDSHAKE, one
		// facade delete per key.
		List<SysRegistry> lists = EjbInvoke.getSysRegistryFacade().getSysRegistrysByType(SysRegistryType.HANDSHAKE);
		for (SysRegistry sysRegistry : lists) {
			EjbInvoke.getSysRegistryFacade().delete(sysRegistry.getKey());
		}
	}
}
