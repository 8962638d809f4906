/*
 * Generic CRUD contract that the entity service interfaces extend; T must be Serializable and ids
 * are plain Object.
 */
package com.elrinix.platform.service;

import java.io.Serializable;

public interface IBaseService<T extends Serializable> {
	public T add(T vo) throws Exception;
	public T update(T vo) throws Exception;
	public void delete(Object id) throws Exception;
	public T get(Object id)throws Exception;
	public void batchDelete(Object[] ids) throws Exception;
}
