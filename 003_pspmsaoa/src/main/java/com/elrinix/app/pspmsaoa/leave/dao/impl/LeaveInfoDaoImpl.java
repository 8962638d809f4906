/*
 * Builds JPQL-style query strings over leave records and runs them through the inherited entity
 * manager or BaseDaoImpl helpers. getLeaves and getLeaveCount share _GetLeaveWhereJpql, which
 * returns the where text and also fills a positional argument list in placeholder order.
 * myApprovalLeaves and myApprovalLeaveCount join each leave with the rule setting whose hour band
 * holds its hours, then keep rows matching the current user's plain or org-scoped roles.
 * statistics and statisticsOrg aggregate per user or per org, and every subquery reuses timeHql
 * for the same creation-time window. hasApprovalPowerRoles finds the role string of the band that
 * holds one leave.
 */
package com.elrinix.app.pspmsaoa.leave.dao.impl;

import com.elrinix.app.pspmsaoa.leave.common.enums.LeaveType;
import com.elrinix.app.pspmsaoa.leave.dao.ILeaveInfoDao;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * 请假信息Dao服务类
 * 
 */
@Stateless(name="leaveInfoDao")
public class LeaveInfoDaoImpl extends BaseDaoImpl implements ILeaveInfoDao {

	/**
	 * Passed as the entity type to the base helpers; its simple name is also used as the entity
	 * name inside the hand-built query strings.
	 */
	protected Class<LeaveInfo> entityClass = LeaveInfo.class;
	
