/*
 * Stateless EJB service for the links between Zxxs0101 records and Parents records, under REQUIRED
 * container transactions, with every call going to IZxxs0101ParentsRelationDao. The deletes remove
 * links by parent id or by student id. The lookups follow a link in either direction: from a
 * parent id to its Zxxs0101 children, or from a child id to its Parents.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.IZxxs0101ParentsRelationDao;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;
import com.elrinix.platform.service.IZxxs0101ParentsRelationService;
import com.elrinix.platform.utilities.StringUtils;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "zxxs0101ParentsRelationService")
public class Zxxs0101ParentsRelationServiceImpl extends BaseServiceImpl<Zxxs0101ParentsRelation> implements
		IZxxs0101ParentsRelationService {

	/**
	 * Set to the link entity class and passed to the DAO's generic delete and get so they act on
	 * the relation entity.
	 */
	protected Class<Zxxs0101ParentsRelation> entityClass = com.elrinix.platform.entity.Zxxs0101ParentsRelation.class;

	@EJB
	private IZxxs0101ParentsRelationDao zxxs0101ParentsRelationDao;

	@Override
	public void delete(Object objkey) throws Exception {
		zxxs0101ParentsRelationDao.delete(entityClass, objkey);
	}

	@Override
	public Zxxs0101ParentsRelation get(Object primaryKey) throws Exception {
		return zxxs0101ParentsRelationDao.get(entityClass, primaryKey);
	}

	@Override
	public void deleteByParentsId(String username) throws Exception {
		// An id that StringUtils.isEmpty rejects stops here with a NullPointerException, so the
		// DAO delete never runs with a blank id. deleteByStudentId applies the same rule.
		if(StringUtils.isEmpty(username)){
			throw new NullPointerException();
		}
		zxxs0101ParentsRelationDao.deleteByParentsId(username);
	}

	@Override
	public void deleteByStudentId(String username) throws Exception {
		if(StringUtils.isEmpty(username)){
			throw new NullPointerException();
		}
		zxxs0101ParentsRelationDao.deleteByStudentId(username);
	}

	@Override
	public List<Zxxs0101> getChildrenByParentId(String username) {
		// This lookup never throws. An empty id and a DAO failure both yield an empty,
		// unmodifiable list.
		if(StringUtils.isEmpty(username)){
			return Collections.emptyList();
		}
		List<Zxxs0101> childList=Collections.emptyList();
		try{
			childList = zxxs0101ParentsRelationDao.getChildrenByParentId(username);
		}catch(Exception e){
			e.printStackTrace();
		}
		return childList;
	}

	@Override
	public List<Parents> getParentsByChildId(String username) {
		// The id goes straight to the DAO. A DAO failure is caught, printed and turned into an
		// empty list, so callers get an empty list rather than an exception.
		List<Parents> parentsList=Collections.emptyList();
		try{
			parentsList = zxxs0101ParentsRelationDao.getParentsByChildId(username);
		}catch(Exception e){
			e.printStackTrace();
		}
		return parentsList;
	}
	
	
}
