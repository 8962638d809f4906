/*
 * Adds ScExamQuestion lookups keyed by a Long id: two return String arrays and three return lists,
 * the last taking both an exam id and an id.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;

import java.util.List;

public interface IScExamQuestionFacade extends IBaseFacade<ScExamQuestion> {
	String[] subjectQuestionArray(Long id);

	String[] subjectSQuestionArray(Long id);

	List<ScExamQuestion> examSQuetionList(Long id);

	List<ScExamQuestion> examQuetionList(Long id);

	List<ScExamQuestion> examQuetionListByqId(Long examId, Long id);
}