	/**
	 * 查询所有请假信息
	 * 
	 * @param key 模糊查询关键字
	 * @param leaveUserId 请假人ID
	 * @param approvalUserId 审批人ID
	 * @param orgId 组织ID
	 * @param firstResult 截取开始位置
	 * @param maxResults 截取最大数量
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<LeaveInfo> getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, int firstResult, int maxResults) throws Exception {
		// Java evaluates arguments left to right, so _GetLeaveWhereJpql fills args before
		// args.toArray() runs. The parameter array therefore lines up with the "?" placeholders.
		// Results are sorted newest first by createTime.
		List<Object> args = new ArrayList<Object>();
		return getResultList(entityClass, 
				this._GetLeaveWhereJpql(args, key, leaveUserId, approvalUserId, orgId), 
				firstResult, maxResults,
				HqlUtils.createOrderBy("createTime", OrderByType.DESC), args.toArray());
	}
	
	@Override
	public int getLeaveCount(String key, String leaveUserId, String approvalUserId, Long orgId) throws Exception {
		// Uses the same filter builder and argument order as getLeaves, so the count matches the
		// list that the same filters page through.
		List<Object> args = new ArrayList<Object>();
		return getResultCount(entityClass, 
				this._GetLeaveWhereJpql(args, key, leaveUserId, approvalUserId, orgId), 
				args.toArray());
	}
	
	/**
	 * 获取HQL查询条件
	 * 
	 * @param args HQL参数列表
	 * @param key 模糊查询关键字
	 * @param leaveUserId 请假人ID
	 * @param approvalUserId 审批人ID
	 * @param orgId 组织ID
	 * @return
	 */
	public String _GetLeaveWhereJpql(List<Object> args, String key, String leaveUserId, String approvalUserId, Long orgId){
		// Starting with "1 = 1" lets each optional filter begin with " and", whether or not an
		// earlier filter was added.
		String whereJpql = " where 1 = 1";
		if (!StringUtils.isEmpty(key)) {
			// The keyword is turned into a comma-separated id list and inlined rather than bound.
			// When no user matches, an "is null" test is used in place of an empty "in ()" list.
			String userIds = EjbInvoke.getUserFacade().getUserIds(key);
			if(!StringUtils.isEmpty(userIds))
				whereJpql += " and o." + "leaveUserId" + " in (" + userIds + ")";
			else
				whereJpql += " and o." + "leaveUserId" + " is null";
		}
		// Each bound filter appends its "?" and its value together, so args keeps placeholder
		// order. Example: leaveUserId "u1" and orgId 5 give " where 1 = 1 and o.leaveUserId = ?
		// and o.orgId = ?" with args [u1, 5].
		if (!StringUtils.isEmpty(leaveUserId)) {
			whereJpql += " and o." + "leaveUserId" + " = ?";
			args.add(leaveUserId);
		}
		if (!StringUtils.isEmpty(approvalUserId)) {
			whereJpql +=  " and o." + "approvalUserId" + " = ?";
			args.add(approvalUserId);
		}
		// orgId is a Long, so it is checked with isNull rather than isEmpty.
		if (!StringUtils.isNull(orgId)) {
			whereJpql += " and o." + "orgId" + " = ?";
			args.add(orgId);
		}
		return whereJpql;
	}

	
	@Override
	public List<LeaveInfo> myApprovalLeaves(int firstResult, int maxResults) throws Exception {
		// Collects OR-ed role tests inside one parenthesis. s is the LeaveSet alias. The commas
		// around the id in like '%,3,%' keep role 3 from matching role 13 or 31.
		StringBuffer hql = new StringBuffer("(");
		/*
		 * 获取用户角色列表
		 */
		Set<Role> roles = EjbInvoke.getUserFacade().get(PlatformUtil.getCurrentUsername()).getRoles();
		for(Role role : roles){
			hql.append(" s." + "approvalRole" + " like '%," + role.getId() + "," + "%' or");
		}
		
		/*
		 * 获取用户组织角色关联列表
		 */
		List<UserOrgRoleRelation> userOrgRoleRelations = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(PlatformUtil.getCurrentUsername());
		// An org-scoped role counts only for leaves in that organization. Relations that lack
		// either a role or an organization are skipped.
		for(UserOrgRoleRelation userOrgRoleRelation : userOrgRoleRelations) {
			if(userOrgRoleRelation.getRole() !=null  && userOrgRoleRelation.getOrganization() !=null)
			{
				hql.append("(  s." + "approvalRole" + " like '%," + userOrgRoleRelation.getRole().getId() + "," + "%' and ");
				hql.append("o." + "orgId" + " = " + userOrgRoleRelation.getOrganization().getId() + ") ");
				hql.append(" or");
			}
			
		}
		
		// Every branch ends with " or", so two deletes at the last "or" remove the trailing
		// operator. Example: one role 3 gives "( s.approvalRole like '%,3,%' " and then ")". With
		// no roles at all, "1 = 0" makes the group false, so nothing is returned.
		if (-1 != hql.lastIndexOf("or")){
			// 去掉最后一个“or”字符
			Integer last = hql.lastIndexOf("or");
			hql.deleteCharAt(last);
			hql.deleteCharAt(last);
		} else {
			hql.append(" 1 = 0");
		}
		hql.append(")");
		// Pairs every leave with every setting and keeps pairs where startLeaveHours < leaveHours
		// <= endLeaveHours. A band from 8 to 24 holds 16 hours and 24 hours, but not 8.
		Query query = em.createQuery("select o from " + LeaveInfo.class.getSimpleName() 
				+ " as o , " + LeaveSet.class.getSimpleName() + " as s " +
				"where" + " s." + "startLeaveHours" + " < o." + "leaveHours" + " and o." + "leaveHours" + " <= s." + "endLeaveHours" + " and " + hql);	
		// Paging applies to the joined leave rows.
		query.setFirstResult(firstResult).setMaxResults(maxResults);
		return query.getResultList();
	}
	
