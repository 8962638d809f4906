/*
 * Carries out car-use applications inside container-managed transactions, with each public method
 * joining or starting one. Plain CRUD goes through the common DAO with UseCarInfo as the entity
 * class, while searches, statistics and counts go through the car-use DAO. Paged queries write the
 * page data and the total into the caller's PageModel. On any failure they reset it to an empty
 * page and log the error instead of throwing. Submitting fills in the start place, reason,
 * applicant and pending status before saving, and approving reloads the stored record and copies
 * only the decision fields onto it.
 */
package com.elrinix.app.pspmsaoa.usecar.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.usecar.common.enums.ApprovalType;
import com.elrinix.app.pspmsaoa.usecar.common.enums.SelectType;
import com.elrinix.app.pspmsaoa.usecar.dao.IUseCarInfoDao;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.service.IUseCarInfoService;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.Date;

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
@Stateless(name = "useCarInfoService")
public class UseCarInfoServiceImpl extends BaseServiceImpl<UseCarInfo> implements IUseCarInfoService {

    private static Logger logger = LogManager.getLogger(UseCarInfoServiceImpl.class);

    /**
     * Entity class that delete and get hand to the common DAO.
     */
    protected static final Class<UseCarInfo> entityClass = UseCarInfo.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IUseCarInfoDao useCarInfoDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public UseCarInfo get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getUsecarsByCriteria(UseCarCriteria criteria, PageModel pageModel) throws Exception {
        try {
            // The data is set first, then the total. If either call fails, the catch discards
            // both, so the page never mixes rows with a stale total.
            pageModel.setPageData(useCarInfoDao.getUseCarRecordsByCriteria(criteria, pageModel.getOffset(),
                    pageModel.getPageSize()));
            pageModel.setTotalRecord(useCarInfoDao.getUseCarRecordCountByCriteria(criteria));
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        try {
            pageModel.setPageData(useCarInfoDao.toStatisticsForApplyUser(beginDate, endDate, pageModel.getOffset(),
                    pageModel.getPageSize(), isAll));
            // The total comes from a count of applying users that takes no dates, so it does not
            // depend on the date range used for the rows.
            pageModel.setTotalRecord(useCarInfoDao.getApplyUserCount());
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        try {
            pageModel.setPageData(useCarInfoDao.toStatisticsForApplyOrg(beginDate, endDate, pageModel.getOffset(),
                    pageModel.getPageSize(), isAll));
            // The total is the number of all organizations from the platform, not the number of
            // rows returned.
            pageModel.setTotalRecord(EjbInvoke.getOrganizationFacade().getAllOrganizations().size());
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        try {
            pageModel.setPageData(useCarInfoDao.toStatisticsForOutUser(beginDate, endDate, pageModel.getOffset(),
                    pageModel.getPageSize(), isAll));
            // Reuses the applying-user count as the total for the out-user statistics.
            pageModel.setTotalRecord(useCarInfoDao.getApplyUserCount());
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception {
        // Unlike the paged queries, failures here propagate to the caller.
        return useCarInfoDao.getTotalApplyCountByDate(beginDate, endDate);
    }

    @Override
    public void addOrUpdateApply(UseCarInfo usecarRecord, String startPlace, String reasonType) throws Exception {
        // Id strings are parsed as Integer and widened to long, e.g. "3" becomes 3L.
        long startPlaceId = ConverterUtils.convertToInteger(startPlace).intValue();
        long reasonTypeId = ConverterUtils.convertToInteger(reasonType).intValue();
        // The option is a new object carrying only the id, so the record links to the existing row
        // by key without loading it.
        SelectOptions so = _ForGetSelectOptionByTypeAndId(startPlaceId, SelectType.START_PLACE.getCode());
        usecarRecord.setStartPlace(so);

        so = _ForGetSelectOptionByTypeAndId(reasonTypeId, SelectType.USE_REASON.getCode());

        usecarRecord.setReasonType(so);

        // The applicant and the pending status are set on every call, so resubmitting an existing
        // application puts it back to waiting under the current user.
        usecarRecord.setApplyUser(PlatformUtil.getCurrentUsername());
        usecarRecord.setHandleResult(ApprovalStatus.WAIT.getCode());
        // A present id means an existing row to update; a null id means a new row to save.
        if (usecarRecord.getId() != null) {
            commonDao.update(usecarRecord);
        } else {
            commonDao.save(usecarRecord);
        }
    }

    /**
     * Builds a new option with only optionId filled in.
     */
    private SelectOptions _ForGetSelectOptionByTypeAndId(Long optionId, Long selectType) {
        SelectOptions selectOption = new SelectOptions();
        selectOption.setOptionId(optionId);
        return selectOption;
    }

    @Override
    public void approvalUsecarApply(UseCarInfo usecarApprovalResult) throws Exception {
        // Reloads the stored application through the facade, so fields other than the decision
        // ones keep their stored values.
        UseCarInfo usecarInfo = OAEjbInvoke.getUseCarInfoFacade().get(usecarApprovalResult.getId());
        // Any result other than the pass code, null included, is recorded as a refusal.
        if (ApprovalType.PASS.getCode().equals(usecarApprovalResult.getHandleResult())) {
            usecarInfo.setHandleResult(ApprovalType.PASS.getCode());
            usecarInfo.setExecutionUser(usecarApprovalResult.getExecutionUser());
        } else {
            // A refusal stores the reject reason and an empty executing user, overwriting any
            // earlier assignment.
            usecarInfo.setHandleResult(ApprovalType.REFUSE.getCode());
            usecarInfo.setRejectReason(usecarApprovalResult.getRejectReason());
            usecarInfo.setExecutionUser("");
        }
        // The handler, time and note are stamped for both outcomes.
        usecarInfo.setHandleUser(PlatformUtil.getCurrentUsername());
        usecarInfo.setHandleTime(DateUtils.getCurrentTimestamp());
        usecarInfo.setHandleNote(usecarApprovalResult.getHandleNote());
        commonDao.update(usecarInfo);
    }

    @Override
    public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception {
        return useCarInfoDao.getStaticsCountForOutUser(beginDate, endDate);
    }

    @Override
    public ToDoListView getToDoListView() {
        try {
            ToDoListView toDoListViewOfUseCar = new ToDoListView();
            // Null means no to-do entry. It is returned when the user lacks write access to the
            // car-use app, when nothing is waiting, or when a lookup throws.
            if (!EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.UERCAR)) {
                return null;
            }
            final int count = useCarInfoDao.getWaitApplyCount();
            if (count < 1) {
                return null;
            }
            toDoListViewOfUseCar.setCount(count);
            toDoListViewOfUseCar
                    .setName(EjbInvoke.getApplicationFacade().get(AppIdConstants.UERCAR).getName());
            // Links to the list filtered to waiting applications, e.g. /usecar?handleResult=
            // followed by the wait code.
            toDoListViewOfUseCar.setUrl(new StringBuilder("/usecar").append("?handleResult=")
                    .append(ApprovalStatus.WAIT.getCode()).toString());
            return toDoListViewOfUseCar;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

}
