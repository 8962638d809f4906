package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamSubjectLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade;
import com.elrinix.app.pspmsasdsc.service.IScExamSubjectService;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbUtil;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Remote/local facade over IScExamSubjectService. The two lazy getters initialize associations
 * inside the bean and rethrow any failure as an EJBException.
 */
@Stateless
@Remote({IScExamSubjectFacade.class})
@Local({IScExamSubjectLocalFacade.class})
public class ScExamSubjectFacadeImpl implements IScExamSubjectFacade,IScExamSubjectLocalFacade {

	@EJB
	private IScExamSubjectService scExamSubjectService;

	@Override
	public ScExamSubject add(ScExamSubject obj) throws Exception {
		return scExamSubjectService.add(obj);
	}

	@Override
	public ScExamSubject update(ScExamSubject obj) throws Exception {
		return scExamSubjectService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scExamSubjectService.delete(objkey);
	}

	@Override
	public ScExamSubject get(Object primaryKey) throws Exception {
		return scExamSubjectService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#getExamSubjectByRoleid(java.lang.Long, java.lang.String)
	 */
	@Override
	public Map<Long, ScExamSubject> getExamSubjectByRoleid(Long examId,String username) {
		// The service decides the map's keys and contents. Remote callers receive a copy of the
		// map.
		return scExamSubjectService.getExamSubjectByRoleid(examId, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#scExamSubjectByexamIdReslutByJYZZ(java.lang.Long[], java.lang.String)
	 */
	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds,
			String username) {
		return scExamSubjectService.scExamSubjectByexamIdReslutByJYZZ(examIds, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#scExamSubjectByexamIdReslutByRKLS(java.lang.Long[], java.lang.String)
	 */
	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds,
			String username) {
		return scExamSubjectService.scExamSubjectByexamIdReslutByRKLS(examIds, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#getLaztExam(java.lang.Long)
	 */
	@Override
	public ScExamSubject getLaztExam(Long id) {
		// If get throws, the exception is rethrown as an EJBException.
		ScExamSubject subject = new ScExamSubject();
		try {
			// If the initialization that follows fails, the exception is rethrown as well.
			subject=scExamSubjectService.get(id);
			//对考试科目进行延迟加载
			EjbUtil.initialize(subject, new String[]{"exam"});
		} catch (Exception e) {
			throw new EJBException(e);
		}
		return subject;
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#getExamSubjectByJyzz(java.lang.Long, java.lang.String)
	 */
	@Override
	public List<ScExamSubject> getExamSubjectByJyzz(Long examId,String username) {
		return scExamSubjectService.getExamSubjectByJyzz(examId,username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade#getLazyScExamQuestions(java.lang.Long)
	 */
	@Override
	public ScExamSubject getLazyScExamQuestions(Long id) {
		// Failure handling is the same as in getLaztExam: any failure is rethrown as an
		// EJBException.
		ScExamSubject scExamSubject = new ScExamSubject();
		try {
			// The dotted path that follows asks for two levels: scExamQuestions and then
			// scExamQuestions on each of those. It is only a string, so renaming either property
			// in the entity is not caught at compile time.
			scExamSubject = scExamSubjectService.get(id);
			//对考试科目试题分数进行延迟加载
			EjbUtil.initialize(scExamSubject, new String[]{"scExamQuestions.scExamQuestions"});
		} catch (Exception e) {
			throw new EJBException(e);
		}
		return scExamSubject;
	}

}
