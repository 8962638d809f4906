package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.entity.ScReason;

import java.sql.Timestamp;
import java.util.List;

/**
 * IScReasonDao接口
 */
public interface IScReasonDao extends IBaseDao {

	/**
	 * 获取考试在指定时间之后的原因列表
	 * 
	 * @param examId
	 * @param lastTime
	 * @return
	 * @throws Exception
	 */
	public List<ScReason> getReasonAfterLastTimeByExamId(Long examId,
			Timestamp lastTime) throws Exception;
	
}
