/*
 * Stateless bean that exposes Zxxx03 create, update, delete and read by key to remote and local
 * callers. Each method forwards unchanged to the injected IZxxx03Service, so its results and
 * exceptions reach the caller directly, with no logging or EjbUtil step.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Zxxx03;
import com.elrinix.platform.facade.local.IZxxx03LocalFacade;
import com.elrinix.platform.facade.remote.IZxxx03Facade;
import com.elrinix.platform.service.IZxxx03Service;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Zxxx03 操作门面实现类
 *
 */
@Stateless
@Remote(IZxxx03Facade.class)
@Local(IZxxx03LocalFacade.class)
public class Zxxx03FacadeImpl implements IZxxx03Facade, IZxxx03LocalFacade {

    /**
     * Injected by the container; the bean holds no other field.
     */
    @EJB
    private IZxxx03Service zxxx03Service;

    @Override
    public Zxxx03 add(Zxxx03 obj) throws Exception {
        return this.zxxx03Service.add(obj);
    }

    @Override
    public Zxxx03 update(Zxxx03 obj) throws Exception {
        return this.zxxx03Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.zxxx03Service.delete(objkey);
    }

    @Override
    public Zxxx03 get(Object obj) throws Exception {
        return this.zxxx03Service.get(obj);
    }

}
