/*
 * Abstract base for services that passes add and update straight to the common DAO and builds
 * batchDelete from single deletes. Delete and get are left for each subclass to implement.
 */
package com.elrinix.app.pspmsaoa.main.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;

import java.io.Serializable;

import javax.ejb.EJB;

public abstract class BaseServiceImpl<T extends Serializable> implements IBaseService<T> {
    @EJB
    private ICommonDao commonDao;

    @Override
    public T add(T obj) throws Exception {
        return (T) commonDao.save(obj);
    }

    @Override
    public T update(T obj) throws Exception {
        return (T) commonDao.update(obj);
    }

    /**
     * A null or empty array does nothing and null keys are skipped. An exception on any key stops
     * the loop, so later keys are not deleted.
     */
    @Override
    public void batchDelete(Object[] objkeys) throws Exception {
        if (objkeys != null && objkeys.length > 0) {
            for (Object key : objkeys) {
                if (key != null) {
                    delete(key);
                }
            }
        }
    }
}
