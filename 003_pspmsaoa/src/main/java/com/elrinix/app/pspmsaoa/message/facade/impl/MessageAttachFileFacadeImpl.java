/*
 * Exposes the attachment operations for messages through one stateless session bean that serves
 * both the remote and the local business interface. Each call goes unchanged to the injected
 * attachment service, and the service's result is returned as is.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageAttachFileLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageAttachFileFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageAttachFileService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 消息的相关附件 Facade
 */
@Stateless
@Remote(IMessageAttachFileFacade.class)
@Local(IMessageAttachFileLocalFacade.class)
public class MessageAttachFileFacadeImpl implements
        IMessageAttachFileFacade, IMessageAttachFileLocalFacade {

    /**
     * Injected by the EJB container and used by every method. This bean adds no checks, so
     * validation and error handling for attachments happen in the service.
     */
    @EJB
    private IMessageAttachFileService messageAttachFileService;

    @Override
    public MessageAttachFile add(MessageAttachFile obj) throws Exception {
        return messageAttachFileService.add(obj);
    }

    @Override
    public MessageAttachFile update(MessageAttachFile obj) throws Exception {
        return messageAttachFileService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        messageAttachFileService.delete(objkey);
    }

    @Override
    public MessageAttachFile get(Object primaryKey) throws Exception {
        return messageAttachFileService.get(primaryKey);
    }

    /**
     * Declares no checked exception, unlike the other service calls here, so callers only see
     * unchecked exceptions raised by the service.
     */
    @Override
    public List<MessageAttachFile> getAttachFilesByMessageId(
            Long messageId) {
        return messageAttachFileService.getAttachFilesByMessageId(messageId);
    }

    /**
     * The message id is forwarded unchanged. Whether an id with no attachments is an error is
     * decided by the service.
     */
    @Override
    public void deleteAttachFilesByMessageId(Long messageId)
            throws Exception {
        messageAttachFileService.deleteAttachFilesByMessageId(messageId);
    }
}
