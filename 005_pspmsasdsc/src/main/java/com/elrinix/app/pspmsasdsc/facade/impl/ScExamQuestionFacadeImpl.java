/*
 * Gives remote and local EJB clients access to ScExamQuestion data through a stateless session
 * bean that forwards to the injected IScExamQuestionService. Most methods return the service
 * result unchanged. examQuetionList alone also passes its list to EjbUtil.initializeForList for
 * the "scExamQuestions" property before returning, so that work happens inside this bean's call.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamQuestionLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionFacade;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionService;
import com.elrinix.platform.utilities.EjbUtil;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({IScExamQuestionFacade.class})
@Local({IScExamQuestionLocalFacade.class})
public class ScExamQuestionFacadeImpl implements IScExamQuestionFacade,IScExamQuestionLocalFacade {

	@EJB
	private IScExamQuestionService scExamQuestionService;

	@Override
	public ScExamQuestion add(ScExamQuestion obj) throws Exception {
		return scExamQuestionService.add(obj);
	}

	@Override
	public ScExamQuestion update(ScExamQuestion obj) throws Exception {
		return scExamQuestionService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scExamQuestionService.delete(objkey);
	}

	@Override
	public ScExamQuestion get(Object primaryKey) throws Exception {
		return scExamQuestionService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionFacade#subjectQuestionArray(java.lang.Long)
	 */
	@Override
	public String[] subjectQuestionArray(Long examSubjectId) {
		// The two array getters take only examSubjectId and call different service methods; each
		// array comes back as the service built it.
		return scExamQuestionService.subjectQuestionArray(examSubjectId);
	}

	@Override
	public String[] subjectSQuestionArray(Long examSubjectId) {
		return scExamQuestionService.subjectSQuestionArray(examSubjectId);
	}

	@Override
	public List<ScExamQuestion> examSQuetionList(Long examSubjectId) {
		return scExamQuestionService.examSQuetionList(examSubjectId);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionFacade#examQuetionList(java.lang.Long)
	 */
	@Override
	public List<ScExamQuestion> examQuetionList(Long examSubjectId) {
		List<ScExamQuestion> lists = scExamQuestionService.examQuetionList(examSubjectId);
		// Runs after the service call and before the return; an exception from it is not caught
		// here, so in that case the caller gets no list.
		EjbUtil.initializeForList(lists, new String[] { "scExamQuestions" });
		return lists;
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionFacade#examQuetionListByqId(java.lang.Long, java.lang.Long)
	 */
	@Override
	public List<ScExamQuestion> examQuetionListByqId(Long examSubjectId,
			Long questionId) {
		// Unlike examQuetionList, this lookup by both ids returns the service list without the
		// initialization step.
		return scExamQuestionService.examQuetionListByqId(examSubjectId, questionId);
	}

}
