/*
 * Serves message classification operations to remote and local clients from one stateless bean,
 * forwarding calls to the injected classification service. Two parts add something of their own.
 * The up and down moves share one service method and differ only in the ChangeSortType they pass.
 * getClassificationsForMe supplies the username from PlatformUtil before looking up
 * classifications.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageClassificationFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageClassificationService;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 消息分类信息 Facade
 */
@Stateless
@Remote(IMessageClassificationFacade.class)
@Local(IMessageClassificationLocalFacade.class)
public class MessageClassificationFacadeImpl implements
        IMessageClassificationFacade, IMessageClassificationLocalFacade {

    /**
     * Container-injected. It is the only collaborator, so every result comes from the service.
     */
    @EJB
    private IMessageClassificationService messageClassificationService;

    @Override
    public MessageClassification add(MessageClassification obj)
            throws Exception {
        return messageClassificationService.add(obj);
    }

    @Override
    public MessageClassification update(MessageClassification obj)
            throws Exception {
        return messageClassificationService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        messageClassificationService.delete(objkey);
    }

    @Override
    public MessageClassification get(Object primaryKey) throws Exception {
        return messageClassificationService.get(primaryKey);
    }

    @Override
    public List<MessageClassification> getClassifications() {
        return messageClassificationService.getClassifications();
    }

    @Override
    public boolean hasClassification() {
        return messageClassificationService.hasClassification();
    }

    /**
     * Returns the service's int directly. This layer neither computes nor caches the default sort
     * value.
     */
    @Override
    public int getDefaultClassificationSort() {
        return messageClassificationService.getDefaultClassificationSort();
    }

    /**
     * Passes ChangeSortType.UP to the shared changeSort method. What happens when the
     * classification is already first is handled there.
     */
    @Override
    public void changeSortToUp(Long classiId)
            throws Exception {
        messageClassificationService.changeSort(classiId, ChangeSortType.UP);
    }

    /**
     * Same path as changeSortToUp, with ChangeSortType.DOWN as the only difference.
     */
    @Override
    public void changeSortToDown(Long classiId)
            throws Exception {
        messageClassificationService.changeSort(classiId, ChangeSortType.DOWN);
    }

    @Override
    public void initClassification() {
        messageClassificationService.initClassification();
    }

    /**
     * The service receives only the classification id. Nothing about the caller is added at this
     * layer.
     */
    @Override
    public boolean sendPower(Long classiId) {
        return messageClassificationService.sendPower(classiId);
    }

    /**
     * Like sendPower, it forwards just the id and returns the service's boolean unchanged.
     */
    @Override
    public boolean approvalPower(Long classiId) {
        return messageClassificationService.approvalPower(classiId);
    }

    @Override
    public List<MessageClassification> getClassificationsByUser(
            String username) {
        return messageClassificationService.getClassificationsByUser(username);
    }

    /**
     * Calls getClassificationsByUser on this instance directly, a plain Java call that the
     * container does not intercept. The service then receives the name returned by
     * PlatformUtil.getCurrentUsername.
     */
    @Override
    public List<MessageClassification> getClassificationsForMe() {
        return getClassificationsByUser(PlatformUtil.getCurrentUsername());
    }
}
