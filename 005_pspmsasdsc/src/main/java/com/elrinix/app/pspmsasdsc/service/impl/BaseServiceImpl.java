package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.service.IBaseService;

import java.io.Serializable;

import javax.ejb.EJB;

/**
 * <p>
 * Description: 基础业务层接口实现
 * </p>
 * 
 */
public abstract class BaseServiceImpl<T extends Serializable> implements
		IBaseService<T> {
	/** 公用Dao层. */
	@EJB
	private ICommonDao commonDao;
	
	/**
	 * Returns whatever commonDao.save returns, so callers should keep using the returned object
	 * rather than the argument. IBaseDao returns Object; save and update return the entity, of
	 * type T.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T add(T obj) throws Exception {
		return (T) commonDao.save(obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T update(T obj) throws Exception {
		return (T) commonDao.update(obj);
	}
	
	/**
	 * Subclasses must supply delete, because each key is removed through it one at a time.
	 */
	@Override
	public void batchDelete(Object[] keys) throws Exception {
		// A null or empty array does nothing.
		if (keys != null && keys.length > 0) {
			for (Object key : keys) {
				// Null elements are skipped. If one delete throws, the keys after it are not
				// attempted and the exception propagates.
				if (key != null) {
					delete(key);
				}
			}
		}

	}
}
