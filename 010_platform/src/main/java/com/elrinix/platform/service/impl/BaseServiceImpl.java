/*
 * Shared base for the entity services: add and update pass the entity to ICommonDao and cast the
 * result back to T, while batchDelete calls the subclass's delete once for each key.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.service.IBaseService;

import java.io.Serializable;

import javax.ejb.EJB;

/**
 * 基础服务实现类，维护和其他服务<br/>
 * 公共服务方法，以及公共变量初始化工作
 */
public abstract class BaseServiceImpl<T extends Serializable> 
      implements IBaseService<T> {
	
	/**
	 * 数据源公共抽象DAO
	 */
	@EJB
	private ICommonDao commonDao;
	
	/**
	 * @see IBaseService#add(Serializable)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T add(T obj) throws Exception {
		return (T) commonDao.save(obj);
	}

	/**
	 * @see IBaseService#update(Serializable)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T update(T obj) throws Exception {
		return (T) commonDao.update(obj);
	}
	
	@Override
	public void batchDelete(Object[] keys) throws Exception {
		// Null or empty arrays do nothing and null keys are skipped; the first delete that fails
		// throws, leaving later keys in place.
		if(keys == null || keys.length <= 0) return;
		
		for(Object key : keys) {
			if(key != null) {
				delete(key);
			}
		}
	}

}
