/*
 * Stateless EJB that serves print orders (PrintInfo): paged searches, saving and evaluating
 * orders, and seal usage statistics. Each search asks IPrintInfoDao for one page of rows at the
 * PageModel's offset and size, then for the total count, and turns any failure into an empty page
 * with total 0. The statistics walk the organization ids from the DAO and the seal list from the
 * print-page facade, querying one count per pair. The approval and my-print lists first gather the
 * current user's role ids into a comma-separated string that the DAO filters on.
 */
package com.elrinix.app.pspmsaoa.print.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintType;
import com.elrinix.app.pspmsaoa.print.dao.IPrintInfoDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;
import com.elrinix.app.pspmsaoa.print.service.IPrintInfoService;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "printInfoService")
public class PrintInfoServiceImpl extends BaseServiceImpl<PrintInfo> implements IPrintInfoService {

	private static Logger logger  = LogManager.getLogger(PrintInfoServiceImpl.class);
	
	protected static final Class<PrintInfo> entityClass = PrintInfo.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IPrintInfoDao printInfoDao;
	
	@Override
	public void delete(final Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PrintInfo get(final Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}
	
	@Override
	public PageModel getPrintInfoByCriteria(PrintCriteria criteria, PageModel pageModel) {
		try{
			// Rows are set first and the total second; if the count query fails after the rows
			// were set, the catch resets both, so data and total stay consistent.
			pageModel.setPageData(printInfoDao.getPrintInfoByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
			pageModel.setTotalRecord(printInfoDao.getPrintInfoCountByCriteria(criteria));
		}catch(Exception e){
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(),e);
		}
		
		
		return pageModel;
	}
	

	@Override
	public void update(String printPageId,PrintInfo printInfo,String printUseId)
			throws Exception {
		// The seal and use category are looked up by Long id and attached as entities, replacing
		// whatever the caller had set on printInfo.
		printInfo.setPrintPage(this.commonDao.get(PrintPage.class, ConverterUtils.convertToLong(printPageId)));
		printInfo.setPrintUse(this.commonDao.get(PrintUse.class, ConverterUtils.convertToLong(printUseId)));
		// Creation time and applicant are stamped on every call, from the clock and the logged-in
		// username, before delegating to the inherited single-argument update.
		printInfo.setCreateDtm(new Timestamp((new Date()).getTime()));
		printInfo.setApplicant(PlatformUtil.getCurrentUsername());
		this.update(printInfo);
	}

	@Override
	public Map<String, Integer> staticsForPrint(Date date1,
			Date date2) throws Exception {
		Integer i = 0;
		Map<String, Integer> count = new HashMap<String, Integer>();
		try{
			List<Long> orgIds = printInfoDao.getOrgListId();
			for(Long orgId : orgIds){
				for(PrintPage page : OAEjbInvoke.getPrintPageFacade().getAllPrintPage()){
					i = printInfoDao.staticsForPrint(orgId, page.getId(),date1,date2);
					// The per-pair key is org id, then "count", then seal id, with a null org id
					// written as 0: org 5 and seal 3 give "5count3".
					count.put((StringUtils.isNull(orgId) ? 0L : orgId)+ "count" + page.getId(),i);
					// The "count"+seal key sums over all organizations: if seal 3 was counted 2
					// for org 5 and 4 for org 7, "count3" becomes 6.
					count.put("count" + page.getId(),i+(count.get("count" + page.getId())==null?0: count
							.get("count" + page.getId())));
				}
			}
		}catch(Exception e){
			// Failures are only logged, so the caller gets whatever entries were filled before the
			// error.
			logger.error(e.getMessage(),e);
		}
		return count;
	}
	
	@Override
	public Map<String, Double> staticsForPrintByOrg(Date date1,
			Date date2) throws Exception {
		Integer i;
		Map<String, Double> orgCount = new HashMap<String, Double>();
		List<Long> orgIds = printInfoDao.getOrgListId();
		for(Long orgId : orgIds){
			for(PrintPage page : OAEjbInvoke.getPrintPageFacade().getAllPrintPage()){
				i = printInfoDao.staticsForPrint(orgId, page.getId(),date1,date2);
				// There is one key per organization, such as "5count". Each seal adds its count
				// times its price, so counts 4 and 1 at prices 0.5 and 2.0 give 4.0. Exceptions
				// here are not caught and reach the caller.
				String orgKey = (StringUtils.isNull(orgId) ? 0L : orgId) + "count";
				orgCount.put(orgKey,i*page.getPrice()+(orgCount.get(orgKey)==null?0.0: orgCount
						.get(orgKey)));
			}
		}
		return orgCount;
	}

	/**
	 * 统计各印章打印数量
	 */
	@Override
	public Map<String, Integer> staticsForPrintTotalCount(Date date1, Date date2) throws Exception {
		Map<String, Integer> totalcount = new HashMap<String, Integer>();
		Integer i = 0;
		try{
			for (PrintPage page : OAEjbInvoke.getPrintPageFacade().getAllPrintPage()) {
				i = printInfoDao.staticsForPrintByPageId(page.getId(),date1,date2);
				// The key is the seal id followed by "count" ("3count"), the reverse of the
				// "count3" totals built in staticsForPrint. Errors are logged and rethrown.
				totalcount.put(page.getId() + "count",i);
			}
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			throw e;
		}
		return totalcount;
	}
	
	/**
	 *   统计各印章打印价格
	 */
	@Override
	public Map<String, Double> staticsForPrintTotalPrice(Date date1, Date date2) throws Exception {
		Map<String, Double> totalPrice = new HashMap<String, Double>();
		Integer i = 0;
		try{
			for (PrintPage page : OAEjbInvoke.getPrintPageFacade().getAllPrintPage()) {
				i = printInfoDao.staticsForPrintByPageId(page.getId(),date1,date2);
				// Uses the same "3count" key as the total-count map, but holds count times the
				// seal price.
				totalPrice.put(page.getId() + "count",i*page.getPrice());
			}
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			throw e;
		}
		return totalPrice;
	}
	
	@Override
	public Map<Integer, List<PrintPage>> listForPrintByType() throws Exception {
		Map<Integer, List<PrintPage>> viewList = new HashMap<Integer,List<PrintPage>>();
		for(PrintType printType : PrintType.values()){
			// Adds one entry per PrintType constant, keyed by its code, each holding whatever list
			// the DAO returns for that code.
			viewList.put(printType.getCode(), printInfoDao.getPrintList(printType.getCode()));
		}
		return viewList;
	}

	@Override
	public List<Long> getOrgListId() throws Exception {
		return printInfoDao.getOrgListId();
	}
	
	@Override
	public PageModel getMyApprovalList(PrintCriteria printCriteria,
			PageModel pageModel) {
		String roleIds = "";
		// Role ids come first from the user's org-role relations, skipping null relations and null
		// roles; a comma is added only once the string is non-empty.
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(PlatformUtil.getCurrentUsername());
		for(UserOrgRoleRelation userOrgRoleRelation:lists){
			if(null!=userOrgRoleRelation && null!=userOrgRoleRelation.getRole()){
				if (!StringUtils.isEmpty(roleIds)) {
					roleIds += ",";
				}
				roleIds += userOrgRoleRelation.getRole().getId();
			}
		}
		Jctb0201 user;
		try {
			user = EjbInvoke.getUserFacade().get(PlatformUtil.getCurrentUsername());
			// Roles held directly on the user entity are appended without removing duplicates:
			// relation roles 4 and 9 plus user role 4 give "4,9,4". If the user lookup fails, the
			// trace is printed and the relation roles alone are used.
			for(Role role : user.getRoles()){
				if(!StringUtils.isEmpty(roleIds)){
					roleIds += ",";
				}
				roleIds += role.getId();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// An empty roleIds string is passed through unchanged when no roles were found.
			pageModel.setPageData(printInfoDao.getMyApprovalList(printCriteria,roleIds,pageModel.getOffset(),pageModel.getPageSize()));
			pageModel.setTotalRecord(printInfoDao.getMyApprovalCount(printCriteria,roleIds));
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(),e);
		}
		return pageModel;
	}

	@Override
	public void doEvaluate(Long printInfoId, EvaluateStatus evaluate) throws Exception {
			// A null id or null status fails before any lookup is made.
			if(null==printInfoId||null==evaluate){
				throw new Exception("参数为空！");
			}
			PrintInfo info = null;
			try{
				// A failed lookup is logged and treated like a missing record, so both cases end
				// in the same exception below.
				info = this.get(printInfoId);
			}catch(Exception e){
				logger.error(e.getMessage(),e);
			}
			if(null==info){
				throw new Exception("没有该记录！");
			}
			// Only the status code is stored, then the whole entity is saved through the inherited
			// update.
			info.setEvaluate(evaluate.getCode());
			this.update(info);
	}

	@Override
	public PageModel getMyPrintList(PrintCriteria printCriteria,
			PageModel pageModel) {
		// Builds the same role-id string as getMyApprovalList, but feeds it to the DAO's my-print
		// list and count queries.
		String roleIds = "";
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(PlatformUtil.getCurrentUsername());
		for(UserOrgRoleRelation userOrgRoleRelation:lists){
			if(null!=userOrgRoleRelation && null!=userOrgRoleRelation.getRole()){
				if (!StringUtils.isEmpty(roleIds)) {
					roleIds += ",";
				}
				roleIds += userOrgRoleRelation.getRole().getId();
			}
		}
		Jctb0201 user;
		try {
			user = EjbInvoke.getUserFacade().get(PlatformUtil.getCurrentUsername());
			for(Role role : user.getRoles()){
				if(!StringUtils.isEmpty(roleIds)){
					roleIds += ",";
				}
				roleIds += role.getId();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			pageModel.setPageData(printInfoDao.getMyPrintList(printCriteria,roleIds,pageModel.getOffset(),pageModel.getPageSize()));
			pageModel.setTotalRecord(printInfoDao.getMyPrintCount(printCriteria,roleIds));
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(),e);
		}
		return pageModel;
	}

}
