/*
 * Manages repair classifications as a stateless EJB whose methods run in a container transaction,
 * joining the caller's transaction if one exists. Plain get and delete go through the shared
 * common DAO with the entity class, while lookups by type, name, parent and sort go through the
 * classification DAO. The query helpers log a failure and return false, zero or an empty result
 * instead of throwing, whereas init, delete and changeSort let exceptions reach the caller.
 * changeSort reads the row by id, asks the DAO for a neighbour under the same parent, and then
 * writes one or both rows back.
 */
package com.elrinix.app.pspmsaoa.repair.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.repair.common.constants.DefaultConstants;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairClassificationDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.service.IRepairClassificationService;
import com.elrinix.platform.common.constants.StringConstants;

import java.util.Collections;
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
@Stateless(name = "repairClassificationService")
public class RepairClassificationServiceImpl extends BaseServiceImpl<RepairClassification>
        implements IRepairClassificationService {
    private static Logger logger = LogManager.getLogger(RepairClassificationServiceImpl.class);

    /**
     * Passed to every common DAO call so that it loads and deletes RepairClassification rows.
     */
    protected static final Class<RepairClassification> entityClass = RepairClassification.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IRepairClassificationDao repairClassificationDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public RepairClassification get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public boolean hasValue(RepairType type, String name) {
        try {
            // A null type throws inside the try, so it is logged and the method answers false, as
            // it does for any query error.
            if (repairClassificationDao.getCountByTypeAndName(type.getCode(), name) > 0) {
                return true;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    @Override
    public void init() throws Exception {
        // Seeds the two root module classifications with sorts 1 and 2. Each insert is skipped
        // when a MODULE row with that name exists, so repeated calls add no duplicates. A failing
        // count query is thrown to the caller, so no insert is made.
        if (repairClassificationDao.getCountByTypeAndName(RepairType.MODULE.getCode(), DefaultConstants.MODULE_DJ) <= 0) {
            commonDao.save(new RepairClassification(DefaultConstants.MODULE_DJ, 1, RepairType.MODULE.getCode(), StringConstants.ROOT_ID));
        }

        if (repairClassificationDao.getCountByTypeAndName(RepairType.MODULE.getCode(), DefaultConstants.MODULE_ZW) <= 0) {
            commonDao.save(new RepairClassification(DefaultConstants.MODULE_ZW, 2, RepairType.MODULE.getCode(), StringConstants.ROOT_ID));
        }
    }

    @Override
    public Long getMaxRCSortByType(Long cid, String type) {
        try {
            // On a query error this falls back to 0L rather than throwing.
            return repairClassificationDao.getMaxRCSortByType(cid, type);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return 0L;
    }

    @Override
    public boolean isUsed(Long id) {
        try {
            // True when at least one row names this id as its parent; a failing count reads as not
            // used.
            if (repairClassificationDao.getCountByPid(id) > 0) {
                return true;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    @Override
    public List<RepairClassification> getClassificationByTypeAndPid(RepairType type, Long pid) {
        // The empty list returned here and below is immutable, so callers must not add to it.
        if (type == null) {
            return Collections.emptyList();
        }

        try {
            return repairClassificationDao.getClassificationByTypeAndPid(type.getCode(), pid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    @Override
    public Map<Long, String> getClassificationMapByTypeAndPid(RepairType type, Long pid) {
        Map<Long, String> classificationMap = new HashMap<>();
        List<RepairClassification> classifications = this.getClassificationByTypeAndPid(type, pid);
        for (RepairClassification repairClassification : classifications) {
            // Keyed by id; if the query returned the same id twice, the later name replaces the
            // earlier one.
            classificationMap.put(repairClassification.getId(), repairClassification.getName());
        }
        return classificationMap;
    }

    @Override
    public int getClassificationCountByTypeAndPid(RepairType type, Long pid) {
        try {
            // A null type throws inside the try and, like a query error, yields 0.
            return repairClassificationDao.getClassificationCountByTypeAndPid(type.getCode(), pid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return 0;
    }

    @Override
    public void changeSort(Long classiId, ChangeSortType type) throws Exception {
        // Both arguments are checked first because the key goes to get and the sort type's code is
        // sent to the DAO.
        if (classiId == null || type == null)
            throw new NullPointerException("参数为空！");

        RepairClassification classification = this.get(classiId);
        if (classification == null)
            throw new NullPointerException("该数据已不存在！");

        int oldSort = classification.getSort();
        // The DAO gets the row's own id, its parent, its current sort and the direction code, and
        // returns the neighbour to trade places with, or null.
        RepairClassification targetClassi = repairClassificationDao.getBySort(classiId, classification.getPid(), oldSort,
                type.getCode());

        // Swap example: moving up from sort 3 with a neighbour at sort 2 leaves this row at 2 and
        // the neighbour at 3. A neighbour with an equal sort falls to the else branch, so the row
        // still moves.
        if (targetClassi != null && oldSort != targetClassi.getSort()) {
            // 排序交换逻辑
            classification.setSort(targetClassi.getSort());
            targetClassi.setSort(oldSort);
            // The neighbour is saved first, and both updates share this method's transaction.
            this.update(targetClassi);
        } else {
            // 序号移动逻辑
            if (ChangeSortType.UP.getCode().equals(type.getCode())) {
                // With no neighbour, UP takes sort 3 to 2 and any other direction takes it to 4;
                // neither direction has a lower or upper bound.
                classification.setSort(oldSort - 1);
            } else {
                classification.setSort(oldSort + 1);
            }
        }
        this.update(classification);
    }
}
