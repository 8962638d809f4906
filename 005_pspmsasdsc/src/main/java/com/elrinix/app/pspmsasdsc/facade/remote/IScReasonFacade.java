/*
 * Adds a checked-exception query for ScReason records of one exam, filtered by a Timestamp.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScReason;

import java.sql.Timestamp;
import java.util.List;

public interface IScReasonFacade extends IBaseFacade<ScReason> {

	List<ScReason> getReasonAfterLastTimeByExamId(Long examId,Timestamp lastTime)throws Exception;
	
}
