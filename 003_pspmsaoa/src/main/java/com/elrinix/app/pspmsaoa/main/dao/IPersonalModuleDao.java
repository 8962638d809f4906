/*
 * Adds per-user retrieval and deletion of `PersonalModule` records, keyed by a String user id, to
 * `IBaseDao`.
 */
package com.elrinix.app.pspmsaoa.main.dao;

import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;

import java.util.List;

public interface IPersonalModuleDao extends IBaseDao {
	
	public List<PersonalModule> getPersonalModuleByUserId(String userId) throws Exception;
	
	public void deleteByUserId(String userId) throws Exception;

}
