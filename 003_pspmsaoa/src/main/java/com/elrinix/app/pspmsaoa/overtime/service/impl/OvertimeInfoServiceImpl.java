/*
 * Implements the overtime service as a stateless EJB whose business methods run in a
 * container-managed transaction, joining one already open. Get and delete go straight to the
 * common DAO with the OvertimeInfo class. Update checks the requested time range and then defers
 * to the superclass. The query methods delegate to the overtime DAO. Paged queries fill the
 * caller's PageModel in place and return it, while statistics and counts log failures and return
 * an empty list or zero.
 */
package com.elrinix.app.pspmsaoa.overtime.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.overtime.dao.IOvertimeInfoDao;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.service.IOvertimeInfoService;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "overtimeInfoService")
public class OvertimeInfoServiceImpl extends BaseServiceImpl<OvertimeInfo> implements IOvertimeInfoService{
	
	private static Logger logger = LogManager.getLogger(OvertimeInfoServiceImpl.class);
	
	/**
	 * Entity type handed to the common DAO for lookups and deletes.
	 */
	protected static final Class<OvertimeInfo> entityClass = OvertimeInfo.class;
	
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IOvertimeInfoDao overtimeInfoDao;

	@Override
	public void delete(Object primaryKey) throws Exception {
		commonDao.delete(entityClass, primaryKey);
	}

	@Override
	public OvertimeInfo get(Object primaryKey) throws Exception {

		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Rejects an end time earlier than the start time with a checked exception before anything is
	 * saved. For example, a start of 18:00 with an end of 17:00 throws, while equal times pass
	 * because before() is strict. If the entity or either time is null, the check is skipped and
	 * the superclass update decides.
	 */
	@Override
	public OvertimeInfo update(OvertimeInfo overtime) throws Exception {
		if(overtime != null && overtime.getApplyStartDtm() != null && overtime.getApplyEndDtm() != null)	{
			if(overtime.getApplyEndDtm().before(overtime.getApplyStartDtm())) {
				throw new Exception("申请加班时间填写有误！");
			}
		}
		return super.update(overtime);
	}
	
	/**
	 * Page data and total come from two separate DAO calls, so the model's offset and page size
	 * must be set before calling.
	 */
	public PageModel myApprovalOverTimes(PageModel pageModel)	{
		// Errors are logged and rethrown, so a failed query never comes back as a valid page.
		try {
			pageModel.setPageData(overtimeInfoDao.myApprovalOvertimes(pageModel.getOffset(), pageModel.getPageSize()));
			pageModel.setTotalRecord(overtimeInfoDao.myApprovalOvertimeCount());
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
			throw new EJBException(e);
		}
		return pageModel;
	}
	
	public PageModel getOverTimesByApplyUser(String applyUser,PageModel pageModel)	{
		// Errors are logged and rethrown as above, so callers can tell a failure from an empty page.
		try {
			pageModel.setPageData(overtimeInfoDao.getOvertimesByApplyUser(applyUser,pageModel.getOffset(), pageModel.getPageSize()));
			pageModel.setTotalRecord(overtimeInfoDao.getOvertimeCount(applyUser));
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
			throw new EJBException(e);
		}
		return pageModel;
	}

	/**
	 * Unlike the paged methods, a DAO failure here is only logged and yields an immutable empty
	 * list, so callers see it the same way as a range with no records.
	 */
	@Override
	public List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime, Date endTime) {
		try {
			return overtimeInfoDao.statisticsOrgByStartAndEndTime(startTime, endTime);
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}
	
	@Override
	public List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime, Date endTime) {
		try {
			return overtimeInfoDao.statisticsUserByStartAndEndTime(startTime, endTime);
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	/**
	 * Returns 0 when the DAO throws, the same value an empty table gives.
	 */
	@Override
	public int getAllOvertimeCount() {
		try {
			return overtimeInfoDao.getAllOvertimeCount();
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
		}
		return 0;
	}
}
