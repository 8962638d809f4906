/*
 * Manages link rows between Zxxs0101 records and parents, keyed by a composite id of parentsId and
 * zxxs0101Id. The deletes remove every link for one side. The two lookups return the entity on the
 * other side of each link, ordered by that side's id ascending.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IZxxs0101ParentsRelationDao;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "zxxs0101ParentsRelationDao")
public class Zxxs0101ParentsRelationDaoImpl extends BaseDaoImpl implements IZxxs0101ParentsRelationDao {
    protected Class<Zxxs0101ParentsRelation> entityClass = Zxxs0101ParentsRelation.class;

    @Override
    public void deleteByParentsId(String username) throws Exception {
        // The username argument is compared with id.parentsId.
        this.createQueryWithoutReturn("DELETE "+entityClass.getSimpleName()+" WHERE "+"id.parentsId"+" = ? ",username);
    }

    @Override
    public void deleteByStudentId(String username) throws Exception {
        this.createQueryWithoutReturn("DELETE "+entityClass.getSimpleName()+" WHERE "+"id.zxxs0101Id"+" = ? ",username);
    }

    @Override
    public List<Zxxs0101> getChildrenByParentId(String username) throws Exception {
        // Selects the linked zxxs0101 entity rather than the link row, so the list holds the
        // children themselves.
        String hql = "SELECT "+" o."+ "zxxs0101"+" FROM "+entityClass.getSimpleName()+" as o "+
                        " WHERE "+" o."+"id.parentsId"+" = ? "+
                        " ORDER BY "+" o."+ "id.zxxs0101Id"+" asc ";

        return createQueryReturnObjects(hql,username);
    }

    @Override
    public List<Parents> getParentsByChildId(String username) throws Exception {
        // Mirror of getChildrenByParentId: it matches on id.zxxs0101Id and returns the linked
        // parents.
        String hql = "SELECT "+" o."+ "parents"+" FROM "+entityClass.getSimpleName()+" as o "+
                " WHERE "+" o."+"id.zxxs0101Id"+" = ? "+
                " ORDER BY "+" o."+ "id.parentsId"+" asc ";

        return createQueryReturnObjects(hql,username);
    }
}
