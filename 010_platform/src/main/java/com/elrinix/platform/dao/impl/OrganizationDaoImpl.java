/*
 * Reads Organization rows for tree, search and membership views, counts sub-organizations and
 * users, and allocates new organization ids. Most finders pass an HQL fragment, an order map and
 * positional arguments to BaseDaoImpl helpers such as getMyResult, getResultList and
 * getResultCount. The count and id queries instead build full JPQL and run it on the EntityManager
 * injected here. The paged list and its count share one fragment builder, so both filter the same
 * way. generateOrgId serialises on a static lock and combines the database maximum with the last
 * id handed out in this JVM.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.constants.SystemConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.dao.IOrganizationDao;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "organizationDao")
public class OrganizationDaoImpl extends BaseDaoImpl implements IOrganizationDao {

	/**
	 * Supplies the simple name used as the entity name in the hand-built JPQL below.
	 */
	protected Class<Organization> entityClass = Organization.class;

    @PersistenceContext
    protected EntityManager em;

	@Override
	public List<Organization> getOrganizationsHasUser() throws Exception {
		// The map keeps insertion order, so the sort keys are passed as pid, then orgType, then
		// id.
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("pid", "asc");
		orderBy.put("orgType", "asc");
		orderBy.put("id", "asc");
		// Joins through userOrgRoles and keeps organizations with at least one relation whose
		// jctb0201 is set, leaving out the CLASS type; distinct stops an organization appearing
		// once per relation.
		return getMyResult(entityClass, "distinct o", "inner join o.userOrgRoles as b where o.orgType != ? and b.jctb0201 is not null", orderBy, OrganizationType.CLASS.getCode());
	}

	@Override
	public List<Organization> getOrganizationsByTypeAndUsername(OrganizationType type, String username) throws Exception {
		// The type condition and its code are added only when type is non-null, after username,
		// matching the order of the placeholders.
		boolean hasType = type != null;
		List<Object> objects = new ArrayList<Object>();
		objects.add(username);
		if (hasType) {
			objects.add(type.getCode());
		}
		return getMyResult(entityClass, "distinct o", new StringBuilder("inner join o.userOrgRoles as b where b.jctb0201.jctb020120 = ?").append(hasType ? " and o.orgType = ?" : "").toString(), null, objects.toArray());
	}

	@Override
	public List<Organization> getOrganizationsByPid(Long pid) throws Exception {
		// With a null pid the fragment tests "o.pid is null" and returns the top-level
		// organizations.
		boolean hasPid = !StringUtils.isNull(pid);
		return getMyResult(entityClass, "distinct o", new StringBuilder(" where o.pid ").append(hasPid ? " = ?" : " is null").toString(), HqlUtils.createOrderBy("orgType", OrderByType.ASC), hasPid ? pid : null);
	}

	@Override
	public List<Organization> getOrganizationsByName(String name) throws Exception {
		return getMyResult(entityClass, "distinct o", " where o.name like ?", HqlUtils.createOrderBy("orgType", OrderByType.ASC), new StringBuilder("%").append(name).append("%").toString());
	}

	@Override
	public List<SubOrganizationCount> getSubOrganizationCount(List<Long> orgIds) throws Exception {
		// A null or empty list drops the where clause, so a row comes back for every organization.
		boolean hasOrgIds = orgIds != null && !orgIds.isEmpty();
		// Each row holds the id, the number of direct children (s) and the number of distinct
		// jctb0201.jctb020120 values on relations to the organization or its direct children (u).
		// Example: org 5 with children 6 and 7, and relations a–5, a–6 and b–7, gives (5, 2, 2).
		String hql = new StringBuilder("select new ").append(SubOrganizationCount.class.getName()).append("(o.id,")
				.append("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.pid = o.id) as s, ")
				.append("(select count(distinct o2.jctb0201.jctb020120) from ").append(UserOrgRoleRelation.class.getSimpleName()).append(" as o2 ")
				.append("where o2.organization.id = o.id or o2.organization.id in (select id from ").append(entityClass.getSimpleName()).append(" where pid = o.id)) as u) ")
				.append("from ").append(entityClass.getSimpleName()).append(" as o ")
				.append(hasOrgIds ? " where o.id in (:ids)" : "")
				.toString();
		Query query = em.createQuery(hql);
		if (hasOrgIds) {
			query.setParameter("ids", orgIds);
		}
		return query.getResultList();
	}

	@Override
	public List<Organization> getOrganizationsByNameAndType(String name, Integer type, int firstResult, int maxResult) {
		List<Object> args = new ArrayList<Object>();
		// Java evaluates arguments left to right, so the builder fills args before args.toArray()
		// runs.
		return getResultList(entityClass, _GetHqlAndArgsForByNameAndType(args, name, type), firstResult, maxResult, HqlUtils.createOrderBy("orgType", OrderByType.ASC), args.toArray());
	}

	@Override
	public int getOrganizationCountByNameAndType(String name, Integer type) {
		List<Object> args = new ArrayList<Object>();
		return getResultCount(entityClass, _GetHqlAndArgsForByNameAndType(args, name, type), args.toArray());
	}

	/**
	 * Starts from "where 1 = 1" so each optional filter can add " and ...". Example: name "sci"
	 * and type 2 give " where 1 = 1 and o.name like ? and o.orgType = ?" with args "%sci%" and 2.
	 */
	private String _GetHqlAndArgsForByNameAndType(List<Object> args, String name, Integer type) {
		StringBuffer hql = new StringBuffer(" where 1 = 1");
		if (!StringUtils.isEmpty(name)) {
			hql.append(" and o.name like ?");	// 模糊查询
			args.add(new StringBuilder("%").append(name).append("%").toString());
		}
		if (!StringUtils.isNull(type)) {
			hql.append(" and o.orgType = ?");
			args.add(type);
		}
		return hql.toString();
	}

	@Override
	public List<Organization> getOrganizationsByPidAndType(Long pid, Integer type) throws Exception {
		boolean hasPid = !StringUtils.isNull(pid);
		boolean hasType = !StringUtils.isNull(type);
		// The type test is written before the pid test, so type is passed ahead of pid in the
		// arguments.
		String hqlType = hasType ? " o.orgType = ? and" : "";
		return getMyResult(entityClass, "distinct o", new StringBuilder(" where ").append(hqlType).append(" o.pid ").append(hasPid ? " = ?" : " is null").toString(), HqlUtils.createOrderBy("orgType", OrderByType.ASC), hasType ? type : null, hasPid ? pid : null);
	}

	// Guards id generation; remembers the last id handed out in this JVM, since the transaction
	// that saves it may not have committed when the next call reads the max id.
	private static final Object ID_LOCK = new Object();

	private static long lastGeneratedId = 0l;

	@Override
	public Long generateOrgId() {
		synchronized (ID_LOCK) {
			// Example: if selectNextOrgId returns 1001 but this JVM already issued 1005, the
			// result is 1006; if another writer committed a higher max, the database value wins.
			lastGeneratedId = Math.max(selectNextOrgId(), lastGeneratedId + 1);
			return lastGeneratedId;
		}
	}

	/**
	 * Returns max(id) + 1, or ORG_START_ID when the table is empty or its max is below
	 * ORG_START_ID, so the result is never under that start.
	 */
	private Long selectNextOrgId() {
		Query query = em.createQuery(new StringBuilder("select max(id) from ").append(entityClass.getSimpleName()).toString());
		Object obj = query.getSingleResult();
		if (obj != null) {
			Long maxId = ConverterUtils.convertToLong(obj.toString());
			if (SystemConstants.ORG_START_ID <= maxId) {
				return maxId +1;
			}
		}
		return SystemConstants.ORG_START_ID;
	}

	@Override
	public List<Long> getOrgIdByUsernameAndRoleIds(String username, List<Long> roleIds) throws Exception{
		// The conditions on u sit in the where clause, so only organizations having a relation
		// with that jctb0201.jctb020120 and one of roleIds match; with no distinct, an id repeats
		// once per matching relation.
		Query query = em.createQuery(new StringBuilder("select o.id from ").append(entityClass.getSimpleName())
				.append(" as o left join o.").append("userOrgRoles")
				.append(" as u where u.").append("jctb0201.jctb020120")
				.append(" = :username and u.").append("role.id").append(" in (:roleIds)").toString());
		
		query.setParameter("username", username);
		query.setParameter("roleIds", roleIds);
		return query.getResultList();
	}

	@Override
	public List<Organization> getOrganizationByUsernameAndRoleId(
			String username, Long roleId, Integer organizationType) throws Exception {
		// The optional type condition is placed after the role test, so it fills the third
		// parameter.
		StringBuffer hql = new StringBuffer();
		if(!StringUtils.isNull(organizationType)){
			hql.append("and o.orgType = ?");
		}
		Query query = em.createQuery(new StringBuilder("select o from ").append(entityClass.getSimpleName())
				.append(" as o left join o.").append("userOrgRoles")
				.append(" as u where u.").append("jctb0201.jctb020120")
				.append(" = ? and u.").append("role.id").append(" = ? ").append(hql).toString());
		
		query.setParameter(1, username);
		query.setParameter(2, roleId);
		if(!StringUtils.isNull(organizationType)){
			query.setParameter(3, organizationType);
		}
		return query.getResultList();
	}

}
