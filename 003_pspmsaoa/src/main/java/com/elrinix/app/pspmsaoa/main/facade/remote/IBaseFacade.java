/*
 * Generic add, update, delete-by-key and get-by-key contract for Serializable entities; each may
 * throw Exception.
 */
package com.elrinix.app.pspmsaoa.main.facade.remote;

import java.io.Serializable;

public interface IBaseFacade<T extends Serializable> {

  T add(T obj) throws Exception;

  T update(T obj) throws Exception;

  void delete(Object objkey) throws Exception;

  T get(Object primaryKey) throws Exception;
}
