/*
 * Adds school listing, filtering by a region string, and a count matching SchoolSearchCriteria to
 * the generic School operations.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.School;
import cn.brararia.educationalconnector.vo.SchoolSearchCriteria;

import java.util.List;

public interface ISchoolFacade extends IBaseFacade<School> {
    List<School> getAllSchool();

    public List<School> getSchoolByRegion(String region);

    int getCountByCriteria(SchoolSearchCriteria searchCriteria);
}