	@Override
	public int myApprovalLeaveCount() throws Exception {
		// Builds exactly the same role condition and join as myApprovalLeaves. Both must change
		// together, or the count and the pages will disagree.
		StringBuffer hql = new StringBuffer("(");
		
		/*
		 * 获取用户角色列表
		 */
		Set<Role> roles = EjbInvoke.getUserFacade().get(PlatformUtil.getCurrentUsername()).getRoles();
		for(Role role : roles){
			hql.append(" s." + "approvalRole" + " like '%," + role.getId() + "," + "%' or");
		}
		
		/*
		 * 获取用户组织角色关联列表
		 */
		List<UserOrgRoleRelation> userOrgRoleRelations = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(PlatformUtil.getCurrentUsername());
		for(UserOrgRoleRelation userOrgRoleRelation : userOrgRoleRelations) {
			if(userOrgRoleRelation.getRole() !=null  && userOrgRoleRelation.getOrganization() !=null)
			{
				hql.append("(  s." + "approvalRole" + " like '%," + userOrgRoleRelation.getRole().getId() + "," + "%' and ");
				hql.append("o." + "orgId" + " = " + userOrgRoleRelation.getOrganization().getId() + ") ");
				hql.append(" or");
			}
		}
		
		if (-1 != hql.lastIndexOf("or")){
			// 去掉最后一个“or”字符
			Integer last = hql.lastIndexOf("or");
			hql.deleteCharAt(last);
			hql.deleteCharAt(last);
		} else {
			hql.append(" 1 = 0");
		}
		hql.append(")");
		Query query = em.createQuery("select count(o) from " + LeaveInfo.class.getSimpleName() 
				+ " as o , " + LeaveSet.class.getSimpleName() + " as s " +
				"where" + " s." + "startLeaveHours" + " < o." + "leaveHours" + " and o." + "leaveHours" + " <= s." + "endLeaveHours" + " and " + hql);	
		
		// Returns 0 for an empty result. Otherwise it converts the single count value through its
		// string form to an Integer.
		return query.getResultList().size()==0?0:ConverterUtils.convertToInteger(query.getSingleResult().toString());
		
	}

