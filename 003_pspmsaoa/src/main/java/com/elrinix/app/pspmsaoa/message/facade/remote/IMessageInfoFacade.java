package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 *
 * <p>Description: 消息Facad接口或远程接口</p>
 * ------------------------------------------------
 */
public interface IMessageInfoFacade extends IBaseFacade<MessageInfo> {

	/**
	 * 懒加载信息接收人
	 * 
	 * @param messageId
	 * @return
	 */
	public MessageInfo getLazyReceivers(Long messageId);

	/**
	 * 根据条件获取我的消息数据
	 * @param pageModel
	 * @param criteria
	 * @return
	 */
	public PageModel getMyMessageInfosByCriteria(PageModel pageModel,MessageCriteria criteria);
	
	/**根据条件获取收件箱信息
	 * @param pageModel
	 * @param criteria
	 * @return
	 */
	public PageModel getMessageInfosByCriteria(PageModel pageModel,MessageCriteria criteria);

	/**
	 * 根据分组获取已删除消息
	 * 
	 * @param criteria
	 * @param pageModel
	 * @return
	 */
	public PageModel getDelMessageViewByClassificationId(
			MessageCriteria criteria, PageModel pageModel);

	/**
	 * 根据分类 获取出箱消息
	 * 
	 * @param criteria
	 * @param pageModel
	 * @return
	 */
	public PageModel getOutMessageViewByClassificationId(
			MessageCriteria criteria, PageModel pageModel);

	/**
	 * 发送信息
	 * @param message
	 * @param receiverIds
	 * @param attachfiles
	 */
	public void sendMessage(MessageInfo message,List<String> receiverIds,List<MessageAttachFile> attachfiles) throws Exception;
	
	/**查询信息数量
	 * @param criteria
	 * @return
	 */
	public int getMessageCountByCriteria(MessageCriteria criteria);
	
	/**
	 * 根据设置的置顶时间变更置顶的状态
	 */
	public void unTopWhenDue()throws Exception;
	
	/**
	 * 根据条件，彻底删除选定时间的信息
	 * @param criteria 查询条件
	 * @param beginDate 开始时间
	 * @param endDate 结束时间
	 */
	public void deleteByDate(MessageCriteria criteria,String beginDate,String endDate)throws Exception;
	
	/**
	 * 根据条件选择时间批量删除信息数据到回收站
	 * @param criteria
	 * @param beginDate
	 * @param endDate
	 */
	public void moveToTrashByDate(MessageCriteria criteria,String beginDate,String endDate)throws Exception;
	
	/**增加点击量
	 * @param messageId
	 */
	public void addClickCount(Long messageId);
	
	/**恢复数据
	 * @param messageId
	 */
	public void restore(Long messageId)throws Exception;
	
	/**根据id彻底删除数据
	 * @param id
	 */
	public void deleteByMessageId(Long id)throws Exception;
	
	/**删除信息到回收站
	 * @param messageId
	 * @throws Exception
	 */
	public void moveToTrashByMessageId(Long messageId)throws Exception;
	
	/**根据信息分组获取待审批信息
	 * @param criteria
	 * @param pageModel
	 * @return
	 */
	public PageModel getApprovalsByClassificationId(MessageCriteria criteria, PageModel pageModel);
	
	/**
	 * Takes no criteria and no PageModel, so the result cannot be filtered or paged by the caller.
	 */
	public List<ToDoListView> getToDoListView();
	
	/**
	 * Returned as a String, not a number, so callers cannot compute with it without parsing.
	 */
	public String getReadRate(Long messageId);
	
	/**
	 * 根据维度条件统计消息
	 * @param criteria
	 * @param start
	 * @param end
	 * @return
	 */
	public List<MessageInfo> getByCriteria(MessageCriteria criteria,int start,int end);
	
	/**
	 * 根据维度条件统计消息数量
	 * @param criteria
	 * @return
	 */
	public int getCountByCriteria(MessageCriteria criteria);
}
