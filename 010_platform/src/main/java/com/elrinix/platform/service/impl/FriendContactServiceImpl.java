/*
 * Stores friend links as FriendContact rows that pair a userId with a friend, and reads them back
 * as Jctb0201 records. isFriend and delFriend act for the user from
 * PlatformUtil.getCurrentUsername. getFriends takes the username as an argument.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.FriendContact;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.service.IFriendContactService;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "friendContactService")
public class FriendContactServiceImpl extends BaseServiceImpl<FriendContact>
		implements IFriendContactService {
	@EJB
	private ICommonDao commonDao;
	protected Class<FriendContact> entityClass = FriendContact.class;
	private static Logger logger = LogManager.getLogger(FriendContactServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public FriendContact get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public boolean isFriend(String friend) {
		// Counts the rows for this friend and the current user. Any count above zero gives true,
		// duplicates included, and a DAO error is not caught here.
		if (commonDao
				.getResultCount(
						entityClass,
						" where o.friend = ? and o.userId = ?",
						friend,PlatformUtil.getCurrentUsername()) > 0) {
			return true;
		}
		return false;
	}

	@Override
	public void delFriend(String friend) {
		try {
			List<FriendContact> lists = commonDao
					.getResultList(entityClass,
							"  where o.friend = ? and o.userId = ?",
							null,
							friend,PlatformUtil.getCurrentUsername());
			// Every matching row is removed, duplicates included. If one delete fails, the
			// error is thrown and the transaction rolls back, so no row is removed.
			for (FriendContact friendContact : lists) {
				delete(friendContact.getId());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// A checked DAO error is rethrown unchecked as EJBException, so callers need no throws
			// clause.
			throw new EJBException(e);
		}
	}

	@Override
	public List<Jctb0201> getFriends(String username) {
		try {
			// Selects Jctb0201 rows whose jctb020120 value is among the friend values stored for
			// the given userId. The query names entities by their simple class names, so it
			// depends on those matching the entity names.
			return commonDao.createQueryReturnObjects(
					new StringBuilder("select o from ")
					.append(Jctb0201.class.getSimpleName())
					.append(" as ")
					.append("o where o.")
					.append("jctb020120")
					.append(" in (select ")
					.append("friend")
					.append(" from ")
					.append(entityClass.getSimpleName())
					.append(" ")
					.append("where ")
					.append("userId")
					.append(" = ?)")
					.toString(),username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Reached only when the query throws.
		return Collections.emptyList();
	}

}
