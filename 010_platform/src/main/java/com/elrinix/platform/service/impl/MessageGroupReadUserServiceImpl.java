package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.IMessageGroupReadUser;
import com.elrinix.platform.service.IMessageGroupReadUserService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Read markers of group messages: a row (mid, userId) means the user has read group message mid.
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "imessageGroupReadUserService")
public class MessageGroupReadUserServiceImpl extends BaseServiceImpl<IMessageGroupReadUser>
		implements IMessageGroupReadUserService {

	@EJB
	private ICommonDao commonDao;
	protected Class<IMessageGroupReadUser> entityClass = IMessageGroupReadUser.class;

	/**
	 * Merges instead of persisting, so marking a message read twice (the web layer calls add on
	 * every click) is not an error.
	 */
	@Override
	public IMessageGroupReadUser add(IMessageGroupReadUser obj) throws Exception {
		return (IMessageGroupReadUser) commonDao.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public IMessageGroupReadUser get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
}
