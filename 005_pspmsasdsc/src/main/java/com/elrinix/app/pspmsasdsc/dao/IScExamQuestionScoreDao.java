package com.elrinix.app.pspmsasdsc.dao;

/**
 * IScExamQuestionScoreDao接口
 */
public interface IScExamQuestionScoreDao extends IBaseDao {

}
