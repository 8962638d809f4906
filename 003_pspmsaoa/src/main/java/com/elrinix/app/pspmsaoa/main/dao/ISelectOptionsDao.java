/*
 * Extends `IBaseDao` with `SelectOptions` queries keyed by a `Long` type; only
 * `getMaxSelectSortByType` declares a checked exception.
 */
package com.elrinix.app.pspmsaoa.main.dao;

import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.util.List;

public interface ISelectOptionsDao extends IBaseDao {
	
	public List<SelectOptions> getSelectOptionsByType(Long type);

	public Integer getMaxSelectSortByType(Long type) throws Exception;
}
