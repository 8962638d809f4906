/*
 * Declares attachment-file operations on top of the generic base facade: a lookup and a bulk
 * delete, both keyed by message id.
 */
package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;

import java.util.List;

public interface IMessageAttachFileFacade extends IBaseFacade<MessageAttachFile>{

	/**获取信息附件
	 * @param messageId
	 * @return
	 */
	public List<MessageAttachFile> getAttachFilesByMessageId(Long messageId);
	
	public void deleteAttachFilesByMessageId(Long messageId) throws Exception;
}
