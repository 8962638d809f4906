/*
 * Generic add, update, delete and get contract; T must be Serializable so entities can travel
 * through remote calls.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import java.io.Serializable;

public interface IBaseFacade<T extends Serializable> {

	T add(T obj) throws Exception;

	T update(T obj) throws Exception;

	void delete(Object objkey) throws Exception;

	T get(Object primaryKey) throws Exception;
}
