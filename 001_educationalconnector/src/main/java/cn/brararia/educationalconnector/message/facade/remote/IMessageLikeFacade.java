/*
 * Declares like operations over MessageLike: listing the likes of a Long message id and counting
 * likes that match a MessageLikeSearchCriteria.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageLike;
import cn.brararia.educationalconnector.vo.MessageLikeSearchCriteria;

import java.util.List;

public interface IMessageLikeFacade extends IBaseFacade<MessageLike> {

	List<MessageLike> getMessageLikes(Long messageId);

	int getMessageLikeCount(MessageLikeSearchCriteria msc);
}
