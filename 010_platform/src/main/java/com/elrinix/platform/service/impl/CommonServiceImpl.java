/*
 * Shared service helpers. One builds a code-to-name map for a code type. Two read the
 * initialization step from the system registry, to fetch it or to check it. The batch helpers
 * update or save a list of entities one at a time through the common DAO.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.InitializationStatus;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.dao.ICodeTableDao;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.service.ICommonService;
import com.elrinix.platform.service.ISysRegistryService;
import com.elrinix.platform.utilities.StringUtils;

import java.util.HashMap;
import java.util.List;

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
@Stateless(name = "commonService")
public class CommonServiceImpl implements ICommonService {
	private static Logger logger = LogManager
			.getLogger(CommonServiceImpl.class);
	@EJB
	private ICommonDao commonDao;
	@EJB
	private ICodeTableDao codeTableDao;
	@EJB
	private ISysRegistryService sysRegistryService;

	@Override
	public HashMap<String, String> getCodeTableMap(String codeType)
			throws Exception {
		// A null parent id is passed here. DAO errors reach the caller, and the HashMap keeps no
		// order.
		List<CodeTable> codeTables = codeTableDao.getCodeTablesByTypeAndPid(codeType, null);
		HashMap<String, String> tmap = new HashMap<String, String>();
		for (CodeTable codeTable : codeTables) {
			tmap.put(codeTable.getId().getCodeId(), codeTable.getName());
		}
		return tmap;
	}

	@Override
	public boolean initComplete() {
		String initStep;
		try {
			initStep = sysRegistryService
					.getSysRegistryValue(SysRegistryKeys.INIT_STEP);
			// A null registry value makes trim throw and a non-numeric one makes valueOf throw;
			// both are caught below, so the result is false.
			if (StringUtils.isEmpty(initStep.trim())) {
				return false;
			} else {
				// The parsed step is compared with INIT_TOTAL_STEP by equals, so only an exact
				// match counts as complete.
				return (StringConstants.INIT_TOTAL_STEP.equals(Integer
						.valueOf(initStep)));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return false;
	}

	@Override
	public String getInitStep() {
		try {
			return sysRegistryService
					.getSysRegistryValue(SysRegistryKeys.INIT_STEP);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Returned only when the registry read throws.
		return InitializationStatus.NULL.getCode();
	}

	@Override
	public void batchUpdate(List<?> objs) throws Exception {
		if (objs == null || objs.isEmpty())
			return;
		// Stops at the first failing update and lets its exception out; this method does not undo
		// the updates made before it.
		for (Object object : objs) {
			commonDao.update(object);
		}
	}

	@Override
	public String batchUpdateCatchErrors(List<?> objs) {
		StringBuffer buf = new StringBuffer();
		if (objs == null || objs.isEmpty())
			return buf.toString();
		for (int i = 0; i < objs.size(); i++) {
			Object object = objs.get(i);
			try {
				commonDao.update(object);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// A failure is reported as its list index plus two. Failures at indexes 0 and 3
				// give "2,5" once the trailing comma is removed below; no failures or an empty
				// list give "".
				buf.append(i + 2);
				buf.append(",");
			}
		}
		if (buf.indexOf(",") > -1) {
			buf.deleteCharAt(buf.lastIndexOf(","));
		}
		return buf.toString();
	}

	@Override
	public void batchAdd(List<?> objs) throws Exception {
		if (objs == null || objs.isEmpty())
			return;
		// Saves in list order and stops at the first save that throws.
		for (Object object : objs) {
			commonDao.save(object);
		}
	}

}
