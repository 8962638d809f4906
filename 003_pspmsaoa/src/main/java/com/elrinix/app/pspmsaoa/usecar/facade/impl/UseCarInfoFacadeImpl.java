/*
 * Stateless session bean that exposes the car-use operations both remotely and locally. Every
 * method passes its arguments unchanged to the injected service and returns its result, so
 * transactions and error handling all happen in the service. Exceptions thrown by the service
 * reach the caller unchanged.
 */
package com.elrinix.app.pspmsaoa.usecar.facade.impl;

import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.facade.local.IUseCarInfoLocalFacade;
import com.elrinix.app.pspmsaoa.usecar.facade.remote.IUseCarInfoFacade;
import com.elrinix.app.pspmsaoa.usecar.service.IUseCarInfoService;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * One bean serves both views; the local interface adds no methods, so both expose the same
 * operations.
 */
@Stateless
@Remote(IUseCarInfoFacade.class)
@Local(IUseCarInfoLocalFacade.class)
public class UseCarInfoFacadeImpl implements IUseCarInfoFacade, IUseCarInfoLocalFacade {

    /**
     * The container injects the service that receives every call; the facade keeps no state of its
     * own.
     */
    @EJB
    private IUseCarInfoService useCarInfoService;

    @Override
    public UseCarInfo add(UseCarInfo obj) throws Exception {
        return useCarInfoService.add(obj);
    }

    @Override
    public UseCarInfo update(UseCarInfo obj) throws Exception {
        return useCarInfoService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        useCarInfoService.delete(objkey);
    }

    @Override
    public UseCarInfo get(Object primaryKey) throws Exception {
        return useCarInfoService.get(primaryKey);
    }

    /**
     * The service fills the given PageModel in place and returns it, so callers get back the same
     * object they passed.
     */
    @Override
    public PageModel getUsecarsByCriteria(UseCarCriteria criteria, PageModel pageModel) throws Exception {
        return useCarInfoService.getUsecarsByCriteria(criteria, pageModel);
    }

    @Override
    public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        return useCarInfoService.getStatisticsForApplyUser(pageModel, beginDate, endDate, isAll);
    }

    @Override
    public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        return useCarInfoService.getStatisticsForApplyOrg(pageModel, beginDate, endDate, isAll);
    }

    @Override
    public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception {
        return useCarInfoService.getTotalApplyCountByDate(beginDate, endDate);
    }

    @Override
    public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
            throws Exception {
        return useCarInfoService.getStatisticsForOutUser(pageModel, beginDate, endDate, isAll);
    }

    /**
     * The start place and reason type arrive as numeric id strings; the service converts them and
     * links the matching options.
     */
    @Override
    public void addOrUpdateApply(UseCarInfo usecarRecord, String startPlace, String reasonType) throws Exception {
        useCarInfoService.addOrUpdateApply(usecarRecord, startPlace, reasonType);
    }

    /**
     * Only the decision fields of the argument are used; the service reloads the stored
     * application before applying them.
     */
    @Override
    public void approvalUsecarApply(UseCarInfo usecarRecord) throws Exception {
        useCarInfoService.approvalUsecarApply(usecarRecord);
    }

    @Override
    public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception {
        return useCarInfoService.getStaticsCountForOutUser(beginDate, endDate);
    }

    /**
     * May return null when the current user has no write access to the car-use app, when nothing
     * is waiting, or when a lookup fails.
     */
    @Override
    public ToDoListView getToDoListView() {
        return useCarInfoService.getToDoListView();
    }

}
