package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;
import com.elrinix.platform.entity.Organization;

import java.util.List;
import java.util.Map;

/**
 *
 * <p>
 * Description: Facad接口
 * ------------------------------------------------
 * 
 */
public interface IMessageReceiverFacade extends IBaseFacade<MessageReceiver> {
	
	/**根据时间段和分类获取统计
	 * @param startDate
	 * @param endDate
	 * @param classificationId
	 * @return
	 */
	Map<Long, List<MessageStatistics>> getStatisticsByClassificationMap(String startDate,String endDate,Long classificationId);

	/**
	 * 根据信息id设置阅读状态
	 * 
	 * @param messageId
	 */
	public void setToRead(Long messageId);

	/**
	 * Overload with an explicit user name. The one-argument form takes only the message id and
	 * leaves the receiver to the implementation.
	 */
	public void setToRead(Long messageId, String username);

	/**
	 * 根据选定的时间，批量删除信息数据到回收站(接收者)
	 * 
	 * @param messageId
	 * @param beginDate
	 * @param endDate
	 */
	public void moveToTrashReceiversByDate(Long messageId, String beginDate,
			String endDate) throws Exception;

	/**
	 * 根据选择时间彻底删除信息数据(接收者)
	 * 
	 * @param messageId
	 * @param beginDate
	 * @param endDate
	 */
	public void deleteByDate(Long messageId, String beginDate, String endDate)
			throws Exception;

	/**
	 * 根据人员，组织机构分类返回人员
	 * 
	 * @param orgs
	 * @param messageId
	 * @return
	 */
	public Map<Long, List<MessageReceiver>> getReceiversByOrg(
			List<Organization> orgs, Long messageId);
}
