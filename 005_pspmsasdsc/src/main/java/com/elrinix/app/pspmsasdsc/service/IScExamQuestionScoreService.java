package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;

/**
 * <p>Title: 学生大题对应分数service</p>
 * <p>Description: 学生大题对应分数service</p>
 *
 */
public interface IScExamQuestionScoreService extends IBaseService<ScExamQuestionScore>  {

}
