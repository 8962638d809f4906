/*
 * Stateless EJB for folder listing and bulk moves, using the inherited entity manager. Listing
 * builds the HQL text and its positional parameter list side by side, so the optional parent
 * filter and its value are added together. Moves are HQL bulk updates: files have their folder
 * reference set, or cleared when the target is the root id, while folders have their pid set
 * directly.
 */
package com.elrinix.app.pspmsaoa.disk.dao.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IDiskFolderDao;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name="diskFolderDao")
public class DiskFolderDaoImpl extends BaseDaoImpl implements IDiskFolderDao {
	protected Class<DiskFolder> entityClass = DiskFolder.class;

	@Override
	public List<DiskFolder> listFolderByPidAndUsername(Long pid,
			String username) throws Exception {
		List<Object> objects = new ArrayList<Object>();
		String hql = " where username = ? ";
		objects.add(username);
		// A null pid drops the parent filter and returns all of the user's folders; values must be
		// appended in the same order as their question marks.
		if(pid != null){
			hql += " and pid = ?";
			objects.add(pid);
		}
		
		return getResultList(entityClass, hql, HqlUtils.createOrderBy("name", OrderByType.DESC), objects.toArray());
	}

	@Override
	public void changeFileToFolder(Long folderId, List<Long> diskFileIds)
			throws Exception {
		Query query;
		// A move to the root id stores a null folder instead of the root id, which matches the
		// file listing that treats null-folder files as root files.
		if(StringConstants.ROOT_ID.equals(folderId)){
			String hql = "update "+DiskFile.class.getSimpleName()+" set "+"folder.id"+" = null where "+"id"+" in (:diskFileIds) ";
			query = em.createQuery(hql);
			query.setParameter("diskFileIds", diskFileIds);
			// Bulk updates skip the persistence context, so file entities already loaded in it
			// keep their old folder until refreshed.
			query.executeUpdate();
		}else{
			String hql = "update "+DiskFile.class.getSimpleName()+" set "+"folder.id"+" = :folderId where "+"id"+" in (:diskFileIds) ";
			query = em.createQuery(hql);
			query.setParameter("folderId", folderId);
			query.setParameter("diskFileIds", diskFileIds);
			query.executeUpdate();
		}
		
	}

	@Override
	public void changeFolderToFolder(Long folderId, List<Long> diskFolderIds)
			throws Exception {
		// Unlike file moves there is no root check, so the root id is written into pid as is.
		String hql = "update "+entityClass.getSimpleName()+" set "+"pid"+" = :folderId where "+"id"+" in (:diskFolderIds) ";
		Query query = em.createQuery(hql);
		query.setParameter("folderId", folderId);
		query.setParameter("diskFolderIds", diskFolderIds);
		query.executeUpdate();
	}

}
