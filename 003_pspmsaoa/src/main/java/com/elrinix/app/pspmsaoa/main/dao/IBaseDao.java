package com.elrinix.app.pspmsaoa.main.dao;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * DAO操作的基类
 */
public interface IBaseDao {
    
    /**
     * 用Id取当前类的一个实例
     * @param <T>
     * @param clazz
     * @param id
     * @return
     */
    <T> T get(Class<T> clazz, Object id);
    
    /**
     * 返回保存后的对象的Id
     * 保存 
     * @param object
     * @return
     * @throws Exception
     */
    Object save(Object object) throws Exception;
    /**
     * 更新
     * @param obj
     * @return
     * @throws Exception
     */
    Object update(Object obj) throws Exception;
    /**
     * 根据Id删除
     * @param clazz
     * @param id
     * @throws Exception
     */
    void delete(Class<?> clazz, Object id) throws Exception;
    /**
     * 清除属性指向Id
     * @param clazz
     * @param id
     * @param propertyName
     * @throws Exception
     */
    void delete(Class<?> clazz, Object id, String propertyName)throws Exception;
    /**
     * 取hql的记录数
     * @param <T>
     * @param hql
     * @param params
     * @return
     */
    <T> int getResultCount(Class<T> clazz, String hql, Object... params);
    /**
     * 取指定Id列，HQL的记录数
     * @param <T>
     * @param clazz
     * @param countField
     * @param hql
     * @param params
     * @return
     */
    <T> int getResultCountDistinct(Class<T> clazz, String countField, String hql, Object... params);
    /**
     * 取HQL返回的所有记录
     * @param <T>
     * @param hql
     * @param params
     * @return
     * @throws Exception
     */
    <T> List<T> getResultList(Class<T> clazz, String hql, LinkedHashMap<String, String> orderby, Object...params)
            throws Exception;

    /**
     * 取hql返回的分页记录
     * @param <T>
     * @param firstResult
     * @param maxResults
     * @param hql
     * @param params
     * @return
     * @throws Exception
     */
    <T> List<T> getResultList(Class<T> clazz,String hql, int firstResult, int maxResults, LinkedHashMap<String, String> orderby,
            Object... params) throws Exception;

    /**
     * 通过条件取hql
     * @param <T>
     * @param clazz
     * @param hql
     * @param countField 
     * @param orderby
     * @param params
     * @return
     * @throws Exception
     */
    <T> List<T> getMyResult(Class<T> clazz,String hql, String countField, LinkedHashMap<String, String> orderby, Object... params)
            throws Exception;

    /**
     * 
     * @param sql(原始sql)
     * @param params(参数列表)
     * @throws Exception
     */
    void createQueryWithoutReturn(String sql, Object ... params)
            throws Exception;
    /**
     * 
     * @param sql(原始sql)
     * @param params(参数列表)
     * @throws Exception
     */
    void createQueryWithoutReturnForStrPrama(String sql, Object ... params)
            throws Exception;
    /**
     * 
     * @param sql(原始sql)
     * @param params(参数列表)
     * @return
     * @throws Exception
     */
    <T> List<T> createQueryReturnObjects(String sql, Object ... params)
            throws Exception;
    /**
     * 
     * @param sql(原始sql)
     * @param params(参数列表)
     * @return
     * @throws Exception
     */
    List<Object[]> createQueryReturnArrays(String sql, Object ... params)
            throws Exception;
    
    /**
     * 将给定的HQL语句转换成标准的SQL后，使用JDBC进行删除
     * @param clazz
     * @param hql
     * @param params
     * @throws Exception
     */
    void batchDelete(Class<?> clazz, String hql, Object ... params) throws Exception;
}
