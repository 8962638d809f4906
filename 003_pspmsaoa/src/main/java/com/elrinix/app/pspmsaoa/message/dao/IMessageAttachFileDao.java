/*
 * Lists or removes the attachment rows that belong to one message id.
 */
package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;

import java.util.List;

public interface IMessageAttachFileDao extends IBaseDao {

	public abstract List<MessageAttachFile> getAttachFilesByMessageId(Long messageId) throws Exception;

	public abstract void deleteAttachFilesByMessageId(Long messageId) throws Exception;
}
