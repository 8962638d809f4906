/*
 * Extends the generic IBaseFacade contract for CardScanDetails with a criteria-based page query
 * and reads that return scan data as Attendance or Practice view objects, either by a single date
 * or by user and start time.
 */
package cn.brararia.educationalconnector.card.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.card.entity.CardScanDetails;
import cn.brararia.educationalconnector.vo.Attendance;
import cn.brararia.educationalconnector.vo.CardSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;
import cn.brararia.educationalconnector.vo.Practice;

import java.sql.Timestamp;
import java.util.List;

public interface ICardScanDetailsFacade extends IBaseFacade<CardScanDetails> {
	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel);

	public List<Attendance> getAttendances(Timestamp date);

	/**
	 * startTime is a Timestamp but endTime is an Integer; the two attendance variants below use
	 * the same pairing, and practices take only a start time.
	 */
	public List<Attendance> getAttendancesByUserIdAndTime(String userId, Timestamp startTime, Integer endTime);

	public List<Attendance> getClassAttendancesByUserIdAndTime(String userId, Timestamp startTime, Integer endTime);

	public List<Attendance> getAllAttendancesByUserIdAndTime(String userId, Timestamp startTime, Integer endTime);

	public List<Practice> getPracticesByUserIdAndTime(String userId, Timestamp startTime);
}
