/*
 * saveOrUpdateTermyear takes a SchoolYear, a Term and start and end Timestamps. Lookups go by
 * school year id, term id or a Date.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 混合学期接口
 */
public interface ITermyearService extends IBaseService<Termyear>{
	
	void saveOrUpdateTermyear(SchoolYear schoolYear,Term term
			,Timestamp startTime,Timestamp endTime) throws Exception;
	List<Termyear> getTermyears(String schoolYearId) throws Exception;
	
	Map<String,Termyear> getTermyearMap(String schoolYearId);
	
	/**
	 * Returns the school year's times as a Timestamp array rather than as Termyear entities.
	 */
	Timestamp[] getTermyearTimeBySchoolYearId(String schoolYearId)throws Exception;
	
	List<Termyear> getTermyearListByTermId(String termId) throws Exception;
	
	/**
	 * 通过时间字段获取相应的学期信息
	 * @param date
	 * @return
	 */
	Termyear getTermyearByDate(Date date);
	
	/**
	 * This no-argument form returns Termyear records without a school year filter.
	 */
	List<Termyear> getTermyears();

}
