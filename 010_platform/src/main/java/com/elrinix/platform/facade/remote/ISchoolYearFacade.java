/*
 * SchoolYear facade offering list and String-keyed map views, plus removal of a year together with
 * its terms.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.SchoolYear;

import java.util.List;
import java.util.Map;

/**
 * SchoolYear远程Facade接口
 */
public interface ISchoolYearFacade extends IBaseFacade<SchoolYear> {
    List<SchoolYear> getSchoolYears();

    Map<String,SchoolYear> getSchoolYearsMap();

    /**
     * 删除指定学年和学年下的学期
     * @param schoolYearId  学年Id
     */
    void delSchoolYearAndYearTerm(String schoolYearId);

}
