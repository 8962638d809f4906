/*
 * Stateless bean that exposes Zxxs0101 create, update, delete, read by key and a paged listing to
 * remote and local callers. Each method forwards unchanged to the injected IZxxs0101Service, so
 * its results and exceptions reach the caller directly.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.facade.local.IZxxs0101LocalFacade;
import com.elrinix.platform.facade.remote.IZxxs0101Facade;
import com.elrinix.platform.service.IZxxs0101Service;
import com.elrinix.platform.vo.PageModel;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 学生操作门面实现类
 *
 */
@Stateless
@Remote(IZxxs0101Facade.class)
@Local(IZxxs0101LocalFacade.class)
public class Zxxs0101FacadeImpl implements IZxxs0101Facade, IZxxs0101LocalFacade {

    /**
     * Injected by the container; this is the bean's only field.
     */
    @EJB
    private IZxxs0101Service zxxs0101Service;

    @Override
    public Zxxs0101 add(Zxxs0101 obj) throws Exception {
        return this.zxxs0101Service.add(obj);
    }

    @Override
    public Zxxs0101 update(Zxxs0101 obj) throws Exception {
        return this.zxxs0101Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.zxxs0101Service.delete(objkey);
    }

    @Override
    public Zxxs0101 get(Object obj) throws Exception {
        return this.zxxs0101Service.get(obj);
    }

    @Override
    public PageModel getZxxs0101s(PageModel pageModel) {
        // The PageModel is passed to the service, and the page it returns is handed back without
        // further processing.
        return this.zxxs0101Service.getZxxs0101s(pageModel);
    }
}
