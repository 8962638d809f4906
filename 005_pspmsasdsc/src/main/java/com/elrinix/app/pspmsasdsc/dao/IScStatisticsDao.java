/*
 * Extends the base DAO with one query that returns statistics rows for an exam.
 */
package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.vo.ScStatisticsVO;

import java.util.List;

public interface IScStatisticsDao extends IBaseDao {

	public List<ScStatisticsVO> getScoreListByExam(Long examId, String code, boolean flag) throws Exception;
	
}
