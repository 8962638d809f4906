/*
 * Declares SchoolYear listing, a String-keyed map of years, and deletion of a year together with
 * its terms by String id.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.SchoolYear;

import java.util.List;
import java.util.Map;

public interface ISchoolYearFacade extends IBaseFacade<SchoolYear>{
	List<SchoolYear> getSchoolYears() throws Exception;

	Map<String, SchoolYear> getSchoolYearsMap();

	void delSchoolYearAndYearTerm(String schoolYearId);
}
