/*
 * Stateless bean that gives remote and local clients one entry point to print requests: CRUD,
 * evaluation, paged lists, per-department statistics and page-range lookups. Almost every method
 * hands its arguments unchanged to the injected IPrintInfoService and returns what it gets back.
 * The one exception is getLaztCounts, which does extra work before returning. The bean holds no
 * state between calls, so call order does not matter here.
 */
package com.elrinix.app.pspmsaoa.print.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintInfoLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintInfoFacade;
import com.elrinix.app.pspmsaoa.print.service.IPrintInfoService;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrintInfoFacade.class)
@Local(IPrintInfoLocalFacade.class)
public class PrintInfoFacadeImpl implements IPrintInfoFacade, IPrintInfoLocalFacade{
    @EJB
    private IPrintInfoService printInfoService;

    @Override
    public PrintInfo add(PrintInfo obj) throws Exception {
        return printInfoService.add(obj);
    }

    @Override
    public PrintInfo update(PrintInfo obj) throws Exception {
        return printInfoService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        printInfoService.delete(objkey);
    }

    @Override
    public PrintInfo get(Object primaryKey) throws Exception {
        return printInfoService.get(primaryKey);
    }

    /**
     * The record id and status are passed through as given; the facade adds no validation of its
     * own.
     */
    @Override
    public void doEvaluate(Long recordId, EvaluateStatus status) throws Exception {
        printInfoService.doEvaluate(recordId, status);
    }

    /**
     * The paged query methods take the caller's PageModel and return the PageModel the service
     * produces. Unlike the other methods here, they declare no checked exception.
     */
    @Override
    public PageModel getPrintInfoByCriteria(PrintCriteria criteria, PageModel pageModel) {
        return printInfoService.getPrintInfoByCriteria(criteria, pageModel);
    }

    /**
     * 修改打印申请
     * 
     * @param printPageId
     *            页面范围集
     * @param printInfo
     *            打印申请信息
     * @param printUseId
     *            用途
     * @throws Exception
     */
    @Override
    public void update(String printPageId, PrintInfo printInfo, String printUseId) throws Exception {
        printInfoService.update(printPageId, printInfo, printUseId);
    }

    /**
     * 我审批的
     */
    @Override
    public PageModel getMyApprovalList(PrintCriteria criteria, PageModel pageModel) {
        return printInfoService.getMyApprovalList(criteria, pageModel);
    }

    /**
     * 部门统计
     */
    @Override
    public Map<String, Integer> staticsForPrint(Date startDate, Date endDate) throws Exception {
        return printInfoService.staticsForPrint(startDate, endDate);
    }

    /**
     * 按部门统计
     */
    @Override
    public Map<String, Double> staticsForPrintByOrg(Date startDate, Date endDate) throws Exception {
        return printInfoService.staticsForPrintByOrg(startDate, endDate);
    }

    @Override
    public Map<Integer, List<PrintPage>> listForPrintByType() throws Exception {
        return printInfoService.listForPrintByType();
    }

    @Override
    public List<Long> getOrgListId() throws Exception {
        return printInfoService.getOrgListId();
    }

    @Override
    public PageModel getMyPrintList(PrintCriteria criteria, PageModel pageModel) {
        return printInfoService.getMyPrintList(criteria, pageModel);
    }

    @Override
    public Map<String, Integer> staticsForPrintTotalCount(Date startDate, Date endDate) throws Exception {
        return printInfoService.staticsForPrintTotalCount(startDate, endDate);
    }

    @Override
    public Map<String, Double> staticsForPrintTotalPrice(Date startDate, Date endDate) throws Exception {
        return printInfoService.staticsForPrintTotalPrice(startDate, endDate);
    }

    /**
     * Unlike get, which only forwards the lookup, this method reads the record and then works on
     * it before returning, so the caller gets what the interface calls an object with counts
     * loaded.
     */
    @Override
    public PrintInfo getLaztCounts(Long printInfoId) throws Exception {
        PrintInfo printInfo = printInfoService.get(printInfoId);
        // The property name "counts" is handed to EjbUtil.initialize before the object leaves the
        // bean, so a client receives it with that association already filled in.
        EjbUtil.initialize(printInfo, new String[] { "counts" });
        return printInfo;
    }

}
