/*
 * Maps user ids to push channel ids and sends Android push messages through those channels,
 * declaring exception types from the com.baidu.yun.push client library.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.MessagePushUserIdRelation;
import cn.brararia.educationalconnector.vo.PushMessageAndroidVo;

import com.baidu.yun.push.exception.PushClientException;
import com.baidu.yun.push.exception.PushServerException;

import java.util.List;

public interface IMessagePushUserIdRelationFacade extends IBaseFacade<MessagePushUserIdRelation> {
    /**
     * Converts a list of user ids into channel ids, the form of target that both push methods
     * accept.
     */
    List<String> getChannelIds(List<String> userIds);

    void delByChannelId(String channelId) throws Exception;

    /**
     * Single-device and batch sends may throw the push client's client-side or server-side
     * exception instead of a generic Exception.
     */
    void pushMsgToSingleDevice(PushMessageAndroidVo pushMessageAndroidVo, String channelId) throws PushClientException, PushServerException;

    void pushBatchUniMsg(PushMessageAndroidVo pushMessageAndroidVo, List<String> channelIds) throws PushClientException, PushServerException;
}
