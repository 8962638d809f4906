/*
 * Declares ClassPreparation access on top of the generic IBaseFacade operations, with every lookup
 * keyed by a school code and optionally narrowed by a year id or organization id. The queries
 * return lists or a map and declare no checked exceptions, while saveClassInfo may throw
 * Exception.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.ClassPreparation;
import cn.brararia.educationalconnector.base.entity.Organization;

import java.util.List;
import java.util.Map;

public interface IClassPreparationFacade extends IBaseFacade<ClassPreparation> {
    List<ClassPreparation> getClassPreparationBySchoolCode(String schoolCode);

    List<ClassPreparation> getClassPreparationBySchoolCode(String schoolCode, String yearId);

    /**
     * The LazyMembers variants take the same arguments as their plain counterparts and return the
     * same list type.
     */
    List<ClassPreparation> getClassPreparationBySchoolCodeLazyMembers(String schoolCode, String yearId);

    List<ClassPreparation> getClassPreparationForCurrentYearBySchoolCode(String schoolCode);

    List<ClassPreparation> getClassPreparationForCurrentYearBySchoolCodeLazyMembers(String schoolCode);

    /**
     * Returns ClassPreparation lists grouped under Integer keys for one school code and year id.
     */
    Map<Integer, List<ClassPreparation>> getClassPreparationMapBySchoolCode(String schooCode, String yearId);

    List<ClassPreparation> getClassPreparationBySchoolCode(String schoolCode, String schoolYearId, Long organizationId);

    /**
     * Writes class data built from an Organization, a school code and Integer grade and class
     * numbers, returning nothing.
     */
    void saveClassInfo(Organization organization, String schoolCode, Integer gradeId, Integer classNo) throws Exception;
}
