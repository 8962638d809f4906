/*
 * Handles repair records: paged search, the repairer's reply, the applicant's evaluation, grouped
 * statistics and the to-do entries shown per root module. Single records are fetched and deleted
 * through the common DAO and changed through update, while queries and counts go to the record
 * DAO. Module names and ids for the to-do list come from the classification facade. Read methods
 * mostly log a query error and return an empty or default value, while repairReply and doEvaluate
 * turn a missing or unreadable record into an Exception.
 */
package com.elrinix.app.pspmsaoa.repair.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairRecordDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairClassificationFacade;
import com.elrinix.app.pspmsaoa.repair.service.IRepairRecordService;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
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
@Stateless(name = "repairRecordService")
public class RepairRecordServiceImpl extends BaseServiceImpl<RepairRecord>
        implements IRepairRecordService {
    private static Logger logger = LogManager.getLogger(RepairRecordServiceImpl.class);

    protected static final Class<RepairRecord> entityClass = RepairRecord.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IRepairRecordDao repairRecordDao;

    @EJB
    private IRepairClassificationFacade classificationFacade;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public RepairRecord get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getRepairRecordsByCriteria(RepairCriteria criteria, PageModel pageModel) {
        // Page data and total are set by separate queries. A query error is logged and rethrown
        // unchecked, so no partly filled pageModel is returned.
        try {
            // Reads the offset and page size from the given pageModel and fills that same object,
            // which is also the one returned.
            pageModel.setPageData(
                    repairRecordDao.getRepairRecordsByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(repairRecordDao.getRepairRecordCountByCriteria(criteria));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        return pageModel;
    }

    @Override
    public void repairReply(Long recordId, Long cond, String repairUser, String note) throws Exception {
        RepairRecord record = null;
        try {
            // A failing load is logged and treated like a missing record.
            record = this.get(recordId);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        if (record == null)
            throw new Exception("没有该报修记录！");

        // All reply fields are set in memory and written by the single update at the end.
        record.setCondId(cond);
        record.setRepairDtm(DateUtils.getCurrentTimestamp());
        record.setRepairUser(repairUser);
        record.setRepairRemark(note);

        // 统计响应时间
        long millis = DateUtils.daysBetweenNowMillis(record.getApplyDtm());
        // Takes the absolute value so the elapsed time is positive whichever way the difference
        // comes out.
        if (millis < 0)
            millis = -millis;
        long days = millis / 86400000L;
        long hours = (millis % 86400000L) / 3600000L;
        // hours / 24.00 is a double division, and minutes are dropped. Example: 1 day 6 h 40 min
        // (110,400,000 ms) gives days 1, hours 6 and responseDays 1.25.
        double responseDays = days + hours / 24.00;
        record.setResponseDays(responseDays);

        this.update(record);
    }

    @Override
    public void doEvaluate(Long recordId, EvaluateStatus status) throws Exception {
        if (recordId == null || status == null)
            throw new Exception("参数为空！");

        RepairRecord record = null;
        try {
            record = this.get(recordId);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        if (record == null)
            throw new Exception("没有该记录！");

        // Stores the status code, replacing any earlier evaluation.
        record.setEvaluate(status.getCode());
        this.update(record);
    }

    @Override
    public Map<String, Integer> statisticsByApplyUser(Long cid, Date startDate, Date endDate) {
        List<Object[]> objects = Collections.emptyList();

        try {
            objects = repairRecordDao.statisticsByApplyUser(cid, startDate, endDate);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        Map<String, Integer> map = new HashMap<String, Integer>();
        // Each row is read as [applicant, count]. Rows with a null applicant are skipped, a null
        // count becomes "0", and a repeated applicant keeps the last count.
        for (Object[] objArr : objects) {
            if (objArr[0] != null)
                map.put(objArr[0].toString(),
                        ConverterUtils.convertToInteger(objArr[1] != null ? objArr[1].toString() : "0"));
        }
        return map;
    }

    @Override
    public Map<Long, Integer> statisticsByApplyOrg(Long cid, Date startDate, Date endDate) {
        List<Object[]> objects = Collections.emptyList();

        try {
            objects = repairRecordDao.statisticsByApplyOrg(cid, startDate, endDate);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // A failing query leaves the empty list, so the result is an empty map.
        return _GetStatisticsMap(objects);
    }

    @Override
    public Map<Long, Integer> statisticsByApplyPlace(Long cid, Date startDate, Date endDate) {
        List<Object[]> objects = Collections.emptyList();

        try {
            objects = repairRecordDao.statisticsByApplyPlace(cid, startDate, endDate);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return _GetStatisticsMap(objects);
    }

    private Map<Long, Integer> _GetStatisticsMap(List<Object[]> objects) {
        // Guards against a DAO that returns null.
        if (objects == null)
            objects = Collections.emptyList();

        Map<Long, Integer> map = new HashMap<Long, Integer>();
        for (Object[] objArr : objects) {
            // Uses the same row layout as the applicant statistics, but the key is converted to a
            // Long id.
            if (objArr[0] != null)
                map.put(ConverterUtils.convertToLong(objArr[0].toString()),
                        ConverterUtils.convertToInteger(objArr[1] != null ? objArr[1].toString() : "0"));
        }
        return map;
    }

    @Override
    public List<Object[]> statisticsByRepairer(Long cid, Date startDate, Date endDate) {
        try {
            // Rows are passed on unchanged; an error yields an immutable empty list.
            return repairRecordDao.statisticsByRepairer(cid, startDate, endDate);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    @Override
    public List<ToDoListView> getMyToDoListView() {
        // Without write rights on the repair app the result is null, not an empty list.
        if (EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.REPAIR) == false)
            return null;

        List<ToDoListView> todos = new ArrayList<>();
        String url = "/repair/?type=";

        List<RepairClassification> classifications = classificationFacade
                .getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
        // One criteria object is reused: only its type changes per module, and waitProcess stays
        // true.
        RepairCriteria criteria = new RepairCriteria();
        criteria.setWaitProcess(true);
        for (RepairClassification classification : classifications) {
            criteria.setType(classification.getId());

            int count = 0;
            try {
                // A failing count stays 0, so that module is left out rather than failing the
                // whole list.
                count = repairRecordDao.getRepairRecordCountByCriteria(criteria);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }

            if (count > 0) {
                ToDoListView todo = new ToDoListView();
                todo.setCount(count);
                todo.setName(classification.getName());
                // Example: a module with id 5 links to /repair/?type=5.
                todo.setUrl(url + classification.getId());
                todos.add(todo);
            }
        }
        return todos;
    }

    @Override
    public boolean hasNonEvaluateForMe(Long cid) {
        try {
            // True only when the count for this classification and the current user is exactly 0;
            // an error gives false.
            if (repairRecordDao.getCountEvoluate(cid, PlatformUtil.getCurrentUsername()) == 0) {
                return true;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }
}
