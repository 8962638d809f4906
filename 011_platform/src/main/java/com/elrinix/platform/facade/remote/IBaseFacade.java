/*
 * Generic CRUD contract that every facade here except ICommonFacade extends. Ids are untyped
 * Object, and each method declares Exception.
 */
package com.elrinix.platform.facade.remote;

import java.io.Serializable;

public interface IBaseFacade <T extends Serializable>{
    //添加对象
    public abstract T add(T t) throws Exception;
    //更新
    public abstract T update(T t) throws Exception;
    //删除一个实例对象对应的记录
    public abstract void delete(Object id) throws Exception;
    //获取一个实例对象
    public abstract T get(Object id) throws Exception;
}
