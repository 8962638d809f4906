/*
 * Generic create, update, delete and get contract over a Serializable entity type, where ids are
 * untyped Objects and every operation may throw Exception.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import java.io.Serializable;

public interface IBaseFacade<T extends Serializable> {
    // 增加实体
    T add(T entity) throws Exception;

    T update(T entity) throws Exception;

    void delete(Object id) throws Exception;

    T get(Object id) throws Exception;
}
