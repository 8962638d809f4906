/*
 * Queries Jctb0201 records for user lists, searches and counts, mostly by passing HQL fragments
 * and positional arguments to BaseDaoImpl helpers. Fragments refer to the entity as o, and those
 * that need organization data join o.userOrgRoles as b. Paired list and count methods build the
 * same fragment, from the shared constants or from _ForGetUserByCriteria, so paging and totals use
 * the same filters. Each builder adds arguments to a list the caller owns, in the same order as
 * the ? placeholders it writes. The caller turns that list into an array only after the fragment
 * is built.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.dao.IUserDao;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "userDao")
public class UserDaoImpl extends BaseDaoImpl implements IUserDao {

	protected Class<Jctb0201> entityClass = Jctb0201.class;

	/**
	 * Drops any o whose jctb020120 appears in a UserOrgRoleRelation. The fragment already contains
	 * "where", so later conditions are added with " and ...".
	 */
	private static final String HQL_USERS_WITHOUT_ORG = new StringBuilder("where o.jctb020120 not in (select u.jctb0201.jctb020120 from ").append(UserOrgRoleRelation.class.getSimpleName()).append(" as u)").toString();
	/**
	 * The join can return a user once per matching relation.
	 */
	public static final String HQL_USERS_BY_ORGID = " inner join o.userOrgRoles as b where b.organization.id = ?";
	
	@Override
	public List<Jctb0201> getUsersWithoutOrganization(int firstResult, int maxResult) throws Exception {
		// The fragment has no placeholders, so an empty argument array is passed.
		return getResultList(entityClass, HQL_USERS_WITHOUT_ORG, firstResult, maxResult, HqlUtils.createOrderBy("userType", OrderByType.ASC), new Object[0]);
	}
	
	@Override
	public int getUsersWithoutOrganization() throws Exception {
		return getResultCount(entityClass, HQL_USERS_WITHOUT_ORG);
	}
	
	@Override
	public List<Jctb0201> getUsersByOrgId(Long orgId, int firstResult, int maxResult) throws Exception {
		return getResultList(entityClass, HQL_USERS_BY_ORGID, firstResult, maxResult, HqlUtils.createOrderBy("userType", OrderByType.ASC), new Object[] {orgId});
	}

	@Override
	public int getUsersByOrgId(Long orgId) throws Exception {
		// Counting distinct o.jctb020120 stops a user with several relations in the same
		// organization from being counted more than once.
		return getResultCountDistinct(entityClass, "distinct o.jctb020120", HQL_USERS_BY_ORGID, orgId);
	}
	
	@Override
	public List<Jctb0201> getUsersByCriteria(UserSearchCriteria criteria, int firstResult, int maxResult) throws Exception {
		List<Object> args = new ArrayList<Object>();
		return getResultList(entityClass, _ForGetUserByCriteria(args, criteria), firstResult, maxResult, HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());
	}
	
	@Override
	public List<Jctb0201> getParentByCriteria(UserSearchCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// The query runs over Parents as o joined to o.zxxs0101s as s; the organization and
		// membership tests apply to s, and the name test applies to o.
		StringBuffer hql = new StringBuffer(" where 1 = 1 ");
        if (!StringUtils.isNull(criteria.getOrgId())) {
            // When orgId is set, the starting fragment is replaced rather than extended, so the
            // org join and its argument come first.
            hql = new StringBuffer(" inner join s.userOrgRoles as u where u.organization.id = ?");
            args.add(criteria.getOrgId());
        }
        if(criteria.getHasOrganization() != null) {
            // true keeps s that appear in some UserOrgRoleRelation, false keeps those that appear
            // in none, and null skips the test.
            hql.append(new StringBuilder(" and s ").append(criteria.getHasOrganization() ? "" : "not").append(" in (select distinct d.jctb0201 from ")
                    .append(UserOrgRoleRelation.class.getSimpleName()).append(" as d)").toString());
        }
        if (!StringUtils.isEmpty(criteria.getName())) {
			hql.append(" and (o.jctb020120 like ? or o.jctb020101 like ?)");	// 模糊查询
			args.add(new StringBuilder("%").append(criteria.getName()).append("%").toString());
			args.add(new StringBuilder("%").append(criteria.getName()).append("%").toString());
	    }
		return createQueryReturnObjects(new StringBuilder("select o from Parents as o inner join o.zxxs0101s as s ").append(hql.toString()).toString(), args.toArray());
	}
	
	@Override
	public List<Jctb0201> getUserByCriteria(UserSearchCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// Uses the same filters as the paged search, without paging, sorted by jctb020120.
		return getResultList(entityClass, _ForGetUserByCriteria(args, criteria), HqlUtils.createOrderBy("jctb020120", OrderByType.ASC), args.toArray());
	}
	
	@Override
	public int getUsersByCriteria(UserSearchCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<Object>();
		return getResultCount(entityClass, _ForGetUserByCriteria(args, criteria), args.toArray());
	}
	
	private String _ForGetUserByCriteria(List<Object> args, UserSearchCriteria criteria) {
		// A null criteria gives an empty fragment and no arguments, so the query has no filter.
		if (criteria == null) {
			return "";
		}
		
		StringBuffer queryHql = new StringBuffer(" where 1=1 ");	// 查询语句
		
		// The userOrgRoles join is added only when an org filter is present, and it replaces the
		// starting fragment so the later conditions follow it.
		if (criteria.getOrgId() != null || criteria.getOrgType() != null) {
			queryHql = new StringBuffer(" inner join o.userOrgRoles as b where 1=1 ");
			if (criteria.getOrgId() != null) {
				queryHql.append(" and b.organization.id = ? ");
				args.add(criteria.getOrgId());
			}
			if (criteria.getOrgType() != null) {
				queryHql.append(" and b.organization.orgType = ? ");
				args.add(criteria.getOrgType());
			}
        }
		if (!StringUtils.isNull(criteria.getUserType())) {
			queryHql.append(" and o.userType = ?");
			args.add(criteria.getUserType());
	    }
		if (!StringUtils.isEmpty(criteria.getSex())) {
			queryHql.append(" and o.jctb020105 = ?");
			args.add(criteria.getSex());
	    }
		// Both name columns use the same %name% pattern, so the argument is added twice, once per
		// placeholder.
		if (!StringUtils.isEmpty(criteria.getName())) {
			queryHql.append(" and (o.jctb020120 like ? or o.jctb020101 like ?)");	// 模糊查询
			args.add(new StringBuilder("%").append(criteria.getName()).append("%").toString());
			args.add(new StringBuilder("%").append(criteria.getName()).append("%").toString());
	    }
		// Drops users with any relation to the excluded organization, using a subquery.
		if (!StringUtils.isNull(criteria.getExcludeOrgId())) {
			queryHql.append(new StringBuilder(" and o not in (select distinct c.jctb0201 from ").append(UserOrgRoleRelation.class.getSimpleName()).append(" as c where c.organization.id = ?)").toString());
			args.add(criteria.getExcludeOrgId());
		}
		// excludeUsernames is a comma-separated string, and each entry gets its own bound
		// parameter. When no entry is left after trimming, the not-in clause is left out instead
		// of being written with an empty list.
		if (!StringUtils.isEmpty(criteria.getExcludeUsernames())) {
			String placeholders = _ToInPlaceholders(args, criteria.getExcludeUsernames(), false);
			if (placeholders.length() > 0) {
				queryHql.append(new StringBuilder(" and o.jctb020120 not in (").append(placeholders).append(") ").toString());
			}
		}
		// Matches the role either directly through u.roles or through an organization relation;
		// roleId is added twice because each subquery has its own placeholder.
		if (criteria.getRoleId() != null) {
			String normalRoleHql = new StringBuilder("select u.jctb020120 from ").append(entityClass.getSimpleName())
					.append(" as u inner join u.").append("roles").append(" as r where r.").append("id").append(" = ? ").toString();
			String organizationRoleHql = new StringBuilder("select jctb0201.jctb020120 from ").append(UserOrgRoleRelation.class.getSimpleName())
					.append(" where ").append("role.id").append(" = ?").toString();
			queryHql.append(new StringBuilder(" and (o.jctb020120 in (").append(normalRoleHql)
					.append(") or o.jctb020120 in (").append(organizationRoleHql).append("))").toString());
			args.add(criteria.getRoleId());
			args.add(criteria.getRoleId());
		}
		// Same membership test as in getParentByCriteria, applied to o.
		if (criteria.getHasOrganization() != null) {
			queryHql.append(new StringBuilder(" and o ").append(criteria.getHasOrganization() ? "" : "not").append(" in (select distinct d.jctb0201 from ")
					.append(UserOrgRoleRelation.class.getSimpleName()).append(" as d)").toString());
		}
		return queryHql.toString();
    }

	/**
	 * Splits on commas, trims each entry, strips one pair of matching single or double quotes,
	 * skips entries left empty and writes one ? per entry kept. Example: 'a', "b" , ,c gives ?,?,?
	 * with args a, b, c. With asLong each entry goes through Long.valueOf, so a non-numeric entry
	 * throws NumberFormatException.
	 */
	private String _ToInPlaceholders(List<Object> args, String values, boolean asLong) {
		StringBuilder placeholders = new StringBuilder();
		for (String item : values.split(",")) {
			String value = item.trim();
			if (value.length() >= 2 && ((value.startsWith("'") && value.endsWith("'")) || (value.startsWith("\"") && value.endsWith("\"")))) {
				value = value.substring(1, value.length() - 1).trim();
			}
			if (value.isEmpty()) {
				continue;
			}
			if (placeholders.length() > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			args.add(asLong ? Long.valueOf(value) : value);
		}
		return placeholders.toString();
	}

	/**
	 * Adds the exclusion and its argument together, so it must run after every earlier
	 * placeholder's argument is in the list; a blank name adds nothing.
	 */
	private String _WithCurrentUser(List<Object> args, String currentUserName) {
		if (!StringUtils.isEmpty(currentUserName)) {
			args.add(currentUserName);
			return " and o.jctb020120 <> ?";
		}
		return "";
	}

	@Override
	public List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String currentUserName) throws Exception {
		List<Object> args = new ArrayList<Object>();
		return getResultList(entityClass, new StringBuilder(HQL_USERS_WITHOUT_ORG).append(_WithCurrentUser(args, currentUserName)).toString(), HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());	
	}
	
	@Override
	public List<Jctb0201> getUsersOrganizationsNoCurrentUser(String currentUserName, Long orgId) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// orgId goes in first because HQL_USERS_BY_ORGID's placeholder comes before the exclusion
		// added by _WithCurrentUser.
		args.add(orgId);
		return getResultList(entityClass, new StringBuilder(HQL_USERS_BY_ORGID).append(_WithCurrentUser(args, currentUserName)).toString(), HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());
	}
	
	@Override
	public int getUsersWithoutOrganizationsNoCurrentUserCount(String currentUserName) throws Exception {
		List<Object> args = new ArrayList<Object>();
		return getResultCount(entityClass, new StringBuilder(HQL_USERS_WITHOUT_ORG).append(_WithCurrentUser(args, currentUserName)).toString(), args.toArray());	
	}
	
	@Override
	public int getUsersOrganizationsNoCurrentUserCount(String currentUserName, Long orgId) throws Exception {
		List<Object> args = new ArrayList<Object>();
		args.add(orgId);
		return getResultCount(entityClass, new StringBuilder(HQL_USERS_BY_ORGID).append(_WithCurrentUser(args, currentUserName)).toString(), args.toArray());
	}

	@Override
	public List<Jctb0201> getUsersByOrgId(Long orgId, String currentUsername)
			throws Exception {
		List<Object> args = new ArrayList<Object>();
		args.add(orgId);
		return getResultList(entityClass, new StringBuilder(HQL_USERS_BY_ORGID).append(_WithCurrentUser(args, currentUsername)).toString(), HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());
	}
	
	@Override
	public int getCountByUsername(String username) throws Exception {
		// Returns how many records have jctb020120 equal to username; 0 means none.
		return getResultCount(entityClass, " where jctb020120 = ?", username);
	}

	
	@Override
	public List<Jctb0201> getUsersByCriteria(String name) throws Exception {
		List<Object> args = new ArrayList<Object>();
		return getResultList(entityClass, _ForGetUserNoCurrentUserByCriteria(args, name), HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());
	}
	
	// 按名称模糊查询，并排除当前用户
	private String _ForGetUserNoCurrentUserByCriteria(List<Object> args ,String name){
		// The current user from PlatformUtil.getCurrentUsername is excluded only when name is
		// non-empty; a blank name returns every record.
		StringBuffer queryHql = new StringBuffer(" where 1=1 ");	// 查询语句
		
		if (!StringUtils.isEmpty(name)) {
			queryHql.append(" and (o.jctb020120 like ? or o.jctb020101 like ?) and o.jctb020120 <> ?");	// 模糊查询
			args.add(new StringBuilder("%").append(name).append("%").toString());
			args.add(new StringBuilder("%").append(name).append("%").toString());
			args.add(PlatformUtil.getCurrentUsername());
	    }
		return queryHql.toString();
	}

	@Override
	public List<Jctb0201> getUsersByOrgIdAndUserType(Long orgId, UserType userType)
			throws Exception {
		// userType.getCode() is called directly, so a null userType throws NullPointerException.
		return getResultList(entityClass, " inner join o.userOrgRoles as b where b.organization.id = ? and o.userType = ?", HqlUtils.createOrderBy("userType", OrderByType.ASC), orgId, userType.getCode());
	}

	@Override
	public List<Jctb0201> getUsersByOrgIds(int offset, int pageSize, String orgIds) {
		List<Object> args = new ArrayList<Object>();
		// Ids are bound as Long; a blank orgIds string returns an empty list.
		String placeholders = _ToInPlaceholders(args, orgIds, true);
		if (placeholders.length() == 0) {
			return new ArrayList<Jctb0201>();
		}
		// Each id gets its own placeholder. Example: "3, 7" gives in (?,?) with args 3L and 7L.
		String hql = new StringBuilder(" inner join o.userOrgRoles as b where b.organization.id in (").append(placeholders).append(")").toString();
		return getResultList(entityClass, hql, offset, pageSize, HqlUtils.createOrderBy("userType", OrderByType.ASC), args.toArray());
	}

	@Override
	public int getUsersByOrgIdsCount(String orgIds) {
		List<Object> args = new ArrayList<Object>();
		String placeholders = _ToInPlaceholders(args, orgIds, true);
		// When no usable id is left, it returns 0 without querying, which matches the empty list
		// from getUsersByOrgIds.
		if (placeholders.length() == 0) {
			return 0;
		}
		String hql = new StringBuilder(" inner join o.userOrgRoles as b where b.organization.id in (").append(placeholders).append(")").toString();
		return getResultCount(entityClass, hql, args.toArray());
	}
	
	@Override
    public List<String> getUseIdsrByCriteria(UserSearchCriteria criteria) throws Exception {
        List<Object> args = new ArrayList<Object>();
        // Puts the criteria fragment after "from Jctb0201 as o", selects only o.jctb020120 and
        // sorts on it in ascending order; a null criteria leaves the select unfiltered.
        return createQueryReturnObjects(new StringBuilder("select o.jctb020120").append(" from ")
        								.append(entityClass.getSimpleName())
        								.append(" as o").append(_ForGetUserByCriteria(args, criteria))
        								.append(" order by o.").append("jctb020120").append(" ").append(OrderByType.ASC).toString(), args.toArray());
    }

}
