package com.elrinix.app.pspmsasdsc.dao;

/**
 * IScExamQuestionDao接口
 */
public interface IScExamQuestionDao extends IBaseDao {

	
}
