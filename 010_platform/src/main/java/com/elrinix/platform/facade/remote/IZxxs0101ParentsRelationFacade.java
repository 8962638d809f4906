/*
 * Zxxs0101ParentsRelation facade linking Parents and Zxxs0101 records. It removes links from
 * either side by String id, and it navigates the links from parent to children or from child to
 * parents.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;

import java.util.List;

public interface IZxxs0101ParentsRelationFacade extends IBaseFacade<Zxxs0101ParentsRelation> {
    void deleteByParentsId(String id)throws Exception;

    void deleteByStudentId(String id)throws Exception;

    List<Zxxs0101> getChildrenByParentId(String parentId);

    /**
     * Same navigation as getChildrenByParentId, but resolved from the current user instead of an
     * explicit id.
     */
    List<Zxxs0101> getChildrenByCurrentUser();

    List<Parents> getParentsByChildId(String childID);
}
