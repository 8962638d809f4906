/*
 * Reads CodeTable entries by code type and parent ID, and sends every query to an injected
 * ICommonDao rather than to the inherited helpers. Each method builds a where fragment and a
 * parameter list together, so the n-th ? lines up with the n-th list entry. Each method that lists
 * rows orders them by id.codeId ascending. The paged list and the count share the same filter
 * logic, so a change to one must be made in the other as well.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICodeTableDao;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless(name = "codeTableDao")
public class CodeTableDaoImpl extends BaseDaoImpl implements ICodeTableDao {

    @EJB
    private ICommonDao commonDAO;

    @Override
    public List<CodeTable> getCodeTablesByTypeAndPid(String codeType, String pid) throws Exception {
        List<Object> objects = new ArrayList<>();
        // An empty pid means the root level, which is queried with is null rather than a bound
        // value, so no pid is added to the parameters.
        boolean isRoot = StringUtils.isEmpty(pid);

        objects.add(codeType);
        if (!isRoot) {
            objects.add(pid);
        }

        return commonDAO.getResultList(CodeTable.class, new StringBuilder("where o.id.codeType = ? and o.")
                        .append("pid ").append(isRoot ? " is null" : " = ?").toString()
                , HqlUtils.createOrderBy("id.codeId", OrderByType.ASC), objects.toArray());
    }

    @Override
    public List<CodeTable> getAllCodeTablesByType(String codeType) throws Exception {

        // There is no pid filter, so entries at every level of the type are returned.
        return commonDAO.getResultList(CodeTable.class, new StringBuilder("where o.id.codeType = ?").toString()
                , HqlUtils.createOrderBy("id.codeId", OrderByType.ASC), codeType);
    }


    @Override
    public List<CodeTable> getCodeTablesByPid(String codeType, String pid, String name, int offset, int pageSize) throws Exception {
        List<Object> objects = new ArrayList<>();
        boolean isRoot = StringUtils.isEmpty(pid);
        boolean isCodeType = StringUtils.isEmpty(codeType);
        StringBuffer hql = new StringBuffer();
        // An empty codeType drops that filter; where 1 = 1 keeps the fragment valid, so each later
        // clause can start with and.
        if (!isCodeType) {
            objects.add(codeType);
            hql.append(" where  o.id.codeType = ?");
        } else {
            hql.append(" where 1 = 1");
        }

        if (!StringUtils.isEmpty(name)) {
            hql.append(" and o.name like ?");
            // A contains match: name ab binds %ab%, and it is added after codeType to follow its ?
            // position.
            objects.add(new StringBuilder("%").append(name).append("%").toString());
        }
        // pid is added last to match its place as the last ? in the fragment; an empty pid adds is
        // null instead.
        if (!isRoot) {
            objects.add(pid);
            hql.append(" and o.pid = ?");

        } else {
            hql.append(" and o.pid is null");

        }

        // Uses the paged getResultList overload, passing offset and pageSize straight through with
        // no checks.
        return commonDAO.getResultList(CodeTable.class,
                hql.toString(), offset, pageSize,
                HqlUtils.createOrderBy("id.codeId", OrderByType.ASC),
                objects.toArray());

    }

    @Override
    public int getCodeTablesByPidCount(String codeType, String pid, String name) throws Exception {
        List<Object> objects = new ArrayList<>();
        boolean isRoot = StringUtils.isEmpty(pid);
        boolean isCodeType = StringUtils.isEmpty(codeType);
        StringBuffer hql = new StringBuffer();
        if (!isCodeType) {
            objects.add(codeType);
            hql.append(" where  o.id.codeType = ?");
        } else {
            hql.append(" where 1 = 1");
        }

        if (!StringUtils.isEmpty(name)) {
            hql.append(" and o.name like ?");
            objects.add(new StringBuilder("%").append(name).append("%").toString());
        }
        if (!isRoot) {
            objects.add(pid);
            hql.append(" and o.pid = ?");

        } else {
            hql.append(" and o.pid is null");

        }

        // Counts with a distinct o clause over the same fragment and parameters that
        // getCodeTablesByPid builds.
        return commonDAO.getResultCountDistinct(CodeTable.class,
                "distinct o", hql.toString(),
                objects.toArray());
    }
}
