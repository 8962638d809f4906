/*
 * Stateless bean that forwards Zxjx01 operations to the injected IZxjx01Service for remote and
 * local callers. Two reads go beyond plain forwarding: get passes the found entity to
 * EjbUtil.initialize with "zxxx02", and the filtered getZxjx01s passes its list to
 * EjbUtil.initializeForList. The paged and unfiltered list reads return the service result as is.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.facade.local.IZxjx01LocalFacade;
import com.elrinix.platform.facade.remote.IZxjx01Facade;
import com.elrinix.platform.service.IZxjx01Service;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Zxjx01 操作门面实现类
 *
 */
@Stateless
@Remote(IZxjx01Facade.class)
@Local(IZxjx01LocalFacade.class)
public class Zxjx01FacadeImpl implements IZxjx01Facade, IZxjx01LocalFacade {

    @EJB
    private IZxjx01Service zxjx01Service;

    @Override
    public Zxjx01 add(Zxjx01 obj) throws Exception {
        return this.zxjx01Service.add(obj);
    }

    @Override
    public Zxjx01 update(Zxjx01 obj) throws Exception {
        return this.zxjx01Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.zxjx01Service.delete(objkey);
    }

    @Override
    public Zxjx01 get(Object obj) throws Exception {

        Zxjx01 zxjx01 = this.zxjx01Service.get(obj);
        // The "zxxx02" path is handed to EjbUtil right after the service read and before the
        // entity is returned.
        EjbUtil.initialize(zxjx01, "zxxx02");
        return zxjx01;
    }

    @Override
    public Zxjx01 saveOrUpdateZxjx01(Zxjx01 zxjx01, Long orgId) {
        // Declares no checked exception, unlike add and update, and passes the organization id
        // straight through.
        return this.zxjx01Service.saveOrUpdateZxjx01(zxjx01, orgId);
    }

    @Override
    public List<Zxjx01> getZxjx01s(String zxjx010002, String zxjx010001, Long orgId) {
        List<Zxjx01> lists = this.zxjx01Service.getZxjx01s(zxjx010002, zxjx010001, orgId);
        // initializeForList is given no path names here, unlike the call in get.
        EjbUtil.initializeForList(lists);
        return lists;
    }

    @Override
    public PageModel getZxjx01s(PageModel pageModel) {
        return this.zxjx01Service.getZxjx01s(pageModel);
    }

    @Override
    public List<Zxjx01> getZxjx01s() {
        return this.zxjx01Service.getZxjx01s();
    }

}
