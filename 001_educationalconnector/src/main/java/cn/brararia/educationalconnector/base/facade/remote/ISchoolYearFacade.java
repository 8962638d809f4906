/*
 * Declares SchoolYear management on top of the generic CRUD, including listing, counting by
 * criteria, reading and setting the current year, and saving or deleting a school year together
 * with its term years.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.SchoolYear;
import cn.brararia.educationalconnector.vo.SetupSearchCriteria;

import java.util.List;

public interface ISchoolYearFacade extends IBaseFacade<SchoolYear> {
    List<SchoolYear> getAllSchoolYear() throws Exception;

    int getSchoolYearCount(SetupSearchCriteria searchCriteria);

    SchoolYear getCurrentYear();

    void setCurrentYear(String id) throws Exception;

    /**
     * Receives term ids, start times, end times and term year ids as separate String arrays
     * together with an int flag.
     */
    void saveOrUpdateSchoolYearAndTermyear(SchoolYear schoolYear, String[] termIds, String[] startTimes, String[] endTimes, String[] termyearIds, int flag) throws Exception;

    void deleteSchoolYearAndTermyear(String id) throws Exception;
}
