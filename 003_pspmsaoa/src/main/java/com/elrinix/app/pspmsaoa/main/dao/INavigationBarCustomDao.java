/*
 * Declares navigation-bar lookups on top of the `IBaseDao` operations: lists by type and parent id
 * `pid`, a single bar looked up by id, pid, sort, type and status, sort generation, icon bytes and
 * a count per type. Every method declares `throws Exception`, so callers must handle or propagate
 * it.
 */
package com.elrinix.app.pspmsaoa.main.dao;

import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;

import java.util.List;

public interface INavigationBarCustomDao extends IBaseDao {
	public List<NavigationBarCustom> getTopNavigationBarsByType(Integer type) throws Exception;

	public List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(Integer type, Long pid) throws Exception;

	public List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid) throws Exception;
	
	public List<NavigationBarCustom> getAllBars() throws Exception;
	
	public NavigationBarCustom getBySortExclude(Long id, Long pid, Integer sort, Integer type, Integer status) throws Exception;

	public Integer generateSort(Long pid, Integer type) throws Exception;
	
	public byte[] getBarIcon(Long id) throws Exception;
	
	public int getNavigationCount(int type) throws Exception;
}
