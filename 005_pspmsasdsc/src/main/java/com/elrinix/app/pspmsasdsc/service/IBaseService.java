package com.elrinix.app.pspmsasdsc.service;

import java.io.Serializable;

/**
 * <p>业务层接口定义.
 *
 */
public interface IBaseService<T extends Serializable> {
	/**
	 * 增加
	 * 
	 * @param obj
	 * @throws Exception
	 */
	T add(T obj) throws Exception;

	/**
	 * 更新
	 * 
	 * @param obj
	 * @throws Exception
	 */
	T update(T obj) throws Exception;

	/**
	 * 删除
	 * 
	 * @param objkey
	 * @throws Exception
	 */
	void delete(Object objkey) throws Exception;

	/**
	 * 获取
	 * 
	 * @param primaryKey
	 * @throws Exception
	 */
	T get(Object primaryKey) throws Exception;
	
	/**
	 * 批量
	 * 
	 * @param keys
	 * @throws Exception
	 */
	void batchDelete(Object[] keys) throws Exception;

}