	@Override
	public List<StatisticsVo> statistics(String startTime,String endTime) throws Exception {
		
		// Returns one row per leaveUserId. The constructor arguments, in order, are: counts of
		// waiting, passed and refused leaves; counts of communal and personal leaves; the count
		// flagged resumptionLeave; the total count(o); summed hours of communal and personal
		// leaves; then leaveUserId and orgId. This order must match a StatisticsVo constructor.
		// The time clause appears both in the outer where (" where o.") and in each correlated
		// subquery (" and "), so all columns cover the same window.
		Query query = em.createQuery(
				"select new "+ StatisticsVo.class.getName() +
				"(" + "(select count("+"id"+") from  " + entityClass.getSimpleName() +" where "+"approvalResult"+" = " + ApprovalStatus.WAIT.getCode() + 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+timeHql(startTime, endTime, " and ")+
				" ),"+"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"approvalResult"+" = " + ApprovalStatus.PASS.getCode() + 
				" and " +"leaveUserId" + " = o."+"leaveUserId" + " "+timeHql(startTime, endTime, " and ")+
				")," +"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"approvalResult"+" = " + ApprovalStatus.REFUSE.getCode()+ 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime, endTime, " and ")+"),"+
				"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.COMMUNAL.getCode() +
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime,endTime," and ")+"),"+
				"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.PERSONAL.getCode() + 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime,endTime," and ")+"),"+
				"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"resumptionLeave"+" = " + true + 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime,endTime," and ")+"),"+
				"count(o),"+
				"(select sum("+"leaveHours"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.COMMUNAL.getCode() + 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime,endTime," and ")+"),"+
				"(select "+"sum("+"leaveHours"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.PERSONAL.getCode() + 
				" and " +"leaveUserId" + " = o."+"leaveUserId"+" "+timeHql(startTime,endTime," and ")+"),"+
				 "leaveUserId" + "," + "orgId" +
				") from " +entityClass.getSimpleName()+
				" as o  "+timeHql(startTime,endTime," where o.")+
				"  group by o." +"leaveUserId" );
		return query.getResultList();
	}
	
	/**
	 * 拼接时间条件HQL
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param connector 连接符
	 * @return
	 */
	public String timeHql(String startTime,String endTime,String connector){
		// Returns "" when both bounds are empty, which adds no condition. The connector is
		// prepended directly to "createTime", so " and " yields " and createTime ..." and " where
		// o." yields " where o.createTime ...".
		String hql ="";
		if (!StringUtils.isEmpty(startTime) ||
				!StringUtils.isEmpty(endTime)) {
			if(!StringUtils.isEmpty(startTime) &&
					!StringUtils.isEmpty(endTime)){
					// Both bounds are parsed as "yyyy-MM-dd HH:mm" only to order them. If the
					// start is not before the end, they are swapped, so "between" always gets the
					// earlier value first.
					Date begin = DateUtils.getDateFromString(startTime, "yyyy-MM-dd HH:mm");
					Date end = DateUtils.getDateFromString(endTime, "yyyy-MM-dd HH:mm");
				if (begin.before(end)) {
					hql += " " +connector+ "createTime" + " between '" + escapeHql(startTime) + "' and '" + escapeHql(endTime) + "'";
				} else {
					hql += "  " +connector+ "createTime" + " between '" + escapeHql(endTime) + "' and '" + escapeHql(startTime) + "'";
				}
			}else{
				// With only one bound, the start gives ">=" and the end gives "<="; either way the
				// raw string is inlined as a quoted literal.
				hql += "  "+connector+"createTime" + (!StringUtils.isEmpty(startTime)? "  >= '" + escapeHql(startTime) : "  <= '" + escapeHql(endTime)) + "'";
			}
		}
		return hql;
	} 

	/**
	 * 转义HQL字符串字面量中的单引号
	 * @param value 原始值
	 * @return
	 */
	private static String escapeHql(String value) {
		// Doubles each single quote, so a'b becomes a''b inside the quoted literal; null passes
		// through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public List<StatisticsVo> statisticsOrg(String startTime,String endTime) throws Exception {
	    // Uses the same column order and time handling as statistics, but groups by orgId and
	    // correlates each subquery on orgId instead of leaveUserId.
	    Query query = em.createQuery(
                "select new "+ StatisticsVo.class.getName() +
                "(" + "(select count("+"id"+") from  " + entityClass.getSimpleName() +" where "+"approvalResult"+" = " + ApprovalStatus.WAIT.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"
                +"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"approvalResult"+" = " + ApprovalStatus.PASS.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"
                +"(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"approvalResult"+" = " + ApprovalStatus.REFUSE.getCode()+ 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                "(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.COMMUNAL.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                "(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.PERSONAL.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                "(select count("+"id"+") from  " + entityClass.getSimpleName()+" where "+"resumptionLeave"+" = " + true + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                "count(o),"+
                "(select "+"sum("+"leaveHours"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.COMMUNAL.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                "(select "+" sum("+"leaveHours"+") from  " + entityClass.getSimpleName()+" where "+"leaveType"+" = " + LeaveType.PERSONAL.getCode() + 
                " and " +"orgId" + " = o."+"orgId" + " "+timeHql(startTime, endTime," and ")+"),"+
                 "leaveUserId" + "," + "orgId" +
                ") from " +entityClass.getSimpleName()+
                " as o "+timeHql(startTime,endTime," where o.")+
                " group by o." +"orgId" );
        return query.getResultList();
	}
	
	@Override
	public String hasApprovalPowerRoles(Long leaveId)
			throws Exception {
			// Selects approvalRole from settings whose band holds the leave's hours
			// (startLeaveHours < leaveHours <= endLeaveHours). The results are ordered by
			// ascending endLeaveHours, and only the first row is kept. The same leaveId is bound
			// to both positional parameters, one for each subquery.
			Query query = em.createQuery("select o.approvalRole from "+ LeaveSet.class.getSimpleName()+" as o " +
					"where "+ " (o." + "endLeaveHours" + ") " + ">= " + "(select "+"leaveHours"+" from "+
					LeaveInfo.class.getSimpleName() + "  where " + "id" + " = ?) " + " and " +
					" (o."+"startLeaveHours" + ") " + "< " + "(select "+"leaveHours"+" from "+
					LeaveInfo.class.getSimpleName() + "  where " + "id" + " = ?)"+
					"order by " + " o."+"endLeaveHours"+" asc");
			query.setParameter(1, leaveId);
			query.setParameter(2, leaveId);
			query.setMaxResults(1).setFirstResult(0);
			// Returns "" when no band holds the leave's hours.
			return query.getResultList().size()==0?"":(String)query.getSingleResult();
	}

}
