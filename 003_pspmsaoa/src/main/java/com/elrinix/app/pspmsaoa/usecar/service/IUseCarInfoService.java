/*
 * Service contract behind the car-use facade, matching its operation list one for one and adding
 * those operations to the base service's CRUD.
 */
package com.elrinix.app.pspmsaoa.usecar.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

public interface IUseCarInfoService extends IBaseService<UseCarInfo> {

    /**
     * The implementation fills and returns the passed PageModel rather than creating a new one.
     */
    PageModel getUsecarsByCriteria(UseCarCriteria criteria, PageModel pageModel) throws Exception;

    PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception;

    PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    /**
     * startPlace and reasonType are option ids in text form, which the implementation converts to
     * numbers.
     */
    void addOrUpdateApply(UseCarInfo usecarRecord, String startPlace, String reasonType) throws Exception;

    void approvalUsecarApply(UseCarInfo usecarApprovalResult) throws Exception;

    int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception;

    /**
     * Declares no checked exception; the implementation returns null instead of a view when there
     * is nothing to show.
     */
    ToDoListView getToDoListView();

}
