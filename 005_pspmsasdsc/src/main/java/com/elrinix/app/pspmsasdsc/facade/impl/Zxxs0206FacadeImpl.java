/*
 * Stateless session bean serving Zxxs0206 records, keyed by the composite Zxxs0206Id, through
 * remote and local interfaces. The four CRUD methods delegate straight to IZxxs0206Service.
 * getLazyExamSubject also loads the record through the service and then has EjbUtil initialize its
 * examSubject property before returning it.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.facade.local.IZxxs0206LocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IZxxs0206Facade;
import com.elrinix.app.pspmsasdsc.service.IZxxs0206Service;
import com.elrinix.platform.utilities.EjbUtil;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IZxxs0206Facade.class })
@Local({ IZxxs0206LocalFacade.class })
public class Zxxs0206FacadeImpl implements
		IZxxs0206Facade, IZxxs0206LocalFacade {
	@EJB
	private IZxxs0206Service zxxs0206Service;

	@Override
	public Zxxs0206 add(Zxxs0206 obj) throws Exception {
		return zxxs0206Service.add(obj);
	}

	@Override
	public Zxxs0206 update(Zxxs0206 obj) throws Exception {
		return zxxs0206Service.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		zxxs0206Service.delete(objkey);
	}

	@Override
	public Zxxs0206 get(Object primaryKey) throws Exception {
		return zxxs0206Service.get(primaryKey);
	}
	// If the service get fails, the failure is rethrown as an EJBException rather than handing
	// the caller the new, empty Zxxs0206 created below.
	@Override
	public Zxxs0206 getLazyExamSubject(Zxxs0206Id id) {
		Zxxs0206 zxxs0206 = new Zxxs0206();
		try {
			// A service failure skips the initialize call and jumps to the catch block.
			zxxs0206 = this.zxxs0206Service.get(id);
			
			// The property is named by a string, so renaming the entity's examSubject field is not
			// caught by the compiler.
			EjbUtil.initialize(zxxs0206, new String[]{"examSubject"});
		} catch (Exception e) {
			// getLazyExamSubject declares no checked exceptions, so the checked Exception from get
			// must be wrapped in the unchecked EJBException, which the container treats as a
			// system exception.
			throw new EJBException(e);
		}
		return zxxs0206;
	}
}
