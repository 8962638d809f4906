/*
 * Service for UnitHistory records that adds a no-argument findAll returning a list.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.UnitHistory;

import java.util.List;

public interface IUnitHistoryService extends IBaseService<UnitHistory>{
	List<UnitHistory> findAll();
}
