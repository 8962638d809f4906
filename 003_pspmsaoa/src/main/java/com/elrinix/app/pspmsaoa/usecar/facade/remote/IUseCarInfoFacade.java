/*
 * Declares the car-use operations callers may invoke: the generic CRUD from the base facade plus
 * search, submit, approve, statistics and to-do queries.
 */
package com.elrinix.app.pspmsaoa.usecar.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

public interface IUseCarInfoFacade extends IBaseFacade<UseCarInfo> {

    PageModel getUsecarsByCriteria(UseCarCriteria criteria, PageModel pageModel) throws Exception;

    /**
     * Takes an object carrying only the approval decision and its notes, identified by its id.
     */
    void approvalUsecarApply(UseCarInfo usecarApprovalResult) throws Exception;

    void addOrUpdateApply(UseCarInfo usecarRecord, String startPlace, String reasonType) throws Exception;

    /**
     * The isAll flag is passed through to the statistics query; the page offset and size come from
     * the PageModel.
     */
    PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception;

    int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception;

    int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception;

    ToDoListView getToDoListView();
}
