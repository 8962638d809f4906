/*
 * Stateless EJB that reads print requests (PrintInfo), print page types and permissions for the
 * print module. Most list methods share one where-clause builder that fills a positional argument
 * list, so extra conditions must append their "?" arguments after the criteria arguments in the
 * same order. Approval and print lists first check PrintPermission rows for the caller's roles and
 * only then pick which PrintInfo rows to return. List and count methods come in pairs built from
 * the same conditions, so a paged list and its total stay consistent. The two statistics methods
 * sum PrintCount.count through hand-built HQL on the injected EntityManager.
 */
package com.elrinix.app.pspmsaoa.print.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintPermissionType;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintStatus;
import com.elrinix.app.pspmsaoa.print.dao.IPrintInfoDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name="printInfoDao")
public class PrintInfoDaoImpl extends BaseDaoImpl implements IPrintInfoDao {
	
	/**
	 * Passed to the inherited query helpers, and its simple name is used as the entity name in
	 * hand-built HQL.
	 */
	protected Class<PrintInfo> entityClass=PrintInfo.class;
	/**
	 * Container-injected EntityManager for queries the inherited helpers do not cover, such as
	 * aggregates, distinct projections and dynamic in-lists.
	 */
	@PersistenceContext protected EntityManager em;
	/**
	 * 按条件查询打印信息集合
	 * @param criteria 查询条件对象
	 * @param start 开始方位
	 * @param max 最大值
	 * @return List<PrintInfo> 打印信息集合
	 * @throws Exception
	 */
	@Override
	public List<PrintInfo> getPrintInfoByCriteria(PrintCriteria criteria, int start, int max) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// The current username is appended after the criteria arguments because its "?" comes last
		// in the final clause, which limits results to requests where the caller is the applicant;
		// newest createDtm comes first.
		String hql = _ForgetPrintInfoByCriteria(args, criteria);
		args.add(PlatformUtil.getCurrentUsername());
		return getResultList(entityClass, hql + " and o." + "applicant" + " = ?", start, max, HqlUtils.createOrderBy("createDtm", OrderByType.DESC), args.toArray());
	}
	/**
	 * 按条件查询打印信息数
	 * @param criteria 查询条件对象
	 * @return int 打印信息数
	 * @throws Exception
	 */
	@Override
	public int getPrintInfoCountByCriteria(PrintCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<Object>();
		String hql =_ForgetPrintInfoByCriteria(args, criteria);
		args.add(PlatformUtil.getCurrentUsername());
		// Uses the same clause and argument order as getPrintInfoByCriteria, so this count matches
		// that paged list.
		return getResultCount(entityClass, hql + " and o." + "applicant" + " = ?", args.toArray());
	}
	//根据条件生成查询语句的where部分
	private String _ForgetPrintInfoByCriteria(List<Object> args, PrintCriteria qo){
		StringBuffer queryHql = new StringBuffer("where 1=1");
		if(qo != null){
			if(!StringUtils.isEmpty(qo.getApplicant())){
				queryHql.append(" and (o." + "applicant" + " like ? or o." + "applicant" + " in ( "+EjbInvoke.getUserFacade().getUserIds(qo.getApplicant())+" ))");
				args.add( "%"+ qo.getApplicant() + "%");
			}
			if(!StringUtils.isEmpty(qo.getPrintUser())){
				queryHql.append(" and (o." + "printUser" + " like ? or o." + "printUser" + " in ( "+EjbInvoke.getUserFacade().getUserIds(qo.getPrintUser())+" ))");
				args.add( "%"+ qo.getPrintUser() + "%");
			}
			
		}
		return queryHql.toString();
	}
	//将逗号分隔的ID串规范为数值列表
	private String _ToIdList(String ids){
		if(ids == null){
			return null;
		}
		StringBuilder idList = new StringBuilder();
		for(String id : ids.split(",")){
			String trimmed = id.trim();
			if(trimmed.length() == 0){
				continue;
			}
			if(idList.length() > 0){
				idList.append(",");
			}
			idList.append(Long.parseLong(trimmed));
		}
		return idList.toString();
	}
	/**
	 * 获取总页数
	 * @param orgId 部门ID
	 * @param pageId 所选打印页面ID
	 * @param startDate 查询开始时间
	 * @param endDate 查询结束时间
	 * @return Integer 打印次数
	 * @throws Exception
	 */
	@Override
	public Integer staticsForPrint(Long orgId, Long pageId,
			Date startDate, Date endDate) throws Exception {
		// A null orgId switches the filter to "is null" with no fifth parameter. A real orgId, for
		// example 7, adds a fifth "?" that is bound to 7 below.
		String orgHql= StringUtils.isNull(orgId)?" and o."+"printDetail"+"."+"orgId"+" is null ":" and o."+"printDetail"+"."+"orgId"+" = ?";
		// Sums page counts of completed requests for one page type whose completeDtm lies strictly
		// between the two dates, so rows completed exactly at either bound are excluded.
		String hql = "select sum(o."+"count"+") from "+PrintCount.class.getSimpleName()+" as o "+
					 "where o."+"printDetail"+"."+"status"+" = ? and o."+"page"+"."+"id"+" = ?"
					 +" and o."+"printDetail"+"."+"completeDtm"+" > ? and o."+"printDetail"+"."+"completeDtm"+" < ? "+orgHql;
		Query q =em.createQuery(hql);
		q.setParameter(1, PrintStatus.COMPLETE.getCode());
		q.setParameter(2, pageId);
		q.setParameter(3, startDate);
		q.setParameter(4, endDate);
		// Parameter 5 is bound only when the org clause contains a "?", otherwise the query would
		// have an unused parameter.
		if(!StringUtils.isNull(orgId)){
			q.setParameter(5, orgId);
		}
		Object obj = q.getSingleResult();
		// sum() returns null when no row matches, so an empty period reports 0 instead of failing
		// in parseInt.
		if(obj==null)
			return 0;
		return  Integer.parseInt(obj.toString());
	}
	/**
	 * 获取N合1信息
	 * @param pageId 打印页面类型ID
	 * @param startDate 查询开始时间
	 * @param endDate 查询结束时间
	 * @return Integer 打印次数
	 * @throws Exception
	 */
	@Override
	public Integer staticsForPrintByPageId(Long pageId, Date startDate, Date endDate) throws Exception{
		// Same sum as staticsForPrint but across all organizations, with the same exclusive date
		// bounds and the same null-to-0 handling.
		String hql = "select sum(o."+"count"+") from "+PrintCount.class.getSimpleName()+" as o "+
				 "where o."+"printDetail"+"."+"status"+" = ? and o."+"page"+"."+"id"+" = ?"
				 +" and o."+"printDetail"+"."+"completeDtm"+" > ? and o."+"printDetail"+"."+"completeDtm"+" < ? ";
	Query q =em.createQuery(hql);
	q.setParameter(1, PrintStatus.COMPLETE.getCode());
	q.setParameter(2, pageId);
	q.setParameter(3, startDate);
	q.setParameter(4, endDate);
	Object obj = q.getSingleResult();
	if(obj==null)
		return 0;
	return  Integer.parseInt(obj.toString());
	}
	/**
	 * 获取打印时所需的打印信息
	 * @param type 打印类型
	 * @return List<PrintPage> 打印信息集合
	 * @throws Exception
	 */
	@Override
	public List<PrintPage> getPrintList(Integer type) throws Exception {
		//按序号升序排列
		LinkedHashMap<String,String> orderBy = new LinkedHashMap<String,String>();
		// LinkedHashMap keeps insertion order, so page is the primary sort key and isDoubleFace
		// only breaks ties.
		orderBy.put("page", "asc");
		orderBy.put("isDoubleFace", "asc");
		return getResultList(PrintPage.class, "where o." + "type" + " = ?",orderBy,  type);
	}
	/**
	 * 获取业务部门集合
	 * @return List<Long> 业务部门集合
	 * @throws Exception
	 */
	@Override
	public List<Long> getOrgListId() throws Exception{
		// Lists each distinct orgId found on any PrintInfo row.
		String hql = "select distinct "+"orgId"+" from "
		+ PrintInfo.class.getSimpleName();
		Query q = em.createQuery(hql);
		return q.getResultList();
	}
	/**
	 * 获取我需要审批的打印信息集合
	 * @param criteria 查询条件对象
	 * @param roleIds 操作员所拥有的所有角色ID，中间用逗隔开
	 * @param offset 开始方位
	 * @param pageSize 最大值
	 * @return List<PrintInfo> 打印信息集合
	 */
	@Override
	public List<PrintInfo> getMyApprovalList(PrintCriteria criteria,String roleIds, int offset, int pageSize) {
		// Role IDs are normalised to numbers before they are spliced into the in-list; an empty
		// result means no roles, so the list is empty.
		roleIds = _ToIdList(roleIds);
		if(StringUtils.isEmpty(roleIds)){
			return Collections.emptyList();
		}
		List<Object> args = new ArrayList<Object>();
		String hql = _ForgetPrintInfoByCriteria(args, criteria);
		Query query = em.createQuery("select distinct o from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
		query.setParameter(1, PrintPermissionType.COMMON.getCode());
		// A role with COMMON permission sees every request waiting for review that matches the
		// criteria, oldest useDtm first. The status argument is added after the criteria arguments
		// to match its position.
		if((query.getResultList()!=null)&&(query.getResultList().size()>0)){
			
			args.add(PrintStatus.WAIT_REVIEW.getCode());
			return getResultList(entityClass, hql + " and o." + "status" + " = ?", offset, pageSize, HqlUtils.createOrderBy("useDtm", OrderByType.ASC), args.toArray());		
		}else{
			// Without COMMON permission, roles with ORGANIZATION permission are used to find the
			// organizations the current user covers through those roles.
			Query orgQuery = em.createQuery("select distinct o."+"roleId"+" from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
			orgQuery.setParameter(1, PrintPermissionType.ORGANIZATION.getCode());
			if((orgQuery.getResultList()!=null)&&(orgQuery.getResultList().size()>0)){
				
				List<Long> roles=orgQuery.getResultList();
				List<Long> orgIds = EjbInvoke.getOrganizationFacade().getOrgIdByUsernameAndRoleIds(PlatformUtil.getCurrentUsername(), roles);
				String orgIdStr="";
				for (Long orgId : orgIds) {
					if(!StringUtils.isEmpty(orgIdStr)){
						orgIdStr+=",";
					}
					orgIdStr+=orgId;
				}
				
				// No organizations found means nothing to review.
				if(StringUtils.isEmpty(orgIdStr)){
					return Collections.emptyList();
				}
				// The status and organization IDs are written into the HQL directly, so only the
				// criteria arguments remain as positional parameters and are bound 1..n in the
				// order the builder added them.
				Query oQuery = em.createQuery("select distinct o from "+entityClass.getSimpleName()+" as o  "+hql+" and o."+"status"+" = "+PrintStatus.WAIT_REVIEW.getCode()
						+" and o."+"orgId"+" in ("+orgIdStr+") order by o."+"useDtm"+" asc");
				for(int i=0;i<args.size();i++){
					oQuery.setParameter(i+1, args.get(i));
				}
				// Passing -1 for either offset or pageSize returns all rows without paging.
				if(offset != -1 && pageSize != -1){
					oQuery.setFirstResult(offset);
					oQuery.setMaxResults(pageSize);
				}
				return oQuery.getResultList();
			}else{
				return Collections.emptyList();
			}
		}
	}
	/**
	 * 获取我待审批的打印信息数
	 * @param criteria 查询条件对象
	 * @param roleIds 操作员所拥有的所有角色ID，中间用逗隔开
	 * @return int 打印信息数
	 */
	@Override
	public int getMyApprovalCount(PrintCriteria criteria,String roleIds) {
		// Mirrors getMyApprovalList branch for branch, but counts rows, so the two must be changed
		// together to keep totals and pages in step.
		roleIds = _ToIdList(roleIds);
		if(StringUtils.isEmpty(roleIds)){
			return 0;
		}
		List<Object> args = new ArrayList<Object>();
		String hql = _ForgetPrintInfoByCriteria(args, criteria);
		Query query = em.createQuery("select distinct o from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
		query.setParameter(1, PrintPermissionType.COMMON.getCode());
		if((query.getResultList()!=null)&&(query.getResultList().size()>0)){
			
			args.add(PrintStatus.WAIT_REVIEW.getCode());
			return getResultCount(entityClass, hql + " and o." + "status" + " = ?", args.toArray());	
		}else{
			Query orgQuery = em.createQuery("select distinct o."+"roleId"+" from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
			orgQuery.setParameter(1, PrintPermissionType.ORGANIZATION.getCode());
			if((orgQuery.getResultList()!=null)&&(orgQuery.getResultList().size()>0)){
				
				List<Long> roles=orgQuery.getResultList();
				List<Long> orgIds = EjbInvoke.getOrganizationFacade().getOrgIdByUsernameAndRoleIds(PlatformUtil.getCurrentUsername(), roles);
				String orgIdStr="";
				for (Long orgId : orgIds) {
					if(!StringUtils.isEmpty(orgIdStr)){
						orgIdStr+=",";
					}
					orgIdStr+=orgId;
				}
				
				if(StringUtils.isEmpty(orgIdStr)){
					return 0;
				}
				Query oQuery = em.createQuery("select count(distinct o) from "+entityClass.getSimpleName()+" as o  "+hql+" and o."+"status"+" = "+PrintStatus.WAIT_REVIEW.getCode()
						+" and o."+"orgId"+" in ("+orgIdStr+") ");
				
				for(int i=0;i<args.size();i++){
					oQuery.setParameter(i+1, args.get(i));
				}
				// count() comes back as a numeric object, so it is converted through its string
				// form to an int.
				return ConverterUtils.convertToInteger(oQuery.getSingleResult().toString());
			}else{
				return 0;
			}
		}
	}
	/**
	 * 获取我拥有打印权限的打印信息集合
	 * @param criteria 查询条件对象
	 * @param roleIds 操作员所拥有的所有角色ID，中间用逗隔开
	 * @param offset 开始方位
	 * @param pageSize 最大值
	 * @return List<PrintInfo> 打印信息集合
	 * @throws Exception
	 */
	@Override
	public List<PrintInfo> getMyPrintList(PrintCriteria criteria,String roleIds, int offset, int pageSize)
			throws Exception {
		// Only roles with PRINTPOWER permission see anything. They get matching requests in the
		// approved, waiting-to-receive or complete status, oldest useDtm first, with only the
		// criteria arguments bound.
		roleIds = _ToIdList(roleIds);
		if(StringUtils.isEmpty(roleIds)){
			return Collections.emptyList();
		}
		List<Object> args = new ArrayList<Object>();
		String hql = _ForgetPrintInfoByCriteria(args, criteria);
		Query query = em.createQuery("select distinct o from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
		query.setParameter(1, PrintPermissionType.PRINTPOWER.getCode());
		if((query.getResultList()!=null)&&(query.getResultList().size()>0)){
			
			return getResultList(entityClass, " "+hql +" and o."+ "status"+" in ("+PrintStatus.APPROVED.getCode()+","+PrintStatus.WAIT_RECEIVE.getCode()+","+PrintStatus.COMPLETE.getCode()+")", offset, pageSize, HqlUtils.createOrderBy("useDtm", OrderByType.ASC), args.toArray());	
		}else{
			return Collections.emptyList();
		}
	}
	/**
	 * 获取我拥有打印权限的打印信息数
	 * @param criteria 查询条件对象
	 * @param roleIds 操作员所拥有的所有角色ID，中间用逗隔开
	 * @return int 打印信息数
	 * @throws Exception
	 */
	@Override
	public int getMyPrintCount(PrintCriteria criteria, String roleIds)
			throws Exception {
		// Count for getMyPrintList, built from the same permission check and status list.
		roleIds = _ToIdList(roleIds);
		if(StringUtils.isEmpty(roleIds)){
			return 0;
		}
		List<Object> args = new ArrayList<Object>();
		String hql = _ForgetPrintInfoByCriteria(args, criteria);
		Query query = em.createQuery("select distinct o from "+PrintPermission.class.getSimpleName()+" as o where o."+"roleId"+" in ("+roleIds+") and o."+"type"+" = ?");
		query.setParameter(1, PrintPermissionType.PRINTPOWER.getCode());
		if((query.getResultList()!=null)&&(query.getResultList().size()>0)){
			
			return getResultCount(entityClass, " "+hql +" and o."+ "status"+" in ("+PrintStatus.APPROVED.getCode()+","+PrintStatus.WAIT_RECEIVE.getCode()+","+PrintStatus.COMPLETE.getCode()+")", args.toArray());	
		}else{
			return 0;
		}
	}
	}
