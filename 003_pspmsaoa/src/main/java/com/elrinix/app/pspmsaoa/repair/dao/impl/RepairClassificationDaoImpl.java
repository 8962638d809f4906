/*
 * Stateless EJB that reads the repair classification tree: counts by name, type or parent, ordered
 * sibling lists, the largest sort under a parent, and the nearest sibling by sort when an item
 * moves up or down. Most methods build a where clause and a matching argument list and hand both
 * to the inherited BaseDaoImpl query helpers. The max-sort query instead runs HQL through this
 * class's own injected EntityManager. Where a private builder appends placeholders, it adds the
 * matching argument at the same moment, so the ? marks and the arguments stay in the same order.
 */
package com.elrinix.app.pspmsaoa.repair.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairClassificationDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "repairClassificationDao")
public class RepairClassificationDaoImpl extends BaseDaoImpl implements IRepairClassificationDao {

    /**
     * Container-injected persistence context. In this class only getMaxRCSortByType uses it; the
     * other methods go through the base-class helpers.
     */
    @PersistenceContext
    protected EntityManager em;

    protected Class<RepairClassification> entityClass = RepairClassification.class;

    @Override
    public int getCountByTypeAndName(Integer type, String name) throws Exception {
        // The argument order matches the placeholders: type binds to the first ? and name to the
        // second.
        List<Object> args = new ArrayList<Object>();
        args.add(type);
        args.add(name);
        return getResultCount(entityClass, " where o.type = ? and o.name = ? ",
                args.toArray());
    }

    /**
     * Returns the current max sort, or 1 when the parent has no rows of this type, because max
     * over no rows is null. When the query throws, the exception is rethrown unchecked.
     */
    @Override
    public Long getMaxRCSortByType(Long cid, String type) {
        try {
            // The entity's simple class name supplies the entity name, so the text reads select
            // max(o.sort) from RepairClassification as o where o.pid = ? and o.type = ?.
            StringBuilder sb = new StringBuilder();
            sb.append("select max(o.sort) from ");
            sb.append(RepairClassification.class.getSimpleName());
            sb.append(" as o where o.pid = ? and o.type = ?");
            Query query = em.createQuery(sb.toString());
            query.setParameter(0, cid);
            query.setParameter(1, type);
            Long sort = (Long) query.getSingleResult();
            if (sort == null) {
                return Long.valueOf(1L);
            }
            return sort;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getCountByPid(Long id) throws Exception {
        List<Object> args = new ArrayList<Object>();
        args.add(id);
        // Counts every row whose pid equals id, whatever its type.
        return getResultCount(entityClass, " where o.pid = ?", args.toArray());
    }

    @Override
    public List<RepairClassification> getClassificationByTypeAndPid(Integer type, Long pid) throws Exception {
        // args starts empty. Java evaluates call arguments left to right, so _ForGetByTypeAndPid
        // fills args before args.toArray() runs, and the array then holds type and, if given, pid.
        // Rows come back ordered by sort ascending.
        List<Object> args = new ArrayList<Object>();
        return getResultList(entityClass, _ForGetByTypeAndPid(args, type, pid),
                HqlUtils.createOrderBy("sort", OrderByType.ASC), args.toArray());
    }

    /**
     * 获取类型和父ID的断言语句
     *
     * @param args
     * @param type
     * @param pid
     * @return
     */
    private String _ForGetByTypeAndPid(List<Object> args, Integer type, Long pid) {
        // type is always bound. A null pid drops the parent condition, so the query then covers
        // every parent of that type. For type 1 and pid 7 the clause is where type = ? and pid = ?
        // with args [1, 7].
        String hql = " where type = ? ";
        args.add(type);
        if (pid != null) {
            hql += " and pid = ? ";
            args.add(pid);
        }
        return hql;
    }

    @Override
    public int getClassificationCountByTypeAndPid(Integer type, Long pid) throws Exception {
        // Uses the same clause and arguments as getClassificationByTypeAndPid, so the count agrees
        // with that list for the same type and pid.
        List<Object> args = new ArrayList<Object>();
        return getResultCount(entityClass, _ForGetByTypeAndPid(args, type, pid), args.toArray());
    }

    @Override
    public RepairClassification getBySort(Long classiId, Long pid, Integer sort, Integer sortType) throws Exception {
        // With UP, the search is for the nearest sort at or below the given one, ordered DESC so
        // the first row is the closest lower neighbour. Any other sortType searches at or above,
        // ordered ASC. Example: siblings with sorts 1, 2, 3, and the item at 2 moves UP; the
        // clause is sort <= 2 excluding the item, and the first row has sort 1.
        String whereHql = " where sort";
        OrderByType orderBy = null;
        if (ChangeSortType.UP.getCode().equals(sortType)) {
            whereHql += " <= ? ";
            orderBy = OrderByType.DESC;
        } else {
            whereHql += " >= ?";
            orderBy = OrderByType.ASC;
        }
        // Excludes the moving item itself and keeps only siblings under the same pid. Only sort is
        // passed as a bound argument; classiId and pid go into the text.
        whereHql += " and id <> " + classiId + " and " + "pid" + " = "
                + pid;

        // Asks for a single row from offset 0, so only the nearest neighbour is loaded.
        List<RepairClassification> classifications = getResultList(entityClass, whereHql, 0, 1, HqlUtils.createOrderBy(
                                                                       "sort",
                                                                       orderBy), new Object[]{sort});
        // Returns null when no sibling lies in that direction, as when the item is already first
        // for UP.
        if (classifications != null && classifications.size() > 0) {
            return classifications.get(0);
        }
        return null;
    }

}
