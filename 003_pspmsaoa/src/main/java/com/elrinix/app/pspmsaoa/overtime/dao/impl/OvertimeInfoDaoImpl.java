/*
 * Serves overtime record queries on top of BaseDaoImpl's paged list and count helpers: each list
 * method shares a private where-fragment builder with its matching count method, so a paged list
 * and its total filter alike. The two statistics methods instead run one HQL query per
 * organization or per staff user, each selecting five correlated subquery values (waiting, passed,
 * refused, total count, summed overtimeHours) limited to a createDtm range, and collect one
 * StatisticsVo per organization or user. getAllOvertimeCount counts with an empty condition.
 */
package com.elrinix.app.pspmsaoa.overtime.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.overtime.dao.IOvertimeInfoDao;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
*@desription 加班信息模块Dao层实现类
*/
@Stateless(name = "overtimeInfoDao")
public class OvertimeInfoDaoImpl extends BaseDaoImpl implements IOvertimeInfoDao {
    
    /**
     *  根据实体类获取对应的对象的class
     */
    protected Class<OvertimeInfo> entityClass = OvertimeInfo.class;
    /**
     *  组织报表查询条件
     */
    private static final String WHERE_HQL = " o1.createDtm >= :startTime and o1.createDtm <= :endTime";
    

    @SuppressWarnings("unchecked")
    @Override
    public List<OvertimeInfo> myApprovalOvertimes(int offset, int pageSize) throws Exception {

        // Filled by the fragment builder; the order of values here must match the order of the ?
        // placeholders in the returned fragment.
        List<Object> args = new ArrayList<Object>();

        // Rows come back sorted by applyUser descending, with offset and pageSize passed straight
        // to the base helper.
        return this.getResultList(
                this.entityClass,
                _GetMyApprovalWhereJpql(args),
                offset, pageSize,
                HqlUtils.createOrderBy("applyUser", OrderByType.DESC),
                args.toArray());


    }
    
