/*
 * Declares Termyear operations scoped by a school year String id. It also declares a
 * save-or-update that links a SchoolYear and a Term with begin and end timestamps.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public interface ITermyearFacade extends IBaseFacade<Termyear> {

	public List<Termyear> getTermyears(String schoolYearId) throws Exception;

	/**
	 * Returns a Timestamp array rather than a named pair.
	 */
	public Timestamp[] getTermyearTimeBySchoolYearId(String schoolYearId) throws Exception;

	public Map<String, Termyear> getTermyearMap(String schoolYearId);

	public void saveOrUpdateTermyear(SchoolYear schoolYear, Term term, Timestamp begindateT, Timestamp enddateT)
			throws Exception;

}
