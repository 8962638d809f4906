/*
 * A stateless service for push notifications. Beyond the base service, it adds an unread count per
 * user and app, and its get and delete go straight to the common DAO.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.PushNotification;
import com.elrinix.platform.service.IPushNotificationService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "pushNotificationService")
public class PushNotificationServiceImpl extends BaseServiceImpl<PushNotification>
		implements IPushNotificationService {

	private static Logger logger = LogManager
			.getLogger(PushNotificationServiceImpl.class);

	@EJB
	private ICommonDao commonDAO;

	protected Class<PushNotification> entityClass = PushNotification.class;

	@Override
	public int getAppUnReadCountByUsername(String username, Long appId) {

		try {
			// Counts notifications whose userId equals the username, with the given appId and
			// markRead false. Any failure is logged and reported as 0, which reads the same as
			// having no unread notifications.
			return commonDAO.getResultCount(PushNotification.class,
					"where o.userId = ? and o.appId = ? and o.markRead = ?",
					username, appId, false);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return 0;
		}

	}

	@Override
	public void delete(Object objkey) throws Exception {

		// Removes the notification with this key through the common DAO; exceptions propagate to
		// the caller.
		commonDAO.delete(entityClass, objkey);
	}

	@Override
	public PushNotification get(Object primaryKey) throws Exception {

		return commonDAO.get(entityClass, primaryKey);
	}

}