    @Override
    public int myApprovalOvertimeCount() throws Exception {

        List<Object> args = new ArrayList<Object>();

        // Uses the same fragment as myApprovalOvertimes, so this total matches the paged approval
        // list.
        return this.getResultCount(
                this.entityClass,
                _GetMyApprovalWhereJpql(args),
                args.toArray()
        );
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<OvertimeInfo> getOvertimesByApplyUser(String applyUser, int offset, int pageSize) throws Exception {

        List<Object> args = new ArrayList<Object>();

        return this.getResultList(
                this.entityClass,
                _GetOvertimeWhereJpql(args, applyUser),
                offset, pageSize,
                HqlUtils.createOrderBy("applyUser", OrderByType.DESC),
                args.toArray());
    }
    
    /**
     * Binds the current user's name as the only positional argument, matched against
     * approvalUserId.
     */
    private String _GetMyApprovalWhereJpql(List<Object> args) {
        String whereJpql = " and o.approvalUserId = ?";

        args.add(PlatformUtil.getCurrentUsername());

        return whereJpql;
    }

    /**
     * The always-true "where 1 = 1" lets optional clauses be appended with "and". An empty
     * applyUser adds no filter, so every record matches. Otherwise the user facade resolves it to
     * an id list that is written directly into an in clause; if that lookup returns an empty
     * string, applyUser itself is bound as a single equality argument instead.
     */
    private String _GetOvertimeWhereJpql(List<Object> args, String applyUser) {
        String whereJpql = " where 1 = 1";

        if (!StringUtils.isEmpty(applyUser)) {
            String userIds = EjbInvoke.getUserFacade().getUserIds(applyUser);
            if (!StringUtils.isEmpty(userIds)) {
                whereJpql += " and o.applyUser in (" + userIds + ")";
            } else {
                whereJpql += " and o.applyUser = ?";
                args.add(applyUser);
            }
        }

        return whereJpql;
    }

    
    
    @Override
    public int getOvertimeCount(String applyUser) throws Exception {

        List<Object> args = new ArrayList<Object>();

        // Shares the builder with getOvertimesByApplyUser, so the count matches the records listed
        // for the same applyUser.
        return this.getResultCount(
                this.entityClass,
                _GetOvertimeWhereJpql(args, applyUser),
                args.toArray());
    }
    @SuppressWarnings("unchecked")
	@Override
    public List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime, Date endTime) throws Exception {
        	//按部门统计
        	//获取所有的部门
        	List<Organization> organizations = EjbInvoke.getOrganizationFacade().getAllOrganizations();

			//补充根组织，单独统计
			Organization noNameOrg = new Organization();
			// The root id is appended to the facade's list as an extra organization, so records
			// filed under the root are reported as their own row.
			noNameOrg.setId(StringConstants.ROOT_ID);
			organizations.add(noNameOrg);
		    
			List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
			
			//通过HQL动态拼接各统计字段
			for(Organization org : organizations){
				// Organizations with a null id are skipped and get no row in the result.
				if(org.getId() != null){
					//拼接HQL语句
					String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName())
							.append("(")
							//添加第一个子查询, 统计未处理
							.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
							.append("orgId").append(" = o.").append("orgId").append(" and ").append("approvalResult")
							.append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ").append(WHERE_HQL).append(") as c1,")
							//添加第二个子查询, 统计通过
							.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
							.append("orgId").append(" = o.").append("orgId").append(" and ").append("approvalResult")
							.append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ").append(WHERE_HQL).append(") as c2,")
							//添加第三个子查询, 统计拒绝
							.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
							.append("orgId").append(" = o.").append("orgId").append(" and ").append("approvalResult")
							.append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ").append(WHERE_HQL).append(") as c3,")
							//添加第四个子查询, 统计申请总数
							.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
							.append("orgId").append(" = o.").append("orgId").append(" and ").append(WHERE_HQL)
							.append(") as c9,")
							//添加第五个子查询, 统计加班时长
							.append("(select sum(o1.").append("overtimeHours").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
							.append("orgId").append(" = o.").append("orgId").append(" and ").append(WHERE_HQL)
							.append(") as c10")
							.append(") from ").append(entityClass.getSimpleName())
							.append(" as o where o.").append("orgId")
							.append(" = :orgId").toString();
					
					// Every subquery correlates to the outer row only through o.orgId and the date
					// parameters, so every outer row of one organization yields the same five
					// values. The outer query itself has no date filter: an organization with
					// records, but none in the range, gets counts of 0 and a null hours sum,
					// because SQL sum over no rows is null.
					Query query = this.em.createQuery(hql);
					query.setParameter("startTime", startTime);
					query.setParameter("endTime", endTime);
					query.setParameter("orgId", org.getId());
									
					StatisticsVo statisticsVo = new StatisticsVo();
					// An organization with no records at all yields no row, so a freshly
					// constructed StatisticsVo is kept instead and only the org id is set on it.
					if (!query.getResultList().isEmpty()) {
						statisticsVo = (StatisticsVo)query.getResultList().get(0);
					}
					//按部门统计
					statisticsVo.setOrgId(org.getId()); //组织ID
					// One entry per non-null organization id, in the facade's order, with the root
					// last.
					statisVos.add(statisticsVo);
					
				}
			}
			return statisVos;		
		
    }
    @SuppressWarnings("unchecked")
	@Override
    public List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime, Date endTime) throws Exception {
			
			UserSearchCriteria userCriteria = new UserSearchCriteria();
	    	// Only users of the STAFF type are reported on, one result entry each, in the facade's
	    	// order.
	    	userCriteria.setUserType(UserType.STAFF.getCode()); 
			List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(userCriteria);
			
			List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
			
			for(Jctb0201 user : users){
				//拼接HQL语句
				String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName())
						.append("(")
						//添加第一个子查询, 统计未处理
						.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
						.append("applyUser").append(" = o.").append("applyUser").append(" and ").append("approvalResult")
						.append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ").append(WHERE_HQL).append(") as c1,")
						//添加第二个子查询, 统计通过
						.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
						.append("applyUser").append(" = o.").append("applyUser").append(" and ").append("approvalResult")
						.append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ").append(WHERE_HQL).append(") as c2,")
						//添加第三个子查询, 统计拒绝
						.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
						.append("applyUser").append(" = o.").append("applyUser").append(" and ").append("approvalResult")
						.append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ").append(WHERE_HQL).append(") as c3,")
						//添加第四个子查询, 统计申请总数
						.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
						.append("applyUser").append(" = o.").append("applyUser").append(" and ").append(WHERE_HQL)
						.append(") as c9,")
						//添加第五个子查询, 统计加班时长
						.append("(select sum(o1.").append("overtimeHours").append(") from ").append(entityClass.getSimpleName()).append(" as o1 where o1.")
						.append("applyUser").append(" = o.").append("applyUser").append(" and ").append(WHERE_HQL)
						.append(") as c10")
						.append(") from ").append(entityClass.getSimpleName())
						.append(" as o where o.").append("applyUser")
						.append(" = :username").toString();
						
				Query query = this.em.createQuery(hql);
				query.setParameter("startTime", startTime);
				query.setParameter("endTime", endTime);
				// The user's getJctb020120() value is matched against applyUser in the outer query
				// and, through the correlation, in each subquery; the same value is stored as the
				// result's userId.
				query.setParameter("username", user.getJctb020120());
							
				StatisticsVo statisticsVo = new StatisticsVo();
				// A user with no overtime records gets a fresh StatisticsVo carrying only the
				// userId. A user with records outside the range gets zero counts and a null hours
				// sum, as in the organization version.
				if (!query.getResultList().isEmpty()) {
					statisticsVo = (StatisticsVo)query.getResultList().get(0);
				}
				
				//按人员统计
				statisticsVo.setUserId(user.getJctb020120()); //用户id
				statisVos.add(statisticsVo);
								
			}			
			return statisVos;
    }
    @Override
    public int getAllOvertimeCount() throws Exception {
        // The empty condition leaves the count unfiltered, so every overtime record is counted.
        return this.getResultCount(
                this.entityClass,
                "");
    }
}
