package com.elrinix.app.pspmsaoa.print.facade.remote;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote view of print requests. The local interface extends this one, so a method added here
 * appears in both views and must be implemented by PrintInfoFacadeImpl. The paged queries declare
 * no checked exception, while the statistics and lookup methods throw Exception.
 */
public interface IPrintInfoFacade extends IBaseFacade<PrintInfo> {

    /**
     * 根据条件查询
     * 
     * @param criteria
     * @param pageModel
     * @return
     */
    public PageModel getPrintInfoByCriteria(PrintCriteria criteria, PageModel pageModel);

    /**
     * 我审批的
     * 
     * @param criteria
     * @param pageModel
     * @return
     */
    public PageModel getMyApprovalList(PrintCriteria criteria, PageModel pageModel);

    /**
     * 我打印的
     * 
     * @param criteria
     * @param pageModel
     * @return
     */
    public PageModel getMyPrintList(PrintCriteria criteria, PageModel pageModel);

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
    public void update(String printPageId, com.elrinix.app.pspmsaoa.print.entity.PrintInfo printInfo, String printUseId)
            throws Exception;

    /**
     * 统计一段时期内的打印次数
     */
    public Map<String, Integer> staticsForPrint(Date startDate, Date endDate) throws Exception;

    /**
     * 按部门统计
     */
    public Map<String, Double> staticsForPrintByOrg(Date startDate, Date endDate) throws Exception;

    /**
     * 按部门统计打印次数总数
     */
    public Map<String, Integer> staticsForPrintTotalCount(Date startDate, Date endDate) throws Exception;

    /**
     * 按部门统计打印金额总数
     */
    public Map<String, Double> staticsForPrintTotalPrice(Date startDate, Date endDate) throws Exception;

    /**
     * 按类别获取页面范围集
     * 
     * @return
     * @throws Exception
     */
    public Map<Integer, List<PrintPage>> listForPrintByType() throws Exception;

    /**
     * 获取当前用户所在部门
     * 
     * @return
     * @throws Exception
     */
    public List<Long> getOrgListId() throws Exception;

    /**
     * 评价
     * 
     * @param recordId
     * @param status
     * @throws Exception
     */
    public void doEvaluate(Long recordId, EvaluateStatus status) throws Exception;

    /**
     * 根据ID获取已加载counts的对象
     * 
     * @param printInfoId
     * @return
     * @throws Exception
     */
    public PrintInfo getLaztCounts(Long printInfoId) throws Exception;
}
