/*
 * Gives remote and local clients receiver operations on messages: statistics per classification,
 * marking messages read, trashing or deleting receivers by date range, and grouping receivers by
 * organization. Each call goes to the injected receiver service. The only logic of its own is the
 * one-argument setToRead, which supplies the current username.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageReceiverLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageReceiverFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageReceiverService;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 消息的接收人 Facade
 */
@Stateless
@Remote(IMessageReceiverFacade.class)
@Local(IMessageReceiverLocalFacade.class)
public class MessageReceiverFacadeImpl implements
        IMessageReceiverFacade, IMessageReceiverLocalFacade {

    /**
     * Container-injected. Every method ends in a call on this service.
     */
    @EJB
    private IMessageReceiverService messageReceiverService;

    @Override
    public MessageReceiver add(MessageReceiver obj) throws Exception {
        return messageReceiverService.add(obj);
    }

    @Override
    public MessageReceiver update(MessageReceiver obj) throws Exception {
        return messageReceiverService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        messageReceiverService.delete(objkey);
    }

    @Override
    public MessageReceiver get(Object primaryKey) throws Exception {
        return messageReceiverService.get(primaryKey);
    }

    /**
     * The time strings and classification id go through unparsed, and the service's map is
     * returned as is.
     */
    @Override
    public Map<Long, List<MessageStatistics>> getStatisticsByClassificationMap(
            String startTime, String endTime, Long classificationId) {
        return messageReceiverService.getStatisticsByClassificationMap(
                startTime, endTime, classificationId);
    }

    /**
     * Supplies PlatformUtil.getCurrentUsername and calls the two-argument overload on this bean
     * directly, so the container does not intercept that inner call.
     */
    @Override
    public void setToRead(Long messageId) {
        setToRead(messageId, PlatformUtil.getCurrentUsername());
    }

    @Override
    public void setToRead(Long messageId, String username) {
        messageReceiverService.setToRead(messageId, username);
    }

    /**
     * The classification id and the date strings are forwarded unchanged, and their format is
     * interpreted by the service.
     */
    @Override
    public void moveToTrashReceiversByDate(Long cid,
            String startDate, String endDate) throws Exception {
        messageReceiverService.moveToTrashReceiversByDate(cid, startDate,
                endDate);
    }

    /**
     * Takes a classification id, unlike the message facade's deleteByDate, which takes a
     * MessageCriteria.
     */
    @Override
    public void deleteByDate(Long cid, String startDate, String endDate)
            throws Exception {
        messageReceiverService.deleteByDate(cid, startDate,
                endDate);
    }

    /**
     * Forwards the organization list and message id together, and returns the service's map
     * without changing it.
     */
    @Override
    public Map<Long, List<MessageReceiver>> getReceiversByOrg(
            List<Organization> orgs, Long messageId) {
        return messageReceiverService.getReceiversByOrg(orgs, messageId);
    }
}
