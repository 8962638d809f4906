package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;
import com.elrinix.platform.entity.Organization;

import java.util.List;
import java.util.Map;

/**
 * Receiver rows record who a message was sent to and whether they have read it. Statistics, read
 * marking, and trash or delete by date all work on these rows. getReceiversByOrg groups a
 * message's receipt list by the given organizations.
 */
public interface IMessageReceiverService extends IBaseService<MessageReceiver> {

	/**
	 * 获取统计数据
	 * @param startDate
	 * @param endDate
	 * @param classificationId
	 * @return
	 */
	Map<Long, List<MessageStatistics>> getStatisticsByClassificationMap(String startDate, String endDate, Long classificationId);

	/**
	 * 设置已读
	 * @param messageId
	 * @param username
	 */
	void setToRead(Long messageId, String username);

	/**
	 * 根据条件批量移动信息接收消息至回收站
	 * @param id
	 * @param startDate 开始日期，数据库中的时间不小于 它才算
	 * @param endDate 结束日期，数据库中的时间不大于 它才算
	 * @throws Exception
	 */
	void moveToTrashReceiversByDate(Long id, String startDate, String endDate) throws Exception;

	/**
	 * 根据条件批量删除信息接收消息
	 * @param id
	 * @param startDate 开始日期，数据库中的时间不小于 它才算
	 * @param endDate 结束日期，数据库中的时间不大于 它才算
	 * @throws Exception
	 */
	void deleteByDate(Long id, String startDate, String endDate) throws Exception;

	/**
	 * 获取指定信息回执名单
	 * @param orgs
	 * @param messageId
	 * @return
	 */
	Map<Long, List<MessageReceiver>>  getReceiversByOrg(List<Organization> orgs, Long messageId);
}
