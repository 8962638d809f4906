/*
 * Stateless EJB that serves attachment records of messages inside a container-managed REQUIRED
 * transaction. Single-record get and delete go through the shared common DAO, keyed by the
 * attachment entity class. Lookup and bulk delete by message ID are passed to the attachment DAO.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageAttachFileDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.service.IMessageAttachFileService;

import java.util.Collections;
import java.util.List;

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
@Stateless(name = "messageAttachFileService")
public class MessageAttachFileServiceImpl extends
		BaseServiceImpl<MessageAttachFile>implements IMessageAttachFileService {
	
    private static Logger logger = LogManager.getLogger(MessageAttachFileServiceImpl.class);

	/**
	 * Passed to every common DAO call so it knows which entity table the key refers to.
	 */
	protected static final Class<MessageAttachFile> entityClass = MessageAttachFile.class;
	
	@EJB
	private ICommonDao commonDao;
	@EJB
	private IMessageAttachFileDao messageAttachFileDao;
	
	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public MessageAttachFile get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<MessageAttachFile> getAttachFilesByMessageId(Long id) {
		// A DAO failure is logged and turns into an empty immutable list, so a caller sees the
		// same result for an error as for a message with no attachments, and must not add to the
		// result.
		try {
			return messageAttachFileDao.getAttachFilesByMessageId(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public void deleteAttachFilesByMessageId(Long id) throws Exception {
		// Unlike the lookup, failures here are not caught and reach the caller.
		messageAttachFileDao.deleteAttachFilesByMessageId(id);
	}

}
