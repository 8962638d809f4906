/*
 * Reads code-table entries, keyed by code type and code id, through the code-table DAO, the common
 * DAO and a local facade, and returns them as lists, names or code-to-name maps. delete and get
 * let errors reach the caller. The list, name and map lookups log errors and return an empty list,
 * a map or null. The admin-code map walks each entry's parent chain through get, one lookup per
 * ancestor, to put the ancestors' names in front of its own.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICodeTableDao;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.CodeTableId;
import com.elrinix.platform.facade.local.ICodeTableLocalFacade;
import com.elrinix.platform.service.ICodeTableService;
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
@Stateless(name = "codeTableService")
public class CodeTableServiceImpl extends BaseServiceImpl<CodeTable> implements ICodeTableService {
	private static Logger logger = LogManager
			.getLogger(CodeTableServiceImpl.class);

	/**
	 * Entity class that delete and get hand to the common DAO.
	 */
	protected Class<CodeTable> entityClass = CodeTable.class;
	@EJB
	private ICommonDao commonDao;
	@EJB
	private ICodeTableDao codeTableDao;
	@EJB
	private ICodeTableLocalFacade codeTableLocalFacade;

	@Override
	public List<CodeTable> getCodeTablesByTypeAndPid(String codeTableType,
			String pid) {
		try {
			return codeTableDao.getCodeTablesByTypeAndPid(codeTableType, pid);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Reached only when the DAO throws, so the caller gets an empty list rather than null.
		return Collections.emptyList();
	}

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public CodeTable get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
	
	@Override
	public List<CodeTable> getAllCodeTablesByType(String codeTableType) {
		try {
			return codeTableDao.getAllCodeTablesByType(codeTableType);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}
	@Override
	public String getNameByTypeAndId(String codeId, String type) {
		if (StringUtils.isEmpty(codeId) || StringUtils.isEmpty(type)) {
			return null;
		}
		// The key takes the type first and the code id second, the reverse of this method's
		// parameter order.
		CodeTableId id = new CodeTableId(type, codeId);
		try {
			CodeTable codeTable = get(id);
			if (codeTable == null)
				return null;
			return codeTable.getName();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Reached only when the lookup throws; a missing entry is returned as null by the check
		// above.
		return null;
	}

	/**
	 * 获取行政区code与带完整层级的名称
	 */
	@Override
	public Map<String,String> getAdmincodeMapPName() {
		List<CodeTable> codeTables =  codeTableLocalFacade.getAllAdmincode();
		// Keeps the facade's list order; a repeated code id keeps its first position but takes the
		// last name.
		Map<String,String> codeMap = new LinkedHashMap<String,String>();
		for (CodeTable codeTable : codeTables) {
			String pid = codeTable.getPid();
			String pname = "";
			try {
				// Climbs the parent ids until one is empty, putting each ancestor's name in front.
				// For entry C with parent P, whose parent G has no parent, pname becomes name(P),
				// then name(G)name(P), and the stored value is name(G)name(P)name(C). Every parent
				// is looked up under the same fixed code type.
				while (!StringUtils.isEmpty(pid)) {
					CodeTableId id = new CodeTableId();
					id.setCodeId(pid);
					id.setCodeType("zhrmghgxzqhdm");
					pname = get(id).getName() + pname;
					pid = get(id).getPid();
				}
			} catch (Exception e) {
				// If a lookup throws, the climb stops and the entry is still stored with the
				// prefix gathered so far.
				logger.error(e.getMessage(),e);
			}
			codeMap.put(codeTable.getId().getCodeId(), pname + codeTable.getName());
		}
		return codeMap;
	}

	@Override
	public PageModel getCodeTablesByPid(PageModel pageModel, String codeType,
			String pid, String name) {
		// Page data is loaded before the total. If either query throws, the page data is reset to
		// an empty list and the total to zero.
		try {
			pageModel.setPageData(codeTableDao.getCodeTablesByPid(codeType, pid, name,
					pageModel.getOffset(), pageModel.getPageSize()));
			pageModel.setTotalRecord(codeTableDao.getCodeTablesByPidCount(codeType, pid, name));
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}
	
	@Override
	public List<CodeTable> getByTypeAndPid(String codeType, String pid) {
		try {
			// Same DAO query and empty-list fallback as getCodeTablesByTypeAndPid.
			return codeTableDao.getCodeTablesByTypeAndPid(codeType, pid);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public Map<String, String> getMapByTypeAndPid(String codeType, String pid) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		try {
			List<CodeTable> lists = codeTableDao.getCodeTablesByTypeAndPid(codeType, pid);
			for (CodeTable codeTable : lists) {
				map.put(codeTable.getId().getCodeId(), codeTable.getName());
			}
			return map;
		} catch (Exception e) {
			// On failure the stack trace is printed, and the map is returned holding the entries
			// added before the error.
			e.printStackTrace();
		}
		return map;
	}
	
}
