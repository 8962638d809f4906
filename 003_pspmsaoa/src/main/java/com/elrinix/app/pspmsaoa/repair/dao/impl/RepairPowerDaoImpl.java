/*
 * Stateless EJB for repair permissions keyed by a composite id of classification cid and staffId.
 * It deletes every permission of a classification, or lists them by cid, optionally narrowed to
 * one staff member. Each call passes a where clause on id.cid to the inherited BaseDaoImpl
 * helpers.
 */
package com.elrinix.app.pspmsaoa.repair.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairPowerDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "repairPowerDao")
public class RepairPowerDaoImpl extends BaseDaoImpl implements IRepairPowerDao {

    protected Class<RepairPower> entityClass = RepairPower.class;

    @Override
    public void deleteByCid(Long cid) throws Exception {
        // Targets every permission row under the given cid, with cid as the only bound value.
        super.delete(entityClass, cid, " where id.cid = ? ");
    }

    @Override
    public List<RepairPower> getRepairPowers(Long cid) throws Exception {
        // Ordered by staffId ascending.
        return super.getResultList(entityClass, " where id.cid = ? ",
                HqlUtils.createOrderBy("id.staffId", OrderByType.ASC), cid);
    }

    @Override
    public List<RepairPower> getRepairPowersByUsernameAndCid(String username, Long cid) throws Exception {
        // username is matched against id.staffId; an empty list means that user holds no
        // permission on the classification.
        return super.getResultList(entityClass, " where id.cid = ? and id.staffId = ? ",
                HqlUtils.createOrderBy("id.staffId", OrderByType.ASC), cid, username);
    }

}
