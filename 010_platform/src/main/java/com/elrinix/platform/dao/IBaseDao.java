package com.elrinix.platform.dao;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shared DAO operations. Query methods take a clause using the alias o, such as "where o.x = ?".
 * Parameters bind to each '?' in the order they are passed, so reordering clause pieces means
 * reordering parameters too. Callers pass null for orderby when no ordering is wanted.
 * getResultCount with an empty clause counts every row. The createQuery* methods take complete
 * statements, such as update or select, rather than a where clause.
 */
public interface IBaseDao {

    /**
     * 获取实体
     * @param entityClass 实体类型
     * @param id 实体ID
     * @param <T> 实体
     * @return 实体
     */
    <T> T get(Class<T> entityClass, Object id);

    /**
     * 实体持久化
     * @param t 实体
     * @return 实体
     * @throws Exception 异常
     */
    Object save(Object t) throws Exception;

    /**
     * 更新实体
     * @param t 实体
     * @return 实体
     * @throws Exception 异常
     */
    Object update(Object t) throws Exception;

    /**
     * 获取总数
     * @param hql hql
     * @param params 查询参数
     * @param <T> 返回类型
     * @return 总数
     */
    <T> int getResultCount(Class<T> clazz, String hql, Object... params);

    /**
     * 获取实体
     * @param entityClass 实体
     * @param hql 查询语句
     * @param orderby 排序
     * @param params 查询参数
     * @param <T> 泛型类型
     * @return 集合结果集
     * @throws Exception 异常
     */
    <T> List<T> getResultList(Class<T> entityClass, String hql, LinkedHashMap<String, String> orderby, Object... params) throws Exception;
    /**
     * 获取实体
     * @param entityClass 实体类型
     * @param offset 偏移量
     * @param pageSize 每页数量
     * @param hql 查询语句
     * @param orderby 排序
     * @param params 查询参数
     * @param <T> 返回值
     * @return 实体列表
     * @throws Exception 异常
     */
    <T> List<T> getResultList(Class<T> entityClass, String hql, int offset, int pageSize, LinkedHashMap<String, String> orderby, Object... params) throws Exception;
    /**
     * 删除实体
     * @param entityClass 实体类型
     * @param id 实体类主键
     * @throws Exception 异常
     */
    void delete(Class<?> entityClass, Object id) throws Exception;

    /**
     * 删除实体
     * @param entityClass 实体类型
     * @param name 实体参数名称
     * @param ids 实体参数
     * @throws Exception 异常
     */
    void delete(Class<?> entityClass, Object ids, String name) throws Exception;

    /**
     * 批量删除实体
     * @param entityClass 实体类型
     * @param hql 查询语句
     * @param params 查询参数
     * @throws Exception 异常
     */
    void batchDelete(Class<?> entityClass, String hql, Object... params) throws Exception;

    /**
     * 获取实体总数
     * @param entityClass 实体类型
     * @param hql 查询语句
     * @param params 查询参数
     * @return 实体总数
     */
    <T> int getResultCountDistinct(Class<T> entityClass, String clause, String hql, Object... params);

    /**
     * 获取实体
     * @param entityClass 实体类型
     * @param newHql 新的HQL语句
     * @param clause 筛选语句
     * @param orderby 排序字段
     * @param params 参数值
     * @param <T> 实体
     * @return 实体列表
     * @throws Exception 异常
     */
    <T> List<T> getMyResult(Class<T> entityClass, String newHql, String clause, LinkedHashMap<String, String> orderby, Object... params) throws Exception;

    /**
     * 更新数据库
     * @param hql 查询语句
     * @param params 查询参数
     * @throws Exception 异常
     */
    void createQueryWithoutReturn(String hql, Object... params) throws Exception;
    /**
     * 更新数据库
     * @param hql 查询语句(包含字符串和数字)
     * @param params 查询参数
     * @throws Exception 异常
     */
    void createQueryWithoutReturnForStrPrama(String hql, Object... params) throws Exception;

    /**
     * 查询
     * @param hql 查询语句
     * @param params 查询参数
     * @param <T> 泛型类型
     * @return 查询结果
     * @throws Exception 异常
     */
    <T> List<T> createQueryReturnObjects(String hql, Object... params) throws Exception;

    /**
     * 查询
     * @param hql 查询语句
     * @param params 查询参数
     * @return 查询结果
     * @throws Exception 异常
     */
    List<Object[]> createQueryReturnArrays(String hql, Object... params) throws Exception;

}
