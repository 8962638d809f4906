/*
 * Searches Zxjz0101 staff records by a criteria object, either as a page ordered by jctb020120
 * ascending or as a count. Both paths call _HqlByCriteria, which returns the filter text and fills
 * the argument list, so the page and the count apply the same filter.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.IZxjz0101Dao;
import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.StaffSearchCriteria;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "zxjz0101Dao")
public class Zxjz0101DaoImpl extends BaseDaoImpl implements IZxjz0101Dao {
    protected Class<Zxjz0101> entityClass = Zxjz0101.class;

    @Override
    public List<Zxjz0101> getZxjz0101sByCriteria(StaffSearchCriteria criteria, int start, int size) throws Exception {
        List<Object> args =new ArrayList<Object>();
        // _HqlByCriteria runs before args.toArray() because arguments are evaluated left to right.
        return getResultList(entityClass, _HqlByCriteria(criteria,args), start, size,
                HqlUtils.createOrderBy("jctb020120", OrderByType.ASC),args.toArray());
    }

    /**
     * 根据条件统计数量
     *
     * @param criteria
     * @return
     * @throws Exception
     */

    @Override
    public int getCountByCriteria(StaffSearchCriteria criteria) throws Exception {
        List<Object> args =new ArrayList<Object>();
        return getResultCount(entityClass, _HqlByCriteria(criteria,args),args.toArray());
    }

    /**
     * 生成查询条件
     *
     * @param criteria
     * @return
     */
    private String _HqlByCriteria(StaffSearchCriteria criteria,List<Object> args) {
        if (criteria == null) {
            return "";
        }

        StringBuffer hql = new StringBuffer(" WHERE  1=1 ");

        // An org id replaces the '1=1' start with a join to the staff member's org-role links.
        // Later 'and' conditions still attach to a where clause.
        if(criteria.getOrgId() != null){
            //表示要根据部门来查询员工
            hql = new StringBuffer(" inner join o.userOrgRoles as b where b.organization.id = ?");
            args.add(criteria.getOrgId());
        }

        if(!StringUtils.isEmpty(criteria.getZxjz010108())){
            hql.append(" and o.zxjz010108 like ?");
            // The appended % makes this a prefix match: "Li" becomes "Li%".
            args.add(criteria.getZxjz010108()+"%");
        }

        return hql.toString();
    }
}
