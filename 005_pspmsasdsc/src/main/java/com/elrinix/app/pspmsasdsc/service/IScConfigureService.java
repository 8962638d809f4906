/*
 * Adds to base CRUD for ScConfigure settings a filter by type, a count by type, and seeding of
 * default entries.
 */
package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScConfigure;

import java.util.List;

/**
 * <p>Title: 设置service</p>
 * <p>Description: 设置service</p>
 *
 */
public interface IScConfigureService extends IBaseService<ScConfigure> {
	
	public List<ScConfigure> getConfiguresByType(String type);
	
	public int getConfigureCountByType(String type);
	
	/**
	 * 初始设置参数
	 * 
	 * @throws Exception 
	 */
	public void initConfigure() throws Exception;

}
