/*
 * Gives remote and local clients one stateless entry point to message operations: creating,
 * sending, paging, counting, trashing, restoring and deleting messages. Most calls go unchanged to
 * the injected message service. getMyMessageInfosByCriteria stamps the current username onto the
 * criteria before paging. getLazyReceivers loads a message, passes it to EjbUtil.initialize with
 * the receivers property, and returns it without letting exceptions escape.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageInfoLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageInfoFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageInfoService;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 消息信息 Facade
 */
@Stateless
@Remote(IMessageInfoFacade.class)
@Local(IMessageInfoLocalFacade.class)
public class MessageInfoFacadeImpl implements IMessageInfoFacade,
        IMessageInfoLocalFacade {

    /**
     * Container-injected service that performs every message operation.
     */
    @EJB
    private IMessageInfoService messageInfoService;

    @Override
    public MessageInfo add(MessageInfo obj) throws Exception {
        return messageInfoService.add(obj);
    }

    @Override
    public MessageInfo update(MessageInfo obj) throws Exception {
        return messageInfoService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        messageInfoService.delete(objkey);
    }

    @Override
    public MessageInfo get(Object primaryKey) throws Exception {
        return messageInfoService.get(primaryKey);
    }

    /**
     * A null criteria is replaced with an empty MessageCriteria so the username can be set on it.
     * Any username already present is overwritten, and the caller's criteria object is changed in
     * place, so a caller that reuses it afterwards sees the current user's name.
     */
    @Override
    public PageModel getMyMessageInfosByCriteria(PageModel pageModel,
            MessageCriteria criteria) {
        if (criteria == null) {
            criteria = new MessageCriteria();
        }
        criteria.setUsername(PlatformUtil.getCurrentUsername());
        return getMessageInfosByCriteria(pageModel, criteria);
    }

    /**
     * Passes the criteria through untouched, null included, and adds no username, unlike
     * getMyMessageInfosByCriteria.
     */
    @Override
    public PageModel getMessageInfosByCriteria(PageModel pageModel,
            MessageCriteria criteria) {
        return messageInfoService.getMessageInfosByCriteria(pageModel,
                criteria);
    }

    /**
     * The message, the receiver list and the attachment list reach the service together in one
     * call, and this layer does no checks of its own on them.
     */
    @Override
    public void sendMessage(MessageInfo messageInfo, List<String> receivers,
            List<MessageAttachFile> messageAttachFiles) throws Exception {
        messageInfoService
                .sendMessage(messageInfo, receivers, messageAttachFiles);
    }

    @Override
    public int getMessageCountByCriteria(MessageCriteria criteria) {
        return messageInfoService.getMessageCountByCriteria(criteria);
    }

    /**
     * Takes no arguments. Which messages count as due is decided entirely by the service.
     */
    @Override
    public void unTopWhenDue() throws Exception {
        messageInfoService.unTopWhenDue();
    }

    /**
     * The dates travel as unparsed strings, so their format must be whatever the service expects.
     */
    @Override
    public void deleteByDate(MessageCriteria criteria, String startDate,
            String endDate) throws Exception {
        messageInfoService.deleteByDate(criteria, startDate, endDate);
    }

    @Override
    public void moveToTrashByDate(MessageCriteria criteria, String startDate,
            String endDate) throws Exception {
        messageInfoService
                .moveToTrashByDate(criteria, startDate, endDate);
    }

    /**
     * The arguments here are criteria then pageModel, the reverse of getMessageInfosByCriteria,
     * and they are forwarded in that order.
     */
    @Override
    public PageModel getDelMessageViewByClassificationId(
            MessageCriteria criteria, PageModel pageModel) {
        return messageInfoService.getDelMessageViewByClassificationId(criteria,
                pageModel);
    }

    /**
     * Declares no checked exception, so only unchecked failures from the service reach the caller.
     */
    @Override
    public void addClickCount(Long messageId) {
        messageInfoService.addClickCount(messageId);
    }

    @Override
    public void restore(Long messageId) throws Exception {
        messageInfoService.restore(messageId);
    }

    @Override
    public PageModel getOutMessageViewByClassificationId(
            MessageCriteria criteria, PageModel pageModel) {
        return messageInfoService.getOutMessageViewByClassificationId(criteria,
                pageModel);
    }

    @Override
    public void deleteByMessageId(Long messageId) throws Exception {
        messageInfoService.deleteByMessageId(messageId);
    }

    @Override
    public void moveToTrashByMessageId(Long messageId) throws Exception {
        messageInfoService.moveToTrashByMessageId(messageId);
    }

    @Override
    public PageModel getApprovalsByClassificationId(
            MessageCriteria criteria, PageModel pageModel) {
        return messageInfoService.getApprovalsByClassificationId(criteria,
                pageModel);
    }

    @Override
    public List<ToDoListView> getToDoListView() {
        return messageInfoService.getToDoListView();
    }

    /**
     * If get throws, messageInfo is still null and null is returned. If get succeeds but
     * initialize throws, the loaded message is returned anyway. In both cases the stack trace is
     * printed and nothing is rethrown. get is called on this bean directly, not through the
     * container.
     */
    @Override
    public MessageInfo getLazyReceivers(Long infoId) {
        MessageInfo messageInfo = null;
        try {
            messageInfo = get(infoId);
            // The string receivers must match the property name on MessageInfo that
            // EjbUtil.initialize is given.
            EjbUtil.initialize(messageInfo,
                    new String[] { "receivers" });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageInfo;
    }

    @Override
    public String getReadRate(Long messageId) {
        return messageInfoService.getReadRate(messageId);
    }

    /**
     * offset and pageSize are forwarded unchanged, and any bounds on them are applied in the
     * service.
     */
    @Override
    public List<MessageInfo> getByCriteria(MessageCriteria criteria,
            final int offset, final int pageSize) {
        return messageInfoService.getByCriteria(criteria, offset, pageSize);
    }

    @Override
    public int getCountByCriteria(MessageCriteria criteria) {
        return messageInfoService.getCountByCriteria(criteria);
    }
}
