/*
 * Declares the attachment facade: the base operations typed to MessageAttach, plus a lookup of
 * attachments keyed by a Long message id.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageAttach;

import java.util.List;

public interface IMessageAttachFacade extends IBaseFacade<MessageAttach> {

	public List<MessageAttach> getMessageAttachs(Long messageId);

}
