/*
 * Generic service contract for Serializable entities: the facade's add, update, delete and get,
 * plus batchDelete over an array of keys.
 */
package com.elrinix.app.pspmsaoa.main.service;

import java.io.Serializable;

/**
 * Common Service
 */
public interface IBaseService<T extends Serializable> {

    T add(T obj) throws Exception;

    T update(T obj) throws Exception;

    void delete(Object objkey) throws Exception;

    T get(Object primaryKey) throws Exception;

    void batchDelete(Object[] objkeys) throws Exception;
}
