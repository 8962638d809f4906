/*
 * Adds a single lookup of ScExamQuestionScore by its composite ScExamQuestionScoreId, beside the
 * inherited CRUD methods.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScoreId;

public interface IScExamQuestionScoreFacade extends IBaseFacade<ScExamQuestionScore> {
	ScExamQuestionScore getLazyScExamQuestion(ScExamQuestionScoreId id);


}
