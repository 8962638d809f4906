package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * DAO操作的基类. The OA IBaseDao declares the same methods as the platform's, so the platform's
 * BaseDaoImpl implements them for OA too. The server injects only annotations it finds in this
 * deployment's own classes, not in the platform's, so the setter below is what puts this module's
 * persistence context into the inherited em.
 */
public abstract class BaseDaoImpl extends com.elrinix.platform.dao.impl.BaseDaoImpl implements IBaseDao {

    @PersistenceContext
    protected void setEm(EntityManager em) {
        this.em = em;
    }

    /**
     * " order by o.k1 v1, o.k2 v2" for the map's entries in order, or "" for a null or empty map.
     */
    protected String buildOrderby(LinkedHashMap<String, String> orderby) {
        StringBuilder orderbyql = new StringBuilder();
        if (orderby != null && orderby.size() > 0) {
            orderbyql.append(" order by ");
            for (Map.Entry<String, String> entry : orderby.entrySet()) {
                orderbyql.append("o.").append(entry.getKey()).append(" ").append(entry.getValue()).append(",");
            }
            orderbyql.deleteCharAt(orderbyql.length() - 1);
        }
        return orderbyql.toString();
    }
}
