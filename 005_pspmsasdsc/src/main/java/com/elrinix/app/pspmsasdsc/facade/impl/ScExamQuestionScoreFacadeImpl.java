package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScoreId;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamQuestionScoreLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionScoreFacade;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionScoreService;
import com.elrinix.platform.utilities.EjbUtil;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Remote/local facade over IScExamQuestionScoreService. Entities of this type are keyed by the
 * composite ScExamQuestionScoreId.
 */
@Stateless
@Remote({IScExamQuestionScoreFacade.class})
@Local({IScExamQuestionScoreLocalFacade.class})
public class ScExamQuestionScoreFacadeImpl implements IScExamQuestionScoreFacade,IScExamQuestionScoreLocalFacade {

	@EJB
	private IScExamQuestionScoreService scExamQuestionScoreService;

	@Override
	public ScExamQuestionScore add(ScExamQuestionScore obj) throws Exception {
		return scExamQuestionScoreService.add(obj);
	}

	@Override
	public ScExamQuestionScore update(ScExamQuestionScore obj) throws Exception {
		return scExamQuestionScoreService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scExamQuestionScoreService.delete(objkey);
	}

	@Override
	public ScExamQuestionScore get(Object primaryKey) throws Exception {
		return scExamQuestionScoreService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionScoreFacade#getLazyScExamQuestion(com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScoreId)
	 */
	@Override
	public ScExamQuestionScore getLazyScExamQuestion(ScExamQuestionScoreId id) {
		// If get throws, the failure is passed on to the caller.
		ScExamQuestionScore questionScore = new ScExamQuestionScore();
		try {  
			//eagerly initialize 
			questionScore=scExamQuestionScoreService.get(id);
			// If this initialization fails, the failure is passed on to the caller
			// instead of returning a score whose scExamQuestion is uninitialized.
			EjbUtil.initialize(questionScore, new String[]{"scExamQuestion"});
		} catch (Exception e) {
			// The exception is printed and rethrown as unchecked, since the method declares none.
			e.printStackTrace();
			throw new EJBException(e);
		}
		return questionScore;
	}

}
