/*
 * Declares TermYear access linking a SchoolYear and a Term to Timestamp start and end times, with
 * lookups by school year id as a list, a String-keyed map, or an array of Timestamps.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.SchoolYear;
import cn.brararia.educationalconnector.base.entity.Term;
import cn.brararia.educationalconnector.base.entity.TermYear;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public interface ITermYearFacade extends IBaseFacade<TermYear> {
    void saveOrUpdateTermyear(SchoolYear schoolYear, Term term, Timestamp startTime, Timestamp endTime) throws Exception;

    List<TermYear> getTermyears(String id) throws Exception;

    /**
     * Returns Timestamp values for a school year id as an array rather than as TermYear entities.
     */
    Timestamp[] getTermyearTimeBySchoolYearId(String id) throws Exception;

    Map<String, TermYear> getTermyearMap(String id);

    List<TermYear> getTermyears();

}
