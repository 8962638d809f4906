/*
 * Reads BuyInfo records through JPA and the platform's user and organization facades. Listing and
 * counting by criteria share one where-clause builder that fills a positional argument list in
 * placeholder order. The statistics methods first fetch staff users or organizations, either one
 * page or all of them. For each entry they run one HQL query whose four counting subqueries fill a
 * StatisticsVo: waiting, passed, refused and all records with createTime inside the inclusive date
 * range. The output holds one vo per fetched entry, in the facade's order, and a failed fetch
 * gives an empty list.
 */
package com.elrinix.app.pspmsaoa.buy.dao.impl;

import com.elrinix.app.pspmsaoa.buy.dao.IBuyInfoDao;
import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.buy.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless EJB registered as buyInfoDao; the em used by the hand-built queries is inherited, and
 * no per-call state is kept in fields.
 */
@Stateless(name="buyInfoDao")
public class BuyInfoDaoImpl extends BaseDaoImpl implements IBuyInfoDao {
	/**
	 * Its simple name is spliced into every hand-built HQL string as the entity name, and it is
	 * passed as the entity type to the inherited getResultList and getResultCount.
	 */
	protected Class<BuyInfo> entityClass = BuyInfo.class;

	@Override
	public List<BuyInfo> getBuyRecordsByCriteria(BuyCriteria criteria,
			int start, int max) throws Exception {
		// The builder appends placeholders and their arguments together, so args ends up in the
		// same order as the ? marks; rows are ordered by id descending.
		List<Object> args = new ArrayList<Object>();
		return getResultList(this.entityClass, _ForGetBuyRecordsByCriteria(args, criteria), start, max, HqlUtils.createOrderBy("id", OrderByType.DESC), args.toArray());
	}

	private String _ForGetBuyRecordsByCriteria(List<Object> args, BuyCriteria criteria){
		// Starts from an always-true condition so that each filter below can be appended with a
		// leading and.
		StringBuffer queryHql = new StringBuffer("where 1=1");
		
		// A null criteria yields an empty clause and adds no arguments.
		if(criteria == null) return "";
		
		if(!StringUtils.isEmpty(criteria.getBuyerName())){
			//由于此时申请人存储的是中文名，而输入框进行的却是܉用户账号的查询,则需要借助其它函数进行处理
			UserSearchCriteria userCriteria = new UserSearchCriteria();
			userCriteria.setName(criteria.getBuyerName());
			
			// Users whose name matches the typed text are looked up so that each one's
			// getJctb020120() value can also be matched exactly against applyUser.
			List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(userCriteria);
			
			// The like argument is added before the user values because its ? comes first in the
			// clause built below.
			args.add(new StringBuilder("%").append(criteria.getBuyerName()).append("%").toString());
			
			StringBuffer userNameArrayStrBuffer = new StringBuffer();
			// Example: text li matching two users gives args [%li%, v1, v2] and the placeholder
			// string ?,?, at this point.
			for(Jctb0201 user : users){
				userNameArrayStrBuffer.append("?,");
				args.add(user.getJctb020120());
			}
			
			if(userNameArrayStrBuffer.length() > 0){
				// Cuts the trailing comma, so ?,?, becomes ?,? inside the in list.
				String userNameArrayStr = userNameArrayStrBuffer.substring(0, userNameArrayStrBuffer.lastIndexOf(","));
				
				queryHql.append(new StringBuilder(" and (o.applyUser like ? or o.applyUser in ( ").append(userNameArrayStr).append(" ) )").toString());
			}else{
				//没有匹配的用户时只按申请人模糊查询
				queryHql.append(" and o.applyUser like ?");
			}
		}
		
		if(!StringUtils.isEmpty(criteria.getBuyDate())){
			queryHql.append(" and o.createTime between ? and ?");
			
			// Both bounds come from the same yyyy-MM-dd day, so the between condition is limited
			// to that one date.
			Date startDate = DateUtils.getStartDate(DateUtils.getDateFromString(criteria.getBuyDate(),"yyyy-MM-dd"));
			Date endDate = DateUtils.getEndDate(DateUtils.getDateFromString(criteria.getBuyDate(),"yyyy-MM-dd"));
			
			args.add(startDate);
			args.add(endDate);
		}
		
		// Null means no status filter; otherwise the value is bound as given.
		if(criteria.getHandleResult() != null){
			queryHql.append(" and o.handleResult = ?");
			args.add(criteria.getHandleResult());
		}
		
		return queryHql.toString();
	}
	@Override
	public int getBuyRecordCountByCriteria(BuyCriteria criteria)
			throws Exception {
		List<Object> args = new ArrayList<Object>();
		// Reuses the same builder, so the count applies exactly the filters of
		// getBuyRecordsByCriteria for the same criteria.
		return getResultCount(this.entityClass, _ForGetBuyRecordsByCriteria(args, criteria), args.toArray());
	}
	private List<Jctb0201> _ForGetUsersPageModelData(int start,int max,boolean isAll){
		//得到所有的用户
		UserSearchCriteria userCriteria = new UserSearchCriteria();
		// Only staff users are fetched, in both paged and full mode.
		userCriteria.setUserType(UserType.STAFF.getCode());
		
		List<Jctb0201> users = null;
		try{
			// Paged mode asks the facade for one page starting at offset start with max rows; full
			// mode ignores start and max.
			if(!isAll){
				PageModel pageModel = new PageModel();
				pageModel.setOffset(start);
				pageModel.setPageSize(max);
				pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, userCriteria);
				
				users = (List<Jctb0201>)pageModel.getPageData();
			}else{
				users = EjbInvoke.getUserFacade().getUserByCriteria(userCriteria);
			}
			
		}catch(Exception e){
			// Any facade failure becomes an empty list, so the callers return no statistics rows
			// rather than an exception.
			users = Collections.emptyList();
		}
		
