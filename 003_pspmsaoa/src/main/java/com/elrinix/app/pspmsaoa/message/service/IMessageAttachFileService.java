package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;

import java.util.List;

/**
 * Attachment lookup and removal are keyed by the owning message ID, not by the attachment's own
 * key.
 */
public interface IMessageAttachFileService extends IBaseService<MessageAttachFile> {

	/**
	 * 根据信息ID查询该信息的所有相关附件
	 * @param id 信息ID
	 * @return
	 */
	List<MessageAttachFile> getAttachFilesByMessageId(Long id);

	/**
	 * 根据信息ID删除其相关联的所有附件
	 * @param id 信息ID
	 * @throws Exception
	 */
	void deleteAttachFilesByMessageId(Long id) throws Exception;

}
