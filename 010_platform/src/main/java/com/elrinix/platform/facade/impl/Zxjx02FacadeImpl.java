/*
 * Stateless bean that exposes Zxjx02 create, update, delete, single read and full list read to
 * remote and local callers. Each method forwards unchanged to the injected IZxjx02Service, so
 * results and exceptions pass straight through and nothing is passed to EjbUtil.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Zxjx02;
import com.elrinix.platform.facade.local.IZxjx02LocalFacade;
import com.elrinix.platform.facade.remote.IZxjx02Facade;
import com.elrinix.platform.service.IZxjx02Service;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Zxjx02 操作门面实现类
 *
 */
@Stateless
@Remote(IZxjx02Facade.class)
@Local(IZxjx02LocalFacade.class)
public class Zxjx02FacadeImpl implements IZxjx02Facade, IZxjx02LocalFacade {

    /**
     * Injected by the container; this is the bean's only field.
     */
    @EJB
    private IZxjx02Service zxjx02Service;

    @Override
    public Zxjx02 add(Zxjx02 obj) throws Exception {
        return zxjx02Service.add(obj);
    }

    @Override
    public Zxjx02 update(Zxjx02 obj) throws Exception {
        return zxjx02Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        zxjx02Service.delete(objkey);
    }

    @Override
    public Zxjx02 get(Object primaryKey) throws Exception {
        return zxjx02Service.get(primaryKey);
    }

    @Override
    public List<Zxjx02> getZxjx02s() {
        return this.zxjx02Service.getZxjx02s();
    }
}
