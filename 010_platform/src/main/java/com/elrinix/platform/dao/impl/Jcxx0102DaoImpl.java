/*
 * Counts Jcxx0102 rows by campus number and clears isDefault on all rows, through the inherited
 * helpers.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IJcxx0102Dao;
import com.elrinix.platform.entity.Jcxx0102;
import com.elrinix.platform.utilities.StringUtils;

import javax.ejb.Stateless;

@Stateless(name = "jcxx0102Dao")
public class Jcxx0102DaoImpl extends BaseDaoImpl implements IJcxx0102Dao {
    protected Class<Jcxx0102> entityClass = Jcxx0102.class;

    @Override
    public int getCountByCampusNum(String campusNum) throws Exception {
        // An empty campusNum passes an empty clause to count all rows, while still passing one
        // null parameter.
        boolean hasNum = !StringUtils.isEmpty(campusNum);
        String hql = " where jcxx010201 = ? ";

        return getResultCount(entityClass, hasNum ? hql : "", hasNum ? campusNum : null);
    }

    @Override
    public void cancelAllDefault() throws Exception {
        StringBuilder builder = new StringBuilder("update ");
        builder.append(entityClass.getSimpleName());
        builder.append(" set ").append("isDefault").append(" = ?");
        // false is bound to isDefault, and with no where clause it applies to every row.
        createQueryWithoutReturn(builder.toString(), false);
    }
}