		return users;
	}
	private List<Organization> _ForGetOrgsPageModelData(int start,int max,boolean isAll){
		//得到所有的单位
		List<Organization> orgs = null;
		//为没有的单位进行赋值
		//新建一个没有代码的单位
		Organization noNameOrg = new Organization();
		// The null id marks this entry as the bucket for records without an orgId;
		// toStatisticsForApplyOrg sends it to _ForGetNoNameOrgStatic.
		noNameOrg.setId(null);
		
		try{
			if(!isAll){
				PageModel pageModel = new PageModel();
				pageModel.setOffset(start);
				pageModel.setPageSize(max);
				orgs = (List<Organization>)EjbInvoke.getOrganizationFacade().getOrganizationsByNameAndType(pageModel,"",null).getPageData();
				
				// Adds the null-id entry only on a page reaching past the end of the full list:
				// with 25 organizations, start 20 and max 10 gives 31 > 25, so it is added, while
				// start 10, max 10 gives 21, so it is not. Such a page can hold max + 1 entries.
				if(start + max + 1 > EjbInvoke.getOrganizationFacade().getAllOrganizations().size()) orgs.add(noNameOrg);
			}else{
				orgs = EjbInvoke.getOrganizationFacade().getAllOrganizations();
				orgs.add(noNameOrg);
			}
		}catch(Exception e){
			// On failure the null-id entry is left out as well.
			orgs = Collections.emptyList();
		}
		
		return orgs;
	}
	public BuyInfoDaoImpl() {
	}

    /**
     * 去的外征的使用者,统计日期范围内的次数
     * @param beginDate
     * @param endDate
     * @return
     */
    @Override
	public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception {
    	// isAll is true, so every staff user is scanned and the 0 and 10 have no effect.
    	List<Jctb0201> users = this._ForGetUsersPageModelData(0, 10, true);
        long sum = 0l;
        
        for(final Jctb0201 user : users) {
        	// One count query runs per user; a record naming several users is counted once for
        	// each of them, so the total can exceed the number of records.
        	String hql =  new StringBuilder("select count(o1.").append("id")
    				.append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
    				.append("where concat(',', o1.").append("executionUser").append(") like :username  and ").append(" o1.createTime >= :startTime and o1.createTime <= :endTime").toString();

    		Query query = em.createQuery(hql);
    		query.setParameter("startTime", beginDate);
    		query.setParameter("endTime", endDate);
    		// The pattern "%," + account + ",%" matches executionUser values, prefixed with a comma,
    		// that contain the whole account between commas.
    		query.setParameter("username", new StringBuilder("%,").append(user.getJctb020120()).append(",").append("%").toString());
    		
    		sum += (Long) query.getSingleResult();
        }
        
		// Each count comes back as a Long; the total is summed in a long and narrowed to int on
		// return.
		return (int)sum;
	}
    /**
     * 统计外出使用一览表
     */
	@Override
	public List<StatisticsVo> toStatisticsForOutUser(Date beginDate,Date endDate,int start,int max,boolean isAll) {
		List<Jctb0201> users = this._ForGetUsersPageModelData(start, max, isAll);
		
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for(final Jctb0201 user : users){
			// Four scalar subqueries feed the StatisticsVo constructor in order: waiting (c1),
			// passed (c2), refused (c3) and any status (c9), each within createTime from beginDate
			// to endDate inclusive. Status codes are written into the text as literals, not bound.
			// The outer query has no where and the subqueries never refer to o, so every row
			// carries the same values and distinct reduces them to one.
			String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName()).append("(")
				    .append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				    .append("where concat(',', o1.").append("executionUser").append(") like :username  and ").append("handleResult").append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ")
				    .append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c1,")
				    .append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				    .append("where concat(',', o1.").append("executionUser").append(") like :username  and ").append("handleResult").append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ")
				    .append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c2,")	
				    .append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				    .append("where concat(',', o1.").append("executionUser").append(") like :username  and ").append("handleResult").append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ")
				    .append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c3,")	
				    .append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				    .append("where concat(',', o1.").append("executionUser").append(") like :username  and ").append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c9) from ")
				    .append(entityClass.getSimpleName()).append(" as o")
				    .toString();
			
			Query query = em.createQuery(hql);
			
			query.setParameter("startTime", beginDate);
			query.setParameter("endTime", endDate);
			query.setParameter("username", new StringBuilder("%,").append(user.getJctb020120()).append(",").append("%").toString());
			
			StatisticsVo statisticsVo = new StatisticsVo();
			
			// A row comes back only if the table holds at least one BuyInfo; otherwise the user
			// still gets a StatisticsVo from the no-argument constructor.
			if(!query.getResultList().isEmpty()) {
				statisticsVo = (StatisticsVo) query.getResultList().get(0);
			}
			
			// The user value is set after the query because the constructor receives only the four
			// counts.
			statisticsVo.setUserId(user.getJctb020120());
			statisVos.add(statisticsVo);
		}
		
		return statisVos;
	}

	/**
	 * 统计用品申请一览表
	 */
	@Override
	public List<StatisticsVo> toStatisticsForApplyUser(Date beginDate,Date endDate,int start,int max,boolean isAll){
		List<Jctb0201> users = this._ForGetUsersPageModelData(start, max, isAll);
		
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for(final Jctb0201 user : users) {
			//不需要模糊查询
			String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName()).append("(")
			.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
			.append("where o1.").append("applyUser").append(" = o.").append("applyUser").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ")
			.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c1,")	
			.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
			.append("where o1.").append("applyUser").append(" = o.").append("applyUser").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ")
			.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c2," )	
			.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
			.append("where o1.").append("applyUser").append(" = o.").append("applyUser").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ")
			.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c3,")	
			.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
			.append("where o1.").append("applyUser").append(" = o.").append("applyUser").append(" and ")
			.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c9) from ")
			.append(entityClass.getSimpleName()).append(" as o where o.").append("applyUser").append(" = ").append(":username")
			.toString();
			
			Query query = em.createQuery(hql);
			
			query.setParameter("startTime", beginDate);
			query.setParameter("endTime", endDate);
			query.setParameter("username", user.getJctb020120());
			
			StatisticsVo statisticsVo = new StatisticsVo();
			
			// The outer filter has no date bound, so a user with no records at all gets an empty
			// result and the default vo, while a user whose records all fall outside the range
			// gets a row of zero counts.
			if(!query.getResultList().isEmpty()) statisticsVo = (StatisticsVo) query.getResultList().get(0);
			
			statisticsVo.setUserId(user.getJctb020120());
			statisVos.add(statisticsVo);
		}
		
		return statisVos;
	}

	/**
	 * Same four counts for records whose orgId is null; setOrgId is never called on the returned
	 * vo, which is how the null-id organization shows up in the output.
	 */
	private StatisticsVo _ForGetNoNameOrgStatic(Date beginDate,Date endDate){
		//notice:当单位名称为"无"(orgName==null或者orgId == null)时 该单位的各个行为 
		//不需要模糊查询
		String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName()).append("(")
		.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
		.append("where o1.").append("orgId").append(" is null and ").append("handleResult").append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ")
		.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c1,")	
		.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
		.append("where o1.").append("orgId").append(" is null and ").append("handleResult").append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ")
		.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c2,")	
		.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
		.append("where o1.").append("orgId").append(" is null and ").append("handleResult").append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ")
		.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c3,")
		.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
		.append("where o1.").append("orgId").append(" is null and ")
		.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c9) from ")
		.append(entityClass.getSimpleName()).append(" as o where o.").append("orgId").append(" is null")
		.toString();
		
		Query query = em.createQuery(hql);
		
		query.setParameter("startTime", beginDate);
		query.setParameter("endTime", endDate);
		
		StatisticsVo statisticsVo = new StatisticsVo();
		
		if(!query.getResultList().isEmpty()) statisticsVo = (StatisticsVo) query.getResultList().get(0);
		
		return statisticsVo;
	}
	/**
	 * 统计申购用品一览表
	 */
	@Override
	public List<StatisticsVo> toStatisticsForApplyOrg(Date beginDate, Date endDate,int start,int max,boolean isAll) {
		// The list can include the extra null-id entry; the output keeps the same order, one vo
		// per entry.
		List<Organization> organizations = this._ForGetOrgsPageModelData(start, max, isAll);
		
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for(final Organization org : organizations) {
			// A real organization is matched by its id; the null-id entry takes the else branch.
			if(org.getId() != null){
				//不需要模糊查询
				String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName()).append("(")
				.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				.append("where o1.").append("orgId").append(" = o.").append("orgId").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.WAIT.getCode()).append(" and ")
				.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c1,")	
				.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				.append("where o1.").append("orgId").append(" = o.").append("orgId").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.PASS.getCode()).append(" and ")
				.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c2,")	
				.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				.append("where o1.").append("orgId").append(" = o.").append("orgId").append(" and ").append("handleResult").append(" = ").append(ApprovalStatus.REFUSE.getCode()).append(" and ")
				.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c3,")	
				.append("(select count(o1.").append("id").append(") from ").append(entityClass.getSimpleName()).append(" as o1 ")
				.append("where o1.").append("orgId").append(" = o.").append("orgId").append(" and ")
				.append(" o1.createTime >= :startTime and o1.createTime <= :endTime").append(") as c9) from ")
				.append(entityClass.getSimpleName()).append(" as o where o.").append("orgId").append(" = ").append(":orgId")
				.toString();
				
				Query query = em.createQuery(hql);
				
				query.setParameter("startTime", beginDate);
				query.setParameter("endTime", endDate);
				// Correlation is on o.orgId and the outer query keeps rows for this id, so
				// distinct yields at most one row.
				query.setParameter("orgId", org.getId());
				
				StatisticsVo statisticsVo = new StatisticsVo();
				
				if(!query.getResultList().isEmpty()) statisticsVo = (StatisticsVo) query.getResultList().get(0);
				
				// The id is attached afterwards because the constructor receives only the counts.
				statisticsVo.setOrgId(org.getId());
				statisVos.add(statisticsVo);
			} else {
				statisVos.add(this._ForGetNoNameOrgStatic(beginDate, endDate));
			}
		}
		
		return statisVos;
	}
	@Override
	public int getApplyUserCount() {
		// Counts staff users by fetching the whole list; unlike the helpers, facade exceptions are
		// not caught here.
		UserSearchCriteria userCriteria = new UserSearchCriteria();
		userCriteria.setUserType(UserType.STAFF.getCode());
		
		return EjbInvoke.getUserFacade().getUserByCriteria(userCriteria).size();
	}
	@Override
	public int getTotalApplyCountByDate(Date beginDate, Date endDate) {
		List<Object> args = new ArrayList<Object>();
		// Counts records whose createTime lies within the given bounds, each bound inclusive and
		// optional.
		return getResultCount(this.entityClass, _ForGetWhereSqlByDate(args, beginDate, endDate), args.toArray());
	}
	private String _ForGetWhereSqlByDate(List<Object> args,Date beginDate,Date endDate){
		StringBuffer queryHql = new StringBuffer("where 1=1");
		
		// A null beginDate drops the date filter entirely, even when endDate is set: (null, d)
		// counts every record.
		if(beginDate == null) return "";
		
		if(beginDate != null){
			queryHql.append(" and o.createTime >= ?");
			args.add(beginDate);
		}
		
		if(endDate != null){
			queryHql.append(" and o.createTime <= ?");
			args.add(endDate);
		}
		return queryHql.toString();
	}
	@Override
	public int getWaitApplyCount() throws Exception {
		// The waiting status code is written in as a literal; the where uses the unqualified
		// property handleResult with no alias.
		String hql = new StringBuilder("select count(id) from ").append(entityClass.getSimpleName()).append(" where ").append("handleResult").append(" = ").append(ApprovalStatus.WAIT.getCode()).toString();
		
		Query query = em.createQuery(hql);
		
		// An empty result gives 0 before getSingleResult is called; otherwise the count is
		// converted to int through its string form.
		if(query.getResultList().size() == 0) return 0;
		
		return ConverterUtils.convertToInteger(query.getSingleResult().toString());
	}
}
