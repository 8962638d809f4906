package com.elrinix.platform.dao;

import java.util.List;

/**
 * Maps user IDs to message push channel IDs; channels are removed by ID.
 */
public interface IMessagePushUserIdRelationDao extends IBaseDao{
    /**
     * 根据用户ID获取通道ID
     * @param userIds 用户ID
     * @return 通道ID集合
     * @throws Exception 异常
     */
    List<String> getChannelIds(List<String> userIds) throws Exception;

    /**
     * 删除通道
     * @param channelId 通道ID
     * @throws Exception 异常
     */
    void delByChannelId(String channelId) throws Exception;
}
