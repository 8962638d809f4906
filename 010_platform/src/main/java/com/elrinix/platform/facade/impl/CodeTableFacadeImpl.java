/*
 * Serves code-table lookups to remote and local callers through a stateless session bean, both as
 * CodeTable lists and as id-to-name maps. Most parameterless getters read CodeTableCache under a
 * fixed code-type key. The overloads taking a parent id or code go to ICodeTableService, so they
 * bypass the cache. Each *Map method passes its matching list getter's result through
 * _GetCodeTableMap. A list getter and its map counterpart therefore always draw on the same
 * source.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.cache.CodeTableCache;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.facade.local.ICodeTableLocalFacade;
import com.elrinix.platform.facade.remote.ICodeTableFacade;
import com.elrinix.platform.service.ICodeTableService;
import com.elrinix.platform.vo.PageModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICodeTableFacade.class)
@Local(ICodeTableLocalFacade.class)
public class CodeTableFacadeImpl implements ICodeTableFacade, ICodeTableLocalFacade {

	/**
	 * Used for CRUD, parent-filtered queries and paging; the cache handles the unfiltered lookups.
	 */
	@EJB
	private ICodeTableService codeTableService;

	/**
	 * Builds a map from each entry's composite-id codeId to its name. LinkedHashMap keeps the
	 * list's order, so dropdowns built from it keep the table order. A repeated codeId keeps its
	 * first position but takes the later name: [(01,A),(02,B),(01,C)] gives {01=C, 02=B}. A null
	 * list throws a NullPointerException, so this depends on the cache or service returning a
	 * list.
	 */
	private Map<String, String> _GetCodeTableMap(List<CodeTable> so) {
		// 定义一个Map<String,String>
		Map<String, String> codeMap = new LinkedHashMap<String, String>();
		for (CodeTable t : so) {
			codeMap.put(t.getId().getCodeId(), t.getName());
		}
		return codeMap;
	}

	@Override
	public CodeTable add(CodeTable obj) throws Exception {
		return codeTableService.add(obj);
	}

	@Override
	public CodeTable update(CodeTable obj) throws Exception {
		return codeTableService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		codeTableService.delete(objkey);
	}

	@Override
	public CodeTable get(Object primaryKey) throws Exception {
		return codeTableService.get(primaryKey);
	}

	/**
	 * The argument is used as the parent id under the same fixed type key that getAllAdmincode
	 * reads from the cache, so this returns one level rather than the whole table.
	 */
	@Override
	public List<CodeTable> getAdmincode(String code) {
		return codeTableService.getCodeTablesByTypeAndPid("zhrmghgxzqhdm", code);
	}

	@Override
	public List<CodeTable> getAllAdmincode() {
		return CodeTableCache.get("zhrmghgxzqhdm");
	}

	@Override
	public List<CodeTable> getGender() {
		return CodeTableCache.get("rdxbdm");
	}

	/**
	 * Map form of the cached list; the same helper pattern repeats for every *Map method below.
	 */
	@Override
	public Map<String, String> getGenderMap() {
		return _GetCodeTableMap(this.getGender());
	}

	@Override
	public Map<String, String> getAdmincodeMap() {
		return _GetCodeTableMap(this.getAllAdmincode());
	}

	@Override
	public List<CodeTable> getZXXKC() {
		return CodeTableCache.get("ZXXKC");
	}

	@Override
	public Map<String, String> getZXXKCMap() {
		return _GetCodeTableMap(this.getZXXKC());
	}

	@Override
	public List<CodeTable> getZXXKCDJ() {
		return CodeTableCache.get("ZXXKCDJ");
	}

	@Override
	public Map<String, String> getZXXKCDJMap() {
		return _GetCodeTableMap(this.getZXXKCDJ());
	}

	@Override
	public List<CodeTable> getSKFS() {
		return CodeTableCache.get("SKFS");
	}

	@Override
	public Map<String, String> getSKFSMap() {
		return _GetCodeTableMap(getSKFS());
	}

	@Override
	public List<CodeTable> getXXBB() {
		return CodeTableCache.get("XXBB");
	}

	@Override
	public Map<String, String> getXXBBMap() {
		return _GetCodeTableMap(this.getXXBB());
	}

	@Override
	public List<CodeTable> getSZDCXLX() {
		return CodeTableCache.get("SZDCXLX");
	}

	/**
	 * The id overload queries the service by parent, unlike the parameterless form, which returns
	 * the whole cached type.
	 */
	@Override
	public List<CodeTable> getSZDCXLX(String id) {
		return codeTableService.getCodeTablesByTypeAndPid("SZDCXLX", id);
	}

	@Override
	public Map<String, String> getSZDCXLXMap() {
		return _GetCodeTableMap(this.getSZDCXLX());
	}

	@Override
	public Map<String, String> getSZDCXLXMap(String id) {
		return _GetCodeTableMap(this.getSZDCXLX(id));
	}

	@Override
	public List<CodeTable> getSZDQJJSX() {
		return CodeTableCache.get("SZDQJJSX");
	}

	@Override
	public Map<String, String> getSZDQJJSXMap() {
		return _GetCodeTableMap(this.getSZDQJJSX());
	}

	@Override
	public List<CodeTable> getXX() {
		return CodeTableCache.get("XX");
	}

	@Override
	public Map<String, String> getXXMap() {
		return _GetCodeTableMap(this.getXX());
	}

	@Override
	public List<CodeTable> getDIQU() {
		return CodeTableCache.get("sjgghdqmcdm");
	}

	@Override
	public Map<String, String> getDIQUMap() {
		return _GetCodeTableMap(this.getDIQU());
	}

	@Override
	public List<CodeTable> getSZDMZSX() {
		return CodeTableCache.get("zggmzmcdlmzmpxfhdm");
	}

	@Override
	public Map<String, String> getSZDMZSXMap() {
		return _GetCodeTableMap(this.getSZDMZSX());
	}

	@Override
	public List<CodeTable> getBXLX() {
		return CodeTableCache.get("BXLX");
	}

	/**
	 * Parent-filtered variant; like the other pid overloads it goes to the service on every call
	 * rather than the cache.
	 */
	@Override
	public List<CodeTable> getBXLX(String pid) {
		return codeTableService.getCodeTablesByTypeAndPid("BXLX", pid);
	}

	@Override
	public Map<String, String> getBXLXMap(String pid) {
		return _GetCodeTableMap(this.getBXLX(pid));
	}

	@Override
	public Map<String, String> getBXLXMap() {
		return _GetCodeTableMap(this.getBXLX());
	}

	@Override
	public List<CodeTable> getXZ() {
		return CodeTableCache.get("XZ");
	}
	
	@Override
	public Map<String, String> getXZMap() {
		return _GetCodeTableMap(this.getXZ());
	}
	
	@Override
	public List<CodeTable> getZJXYYM() {
		return CodeTableCache.get("zgyzdm");

	}

	@Override
	public Map<String, String> getZJXYYMMap() {
		return _GetCodeTableMap(this.getZJXYYM());
	}

	@Override
	public List<CodeTable> getFJXYYM() {
		return CodeTableCache.get("yzmcdmzmdm");

	}

	@Override
	public Map<String, String> getFJXYYMMap() {
		return _GetCodeTableMap(this.getFJXYYM());
	}

	@Override
	public List<CodeTable> getXQ() {
		return CodeTableCache.get("XQ");

	}

	@Override
	public Map<String, String> getXQMap() {
		return _GetCodeTableMap(this.getXQ());
	}

	@Override
	public List<CodeTable> getZZMM() {
		return CodeTableCache.get("zzmmdm");

	}

	@Override
	public Map<String, String> getZZMMMap() {
		return _GetCodeTableMap(this.getZZMM());
	}

	@Override
	public List<CodeTable> getHKLB() {
		return CodeTableCache.get("hklbdm");

	}

	@Override
	public Map<String, String> getHKLBMap() {
		return _GetCodeTableMap(this.getHKLB());
	}

	@Override
	public List<CodeTable> getHYZK() {
		return CodeTableCache.get("hyzkdm");

	}

	@Override
	public Map<String, String> getHYZKMap() {
		return _GetCodeTableMap(this.getHYZK());
	}

	@Override
	public List<CodeTable> getSFBZ() {
		return CodeTableCache.get("SFBZ");

	}

	@Override
	public Map<String, String> getSFBZMap() {
		return _GetCodeTableMap(this.getSFBZ());
	}

	@Override
	public List<CodeTable> getGATQ() {
		return CodeTableCache.get("GATQW");

	}

	@Override
	public Map<String, String> getGATQMap() {
		return _GetCodeTableMap(this.getGATQ());
	}

	@Override
	public List<CodeTable> getSFZJLX() {
		return CodeTableCache.get("SFZJLX");

	}

	@Override
	public Map<String, String> getSFZJLXMap() {
		return _GetCodeTableMap(this.getSFZJLX());
	}

	@Override
	public List<CodeTable> getZJXY() {
		return CodeTableCache.get("zjxydm");

	}

	@Override
	public Map<String, String> getZJXYMap() {
		return _GetCodeTableMap(this.getZJXY());
	}

	/**
	 * Reads through the service rather than the cache, while getCodeTableMapByCodeType below reads
	 * the cache for the same key, so the two can differ if the cache is stale.
	 */
	@Override
	public List<CodeTable> getCodeTablesByCodeType(String codeType) {
		return codeTableService.getAllCodeTablesByType(codeType);
	}

	/**
	 * Any code type can be passed; a type the cache returns null for makes the helper throw.
	 */
	@Override
	public Map<String, String> getCodeTableMapByCodeType(String codeType) {
		return _GetCodeTableMap(CodeTableCache.get(codeType));
	}

	@Override
	public Map<String, String> getAdmincodeMap(String code) {
		return _GetCodeTableMap(this.getAdmincode(code));
	}

	/**
	 * The map comes prebuilt from the service rather than from _GetCodeTableMap, so its keys and
	 * order follow the service.
	 */
	@Override
	public Map<String, String> getAdmincodeMapPName() {
		return codeTableService.getAdmincodeMapPName();
	}

	@Override
	public List<CodeTable> getZXXBJLX() {
		return CodeTableCache.get("ZXXBJLX");
	}

	@Override
	public Map<String, String> getZXXBJLXMap() {
		return _GetCodeTableMap(this.getZXXBJLX());
	}

	/**
	 * The paging model goes to the service and its returned model is handed back to the caller.
	 */
	@Override
	public PageModel getCodeTablesByPid(PageModel page, String codeType, String pid, String name) {
		return codeTableService.getCodeTablesByPid(page, codeType, pid, name);
	}

	@Override
	public List<CodeTable> getByTypeAndPid(String codeType, String pid) {
		return codeTableService.getByTypeAndPid(codeType, pid);
	}

	/**
	 * Also built by the service, not by _GetCodeTableMap, so it may not keep the insertion-order
	 * guarantee of the other map methods.
	 */
	@Override
	public Map<String, String> getMapByTypeAndPid(String codeType, String pid) {
		return codeTableService.getMapByTypeAndPid(codeType, pid);
	}

}
