/*
 * Forwards Jcxx0102 operations from remote and local EJB clients to the injected IJcxx0102Service,
 * returning each result and exception unchanged. Besides create, read, update and delete, it
 * passes on a full listing, a check whether a campus number exists, and an init call.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Jcxx0102;
import com.elrinix.platform.facade.local.IJcxx0102LocalFacade;
import com.elrinix.platform.facade.remote.IJcxx0102Facade;
import com.elrinix.platform.service.IJcxx0102Service;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IJcxx0102Facade.class)
@Local(IJcxx0102LocalFacade.class)
public class Jcxx0102FacadeImpl implements IJcxx0102Facade,IJcxx0102LocalFacade {

    @EJB
    private IJcxx0102Service jcxx0102Service;

    @Override
    public Jcxx0102 add(Jcxx0102 obj) throws Exception {
        return jcxx0102Service.add(obj);
    }

    @Override
    public Jcxx0102 update(Jcxx0102 obj) throws Exception {
        return jcxx0102Service.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        jcxx0102Service.delete(objkey);
    }

    @Override
    public Jcxx0102 get(Object primaryKey) throws Exception {
        return jcxx0102Service.get(primaryKey);
    }

    @Override
    public List<Jcxx0102> getJcxx0102s() {
        return jcxx0102Service.getJcxx0102s();
    }

    /**
     * The boolean comes straight from the service, and this bean keeps no record of earlier
     * answers.
     */
    @Override
    public boolean hasCampusNum(String campusNum){
       return jcxx0102Service.hasCampusNum(campusNum);
    }

    /**
     * This is declared to throw Exception, so callers must handle any failure raised by the
     * service's init.
     */
    @Override
    public void init() throws Exception {
       jcxx0102Service.init();
    }
}
