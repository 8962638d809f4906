/*
 * Finds the Zxxx03 record that a user is tied to through a user-organization-role relation.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IZxxx03Dao;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxxx03;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "zxxx03Dao")
public class Zxxx03DaoImpl extends BaseDaoImpl implements IZxxx03Dao {
    protected final static Class<Zxxx03> entityClass = Zxxx03.class;

    @Override
    public Zxxx03 getMyClassForStudent(String username) throws Exception {
        // The fragment adds the relation as a second entity r after base entity o and joins them
        // on matching organization id. Only the first row is fetched, and with no ordering given,
        // which row that is is not fixed. The method returns null when nothing matches.
        List<Zxxx03> zxxx03s = getResultList(entityClass, " ," + UserOrgRoleRelation.class.getSimpleName()
                        + " r where r.organization.id = o.id"
                        + " and r.jctb0201.jctb020120 = ?",
                0, 1, null, new Object[]{username});
        if (zxxx03s != null && zxxx03s.size() > 0) {
            return zxxx03s.get(0);
        }
        return null;
    }
}
