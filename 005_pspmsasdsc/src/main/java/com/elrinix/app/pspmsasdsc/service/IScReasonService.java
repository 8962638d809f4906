package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScReason;

import java.sql.Timestamp;
import java.util.List;

/**
 * <p>Title: 改原原因service</p>
 */
public interface IScReasonService extends IBaseService<ScReason> {
	
	/**
	 * 查询考试ID大于指定时间戳的数据
	 * 
	 * @param examId 考试ID
	 * @param timestamp 时间戳
	 * @return 符合条件数据列表
	 * @throws Exception
	 */
	public List<ScReason> getReasonAfterLastTimeByExamId(Long examId,
			Timestamp timestamp) throws Exception;

}
