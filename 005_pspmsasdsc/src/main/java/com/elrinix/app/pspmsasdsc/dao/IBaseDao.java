package com.elrinix.app.pspmsasdsc.dao;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dao 操作
 * 
 */
public interface IBaseDao {
	/**
	 * 注解：直接获取指定ID的数据实例
	 * 
	 * @param clazz
	 *            实体类对应的类
	 * @param id
	 *            主键
	 * @return 返回对应的实体实例
	 */
	public <T> T get(Class<T> clazz, Object id);

	/**
	 * 存储Entity数据
	 * 
	 * @param entity
	 *            存储的entity对象
	 * @throws Exception
	 */
	public Object save(Object entity) throws Exception;

	/**
	 * 更新Entity数据/或者存储新的数据
	 * 
	 * @param entity
	 *            需要更新的Entity对象
	 * @throws Exception
	 */
	public Object update(Object entity) throws Exception;

	/**
	 * 删除某个Entity
	 * 
	 * @param clazz
	 *            需要删除的Entity对象的实现的类
	 * @param entityId
	 *            需要删除的Entity的主键对象
	 * @throws Exception
	 *             如果删除的对象不存在将会抛出异常.
	 */
	public void delete(Class<?> clazz, Object entityId) throws Exception;

	/**
	 * 删除某个Entity的关联记录
	 * 
	 * @param clazz
	 *            需要删除的Entity对象的实现的类
	 * @param itemId
	 *            该类表的插入ID
	 * @param itemNo
	 *            该类表的插入序号
	 * @throws Exception
	 *             如果删除的对象不存在将会抛出异常.
	 */
	public void delete(Class<?> clazz, Object itemId, String itemNo)
			throws Exception;

	/**
	 * 注解：用于获取查询后的结果个数
	 * 
	 * @param clazz
	 *            实体类对应的类
	 * @param queryCondition
	 *            Query查询条件,查询条件中使用begin_****,abd_****,in_****,或者ne_****等
	 *            进行此属性的判断大小和范围.in 表示in (?,?) , 其后第一个值是分隔符.
	 * @param params
	 *            查询参数,必须和查询条件中的相匹配相对应.
	 * @return 返回查询结果
	 */
	public <T> int getResultCount(Class<T> clazz, String queryCondition,
			Object... params);

	/**
	 * 注解：用于获取查询后的结果个数
	 * 
	 * @param clazz
	 *            实体类对应的类
	 * @param queryCondition
	 *            Query查询条件,查询条件中使用begin_****,abd_****,in_****,或者ne_****等
	 *            进行此属性的判断大小和范围.in 表示in (?,?) , 其后第一个值是分隔符.
	 * @param distinctField
	 *            需要distinct的字段.
	 * @param params
	 *            查询参数,必须和查询条件中的相匹配相对应.
	 * @return 返回查询结果
	 */
	public <T> int getResultCountDistinct(Class<T> clazz, String queryCondition,
			String distinctField, Object... params);

	/**
	 * 注解：用于获取相应的List数据返回
	 * 
	 * @param clazz
	 *            结果实体类对应的类.
	 * @param queryCondition
	 *            Query查询条件,查询条件中使用begin_****,abd_****,in_****,或者ne_****等
	 *            进行此属性的判断大小和范围.in 表示in (?,?) , 其后第一个值是分隔符.
	 * @param orderBy
	 *            查询排序条件,指定字段和排序规则.
	 * @param params
	 *            查询参数,必须和查询条件中的相匹配相对应.
	 * @return 返回查询结果
	 */
	public <T> List<T> getResultList(Class<T> clazz, String queryCondition,
			LinkedHashMap<String, String> orderBy, Object... params)
			throws Exception;

	/**
	 * 注解：用于获取相应的List数据返回
	 * 
	 * @param clazz
	 *            结果实体类对应的类.
	 * @param queryCondition
	 *            Query查询条件,查询条件中使用begin_****,abd_****,in_****,或者ne_****等
	 *            进行此属性的判断大小和范围.in 表示in (?,?) , 其后第一个值是分隔符.
	 * @param page
	 *            查询的第几页
	 * @param maxLength
	 *            每页最大长度
	 * @param orderBy
	 *            查询排序条件,指定字段和排序规则.
	 * @param params
	 *            查询参数,必须和查询条件中的相匹配相对应.
	 * @return 返回查询结果
	 */
	public <T> List<T> getResultList(Class<T> clazz, String queryCondition,
			int page, int maxLength, LinkedHashMap<String, String> orderBy,
			Object... params) throws Exception;

	/**
	 * 注解：用于获取相应的List数据返回
	 * 
	 * @param clazz
	 *            结果实体类对应的类.
	 * @param queryCondition
	 *            Query查询条件,查询条件中使用begin_****,abd_****,in_****,或者ne_****等
	 *            进行此属性的判断大小和范围.in 表示in (?,?) , 其后第一个值是分隔符.
	 * @param joinCondition
	 *            需要关联查询的查询条件.
	 * @param orderBy
	 *            查询排序条件,指定字段和排序规则.
	 * @param params
	 *            查询参数,必须和查询条件中的相匹配相对应.
	 * @return 返回查询结果
	 */
	public <T> List<T> getMyResult(final Class<T> clazz,
			final String queryCondition, final String joinCondition,
			final LinkedHashMap<String, String> orderBy, Object... params)
			throws Exception;

	/**
	 * 根据hql执行数据库操作的无返回的统一方法
	 */
	public void createQueryWithoutReturn(String sql, Object... params)
			throws Exception;

	/**
	 * 根据hql执行数据库操作的无返回的统一方法
	 */
	public void createQueryWithoutReturnForStrPrama(String sql, Object... params)
			throws Exception;

	/**
	 * 根据hql查询,返回对象列表的统一方法
	 */
	public <T> List<T> createQueryReturnObjects(String sql, Object... params)
			throws Exception;

	/**
	 * 根据hql查询,返回数组列表的统一方法
	 */
	public List<Object[]> createQueryReturnArrays(String sql, Object... params)
			throws Exception;
	
	/**
	 * 批量删除.
	 */
	public void batchDelete(Class<?> clazz, String conditions, Object...paramsValue) throws Exception;
	
}
