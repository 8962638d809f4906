/*
 * Exposes ScClassRelation operations to remote and local EJB clients as a stateless session bean.
 * Every method passes its arguments unchanged to the injected IScClassRelationService and returns
 * that result as is. The four CRUD methods declare throws Exception, so checked failures from the
 * service reach the caller, while getClassByExam declares none.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.facade.local.IScClassRelationLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScClassRelationFacade;
import com.elrinix.app.pspmsasdsc.service.IScClassRelationService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IScClassRelationFacade.class })
@Local({IScClassRelationLocalFacade.class})
public class ScClassRelationFacadeImpl implements IScClassRelationFacade,
		IScClassRelationLocalFacade {

	@EJB
	private IScClassRelationService scClassRelationService;

	@Override
	public ScClassRelation add(ScClassRelation obj) throws Exception {
		return scClassRelationService.add(obj);
	}

	@Override
	public ScClassRelation update(ScClassRelation obj) throws Exception {
		return scClassRelationService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scClassRelationService.delete(objkey);
	}

	@Override
	public ScClassRelation get(Object primaryKey) throws Exception {
		return scClassRelationService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScClassRelationFacade#getClassByExam(java.lang.Long)
	 */
	@Override
	public List<ScClassRelation> getClassByExam(Long examId) {
		// Whatever list the service returns, including null or empty, reaches the caller as is;
		// examId is not checked here.
		return scClassRelationService.getClassByExam(examId);
	}

}
