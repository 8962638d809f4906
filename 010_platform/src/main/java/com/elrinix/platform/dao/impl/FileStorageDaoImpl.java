/*
 * Marks one FileStorageInfo row as the current storage by giving it status 0, gives every other
 * row status 1, and reads the status 0 row back.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IFileStorageDao;
import com.elrinix.platform.entity.FileStorageInfo;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "fileStorageDao")
public class FileStorageDaoImpl extends BaseDaoImpl implements IFileStorageDao {
    private Class<FileStorageInfo> entityClass = FileStorageInfo.class;

    @PersistenceContext
    private EntityManager em;

    @Override
    public void setCurrentStorage(Long storageId) {
        // Sets status 1 on every row first and then 0 on the chosen row; the reverse order would
        // leave no row current. If storageId matches no row, no row ends up current.
        StringBuilder builder = new StringBuilder("update ");
        builder.append(this.entityClass.getSimpleName());
        builder.append(" set ").append("status").append(" = 1");
        Query query = this.em.createQuery(builder.toString());
        query.executeUpdate();

        StringBuilder updateBuilder = new StringBuilder("update ");
        updateBuilder.append(this.entityClass.getSimpleName());
        updateBuilder.append(" set ").append("status").append(" = 0");
        updateBuilder.append(" where ").append("storageId").append(" = ?");
        Query updateQuery = this.em.createQuery(updateBuilder.toString());
        updateQuery.setParameter(1, storageId);
        updateQuery.executeUpdate();
    }

    @Override
    public FileStorageInfo getCurrentStorage() {
        String hql = "select o from FileStorageInfo as o where o.status = 0";
        Query query = this.em.createQuery(hql);
        // At most one row is read; if no row has status 0, getSingleResult throws
        // NoResultException.
        query.setMaxResults(1);
        return (FileStorageInfo) query.getSingleResult();
    }
}
