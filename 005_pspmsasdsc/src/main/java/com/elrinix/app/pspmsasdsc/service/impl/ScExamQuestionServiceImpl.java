/*
 * Stateless EJB that reads and deletes exam questions through the common DAO, splitting the
 * questions of one exam subject into top-level ones (no parent question) and child ones (with a
 * parent question). The two list queries feed the two id-array methods, which turn each question
 * id into a string in ascending id order. The query methods return an empty list rather than
 * throwing when the subject id is flagged null or the DAO call fails, and they log the failure
 * first. delete and get pass exceptions on to the caller. Each call runs in a container-managed
 * transaction and joins the caller's transaction if one exists.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamQuestionDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionService;
import com.elrinix.platform.utilities.StringUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scExamQuestionService")
public class ScExamQuestionServiceImpl extends BaseServiceImpl<ScExamQuestion>
		implements IScExamQuestionService {
	private static Logger logger = LogManager
			.getLogger(ScExamQuestionServiceImpl.class);

	/**
	 * Entity type handed to commonDao for get and delete.
	 */
	protected static final Class<ScExamQuestion> entityClass = ScExamQuestion.class;

	@EJB
	private ICommonDao commonDao;
	@EJB
	private IScExamQuestionDao scExamQuestionDao;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public ScExamQuestion get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * 根据考试科目id 获得问题Ids 的集合
	 */
	@Override
	public String[] subjectQuestionArray(Long examSubjectId) {
		// A missing subject id gives an empty array without running any query.
		if (StringUtils.isNull(examSubjectId)) {
			return new String[0];
		}
		List<ScExamQuestion> ScExamQuestions = examQuetionList(examSubjectId);
		// The array is sized from the list, so an empty result gives a zero-length array;
		// questions with ids 3, 8 and 12 become {"3","8","12"}.
		String[] ids = new String[ScExamQuestions.size()];
		int i = 0;
		for (ScExamQuestion sq : ScExamQuestions) {
			ids[i] = String.valueOf(sq.getId());
			i++;
		}
		return ids;

	}

	@Override
	public String[] subjectSQuestionArray(Long examSubjectId) {
		if (StringUtils.isNull(examSubjectId)) {
			return new String[0];
		}
		// Same conversion as above, but over child questions only, those whose parent question is
		// set.
		List<ScExamQuestion> ScExamQuestions = examSQuetionList(examSubjectId);
		String[] ids = new String[ScExamQuestions.size()];
		int i = 0;
		for (ScExamQuestion sq : ScExamQuestions) {
			ids[i] = String.valueOf(sq.getId());
			i++;
		}
		return ids;
	}

	@Override
	public List<ScExamQuestion> examSQuetionList(Long examSubjectId) {
		if (StringUtils.isNull(examSubjectId)) {
			return java.util.Collections.emptyList();
		}
		List<ScExamQuestion> scExamQuestions = null;
		try {
			// Sorting by id ascending fixes the order of the id arrays built from this list.
			LinkedHashMap<String, String> order = new LinkedHashMap<String, String>();
			order.put("id", "asc");
			
			// The fragment names the entity o, and the subject id binds to the single ?; the
			// not-null test keeps only questions that hang under a parent question.
			scExamQuestions = commonDao.getResultList(ScExamQuestion.class, " where o.examSubject.id = ? and o.scExamQuestion.id is not null", order, examSubjectId);
		} catch (Exception e) {
			logger.error("Failed to list exam questions with a parent", e);
			// The failure is logged and turned into an empty list, so callers cannot tell a failed
			// query from a subject with no questions.
			return Collections.emptyList();
		}
		return scExamQuestions;
	}

	@Override
	public List<ScExamQuestion> examQuetionList(Long examSubjectId) {
		if (StringUtils.isNull(examSubjectId)) {
			return java.util.Collections.emptyList();
		}
		List<ScExamQuestion> scExamQuestions = null;
		try {
			LinkedHashMap<String, String> order = new LinkedHashMap<String, String>();
			order.put("id", "asc");
			// Top-level questions are the ones whose parent question is null.
			scExamQuestions = commonDao.getResultList(ScExamQuestion.class,
					" where o.examSubject.id = ? and o.scExamQuestion.id is null", order,
					examSubjectId);
		} catch (Exception e) {
			logger.error("Failed to list top-level exam questions", e);
			return Collections.emptyList();
		}
		return scExamQuestions;
	}

	@Override
	public List<ScExamQuestion> examQuetionListByqId(Long examSubjectId,
			Long questionId) {
		if (StringUtils.isNull(examSubjectId)) {
			return java.util.Collections.emptyList();
		}
		List<ScExamQuestion> scExamQuestions = null;
		try {
			LinkedHashMap<String, String> order = new LinkedHashMap<String, String>();
			order.put("id", "asc");
			// The parent id is written into the query text, while the subject id is bound; subject
			// 4 and question 9 select the questions of subject 4 whose parent is question 9.
			scExamQuestions = commonDao.getResultList(ScExamQuestion.class,
					" where o.examSubject.id = ? and o.scExamQuestion.id = " + questionId, order,
					examSubjectId);
		} catch (Exception e) {
			logger.error("Failed to list child exam questions", e);
			return Collections.emptyList();
		}
		return scExamQuestions;
	}

}
