/*
 * Stateless bean that exposes Zxjz0101 operations to remote and local callers by forwarding each
 * call unchanged to the injected IZxjz0101Service. Besides create, update, delete and read by key,
 * it offers a paged listing, a paged search by StaffSearchCriteria and a count for the same
 * criteria type. Service exceptions reach the caller without logging.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.facade.local.IZxjz0101LocalFacade;
import com.elrinix.platform.facade.remote.IZxjz0101Facade;
import com.elrinix.platform.service.IZxjz0101Service;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.StaffSearchCriteria;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 教职工操作门面实现类
 *
 */
@Stateless
@Remote(IZxjz0101Facade.class)
@Local(IZxjz0101LocalFacade.class)
public class Zxjz0101FacadeImpl implements IZxjz0101Facade, IZxjz0101LocalFacade {

    /**
     * Injected by the container; it is the only field, so the bean keeps no state between calls.
     */
    @EJB
    private IZxjz0101Service zxjz0101Service;

    @Override
    public Zxjz0101 add(Zxjz0101 obj) throws Exception {
        return this.zxjz0101Service.add(obj);
    }

    @Override
    public Zxjz0101 update(Zxjz0101 obj) throws Exception {
        return this.zxjz0101Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.zxjz0101Service.delete(objkey);
    }

    @Override
    public Zxjz0101 get(Object obj) throws Exception {
        return this.zxjz0101Service.get(obj);
    }

    @Override
    public PageModel getZxjz0101s(PageModel pageModel) {
        return this.zxjz0101Service.getZxjz0101s(pageModel);
    }

    @Override
    public PageModel getZxjz0101sByCriteria(PageModel pageModel,
            StaffSearchCriteria criteria) {
        // The caller's PageModel and criteria go to the service together, and the page it returns
        // is handed back as is.
        return this.zxjz0101Service.getZxjz0101sByCriteria(pageModel, criteria);
    }

    @Override
    public int getZxjz0101Count(StaffSearchCriteria staffSearchCriteria) {
        // Takes the same StaffSearchCriteria type as the paged search above but returns only an
        // int from the service.
        return this.zxjz0101Service.getZxjz0101Count(staffSearchCriteria);
    }

}
