/*
 * Manages links between Parents and Zxxs0101 records from either side: it deletes links by parent
 * or student ID and reads each side's linked records by the other side's ID.
 */
package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;

import java.util.List;

public interface IZxxs0101ParentsRelationDao extends IBaseDao {
    void deleteByParentsId(String parentsId) throws Exception;

    void deleteByStudentId(String studentId) throws Exception;

    List<Zxxs0101> getChildrenByParentId(String parentId) throws Exception;

    List<Parents> getParentsByChildId(String childId) throws Exception;

}
