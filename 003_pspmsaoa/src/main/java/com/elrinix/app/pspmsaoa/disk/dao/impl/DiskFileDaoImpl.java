/*
 * Stateless EJB that queries disk files through the inherited entity manager and result-list
 * helper. Listing builds a positional HQL filter on username and folder, newest first by creation
 * time. Used space is an HQL sum over file sizes, turned into zero when there is nothing to sum.
 */
package com.elrinix.app.pspmsaoa.disk.dao.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IDiskFileDao;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name="diskFileDao")
public class DiskFileDaoImpl extends BaseDaoImpl implements IDiskFileDao {
	protected Class<DiskFile> entityClass = DiskFile.class;

	@Override
	public List<DiskFile> listFileByFileAndUsername(Long fileId, String username)
			throws Exception {
		String hql = " where username = ? ";
		
		// For the root id, files with no folder also count as root files; both branches keep two
		// question marks, so the same argument order (username, fileId) fits either filter.
		if(StringConstants.ROOT_ID.equals(fileId)){
			hql += " and (folder.id = ? or folder is null) ";
		}else{
			hql += " and folder.id = ?";
		}
		return getResultList(entityClass, hql, HqlUtils.createOrderBy("createDtm", OrderByType.DESC), username, fileId);
	}

	@Override
	public Integer getUserUsedSpace(String username) throws Exception {
		String hql="select sum(size) from "+entityClass.getSimpleName()+" where "+"username"+" = ? ";
		Query query = em.createQuery(hql);
		query.setParameter(1, username);
		if(query.getResultList().size() == 0 ){
			return 0;
		}
		// sum() yields null when the user has no files
		Object usedSpace = query.getSingleResult();
		if(usedSpace == null){
			return 0;
		}
		// Reading the sum through its string form avoids depending on which Number type the
		// provider returns; a total above Integer.MAX_VALUE makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(usedSpace.toString());
	}

}
