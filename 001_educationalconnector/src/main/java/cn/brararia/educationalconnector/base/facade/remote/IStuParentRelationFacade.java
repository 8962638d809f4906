/*
 * Declares student-parent links: search by StuParentRelationCriteria, lookups of related Users in
 * either direction from a single id, a String-to-String relation map for a student, and saving a
 * link.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.StuParentRelation;
import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.common.enums.StudentParentRelationType;
import cn.brararia.educationalconnector.vo.StuParentRelationCriteria;

import java.util.List;
import java.util.Map;

public interface IStuParentRelationFacade extends IBaseFacade<StuParentRelation> {
    public List<StuParentRelation> getStuParentRelations(StuParentRelationCriteria criteria);

    public List<User> getMyParents(String id);

    public List<User> getMyStudents(String id);

    public Map<String, String> getParentStudentRelationMap(String studentId);

    /**
     * The relation kind is passed as a StudentParentRelationType enum.
     */
    void saveParentStudentRelation(String sId, String uId, StudentParentRelationType type) throws Exception;

}
