package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.MessagePushUserIdRelation;
import com.elrinix.platform.vo.PushMessageAndroidVo;

import java.util.List;

/**
 * getChannelIds maps many usernames to a list of ids, while getChannelId returns one String for
 * one username.
 */
public interface IMessagePushUserIdRelationFacade extends IBaseFacade<MessagePushUserIdRelation> {
    /**
     * 获取账户channelId
     *
     * @param usernames 账户
     * @return channelId 集合
     */
    List<String> getChannelIds(List<String> usernames);

    /**
     * 获取账户的channelId
     *
     * @return channelId
     */
    String getChannelId(String username);

    /**
     * 删除指定channelId数据
     *
     * @param channelId 指定channelId
     */
    void delByChannelId(String channelId) throws Exception;

    /**
     * 推送消息
     *
     * @param title       消息内容
     * @param description 消息描述
     */
    void pushMsgToSingleDevice(PushMessageAndroidVo title, String description) throws Exception;

    /**
     * The overload above takes a PushMessageAndroidVo in its title slot, while this one takes a
     * plain String.
     */
    void pushMsgToSingleDevice(String title, String description) throws Exception;

    /**
     * 推送消息
     *
     * @param title       消息内容
     * @param description 消息描述
     */
    void pushBatchUniMsg(PushMessageAndroidVo title, List<String> description) throws Exception;

    /**
     * Both pushBatchUniMsg overloads take the description argument as a List of String, not a
     * single String.
     */
    void pushBatchUniMsg(String title, List<String> description) throws Exception;
}
