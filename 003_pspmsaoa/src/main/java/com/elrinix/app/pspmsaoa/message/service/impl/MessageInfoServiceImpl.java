/*
 * Stateless service for message records. It reads and pages messages, saves a message together
 * with its attachments and receivers and pushes it to those receivers, deletes or trashes messages
 * by id or by date range, restores trashed items, and builds per-classification unread counts.
 * Single-entity access goes through the generic commonDao with an explicit entity class, while
 * queries and bulk changes go to messageInfoDao. The container runs each public method in a
 * transaction, so a runtime exception rethrown here rolls back the writes made earlier in the same
 * call.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;
import com.elrinix.app.pspmsaoa.message.dao.IMessageInfoDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiverId;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageAttachFileFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageClassificationFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageInfoService;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * <p>Comments: 消息信息表 服务接口实现类</p>
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name="messageInfoService")
public class MessageInfoServiceImpl extends BaseServiceImpl<MessageInfo> implements IMessageInfoService{

	private static Logger logger = LogManager.getLogger(MessageInfoServiceImpl.class);	
	/**
	 * Passed to the generic commonDao by delete and get so it knows which entity type the id
	 * belongs to.
	 */
	protected static final Class<MessageInfo> entityClass = MessageInfo.class;
	
	
	/**
	 * Generic DAO used here for MessageInfo by id and for MessageReceiver rows, which have a
	 * composite key.
	 */
	@EJB
	private ICommonDao commonDao;
	
	/**
	 * 消息信息表 dao接口
	 */
	@EJB
	private IMessageInfoDao messageInfoDao;
	
	/**
	 * 消息分类表 facade
	 */
	@EJB
	private IMessageClassificationFacade classificationFacade;

	/**
	 * 消息附属文件表 外观接口
	 */
	@EJB
	private IMessageAttachFileFacade messageAttachFileFacade;
	
	/**
	 * 删除指定主键的IMessageInfo实体
	 * @param   id  实体主键
	 * @throws Exception
	 */
	@Override
	public void delete(Object id) throws Exception {
		commonDao.delete(entityClass, id);
	}

	/**
	 * 获得指定主键的IMessageInfo实体
	 * @param   id  实体主键
	 * @return
	 * @throws Exception
	 */
	@Override
	public MessageInfo get(Object id) throws Exception {
		return commonDao.get(entityClass, id);
	}
	
	/**
	 * getMessageInfosByCriteria(PageModel pageModel,MessageCriteria criteria) 条件查询消息，返回分页模型
	 * @param pageModel 分页对象
	 * @param criteria 查询条件
	 * @return
	 */
	@Override
	public PageModel getMessageInfosByCriteria(PageModel pageModel,
			MessageCriteria criteria) {
		// A null criteria becomes an empty MessageCriteria, so both DAO queries below get the same
		// non-null filter object.
		if(criteria==null)criteria= new MessageCriteria();
		try {
			// The page slice is loaded before the total count. Both use the same criteria, so the
			// page data and the total describe the same filtered set.
			pageModel.setPageData(messageInfoDao.getMessageViewByCriteria(criteria,pageModel.getOffset(),pageModel.getPageSize()));
			pageModel.setTotalRecord(messageInfoDao.getMessageCountByCriteria(criteria));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Wrapping the error in RuntimeException makes it a system exception for the
			// container, so the transaction is rolled back instead of returning a half-filled
			// page.
			throw new RuntimeException(e);
		}
		return pageModel;
	}
	
	/**
	 * sendMessage(MessageInfo messageInfo,List<String> receivers,List<MessageAttachFile> messageAttachFiles) 保存消息内容的同时
	 * 保存接收者信息，附属文件数据，同时发送推送信息。
	 */	 
	@Override
	public void sendMessage(MessageInfo messageInfo,List<String> receivers,List<MessageAttachFile> messageAttachFiles) throws Exception {
		System.out.println("=================");
		// The check must come before anything else, because the classification lookup on the next
		// line dereferences messageInfo.
		if(messageInfo==null)throw new NullPointerException("消息数据为空！");
		// Classifications flagged for review start in WAIT_REVIEW and the others go straight to
		// SENT. The status is set before update so the saved row already carries it.
		if(messageInfo.getClassification().getIsReview()){
			messageInfo.setStatus(MessageStatus.WAIT_REVIEW.getCode());
		}else{
			messageInfo.setStatus(MessageStatus.SENT.getCode());
		}
		// update's return value replaces the argument because the attachment and receiver rows
		// below need the saved message's id.
		messageInfo=this.update(messageInfo);
		// Existing attachments for this message are removed first and the given list is saved in
		// their place, so resending an edited message leaves only the current files. A null list
		// leaves the message with none.
		messageAttachFileFacade.deleteAttachFilesByMessageId(messageInfo.getId());
		if(messageAttachFiles!=null){
			for (MessageAttachFile messageAttachFile : messageAttachFiles) {
				messageAttachFile.setMessageInfo(messageInfo);
				messageAttachFileFacade.update(messageAttachFile);
			}
		}
		// Receivers are stored only when a list is given. A null list skips both the saving and
		// the push.
		if(receivers!=null){
			List<String> userIds=new ArrayList<String>();
			for (String receiverStr : receivers) {
				MessageReceiver receiver=new MessageReceiver();
				receiver.setMessageInfo(messageInfo);
				// Each receiver row is keyed by the pair of message id and username, so the same
				// username twice in the list maps to one key.
				MessageReceiverId mId=new MessageReceiverId();
				mId.setMessageId(messageInfo.getId());
				mId.setUsername(receiverStr);
				receiver.setId(mId);
				commonDao.update(receiver);
				userIds.add(mId.getUsername());
			}
			// Push failures are only logged, so the method returns normally and the message,
			// attachment and receiver writes above are not undone by this catch.
			try {
				System.out.println("-------------------");
				EjbInvoke.getMessagePushUserIdRelationFacade().pushBatchUniMsg(messageInfo.getContent(), 
						EjbInvoke.getMessagePushUserIdRelationFacade().getChannelIds(userIds));
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
	 }
	
	/**
	 * getMessageCountByCriteria(MessageCriteria criteria) 通过条件获得待办数
	 * @param criteria
	 * @return
	 */
	@Override
	public int getMessageCountByCriteria(MessageCriteria criteria){
		try {
			// On any DAO failure the error is logged and 0 is returned, so callers cannot tell a
			// failure from an empty result.
			return messageInfoDao.getMessageCountByCriteria(criteria);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return 0;
	}
	
	/**
	 * unTopWhenDue() 当通知超过通知有效期时，自动取消置顶
	 * @throws Exception
	 */
	@Override
	public void unTopWhenDue() throws Exception {
		messageInfoDao.unTopWhenDue();
	}
	
	/**
	 * deleteByDate(MessageCriteria criteria,String startDate,String endDate) 根据前查询条件以及日期删除接收者
	 * 为物理删除
	 * @param criteria 查询条件
	 * @param startDate 开始时期
	 * @param endDate  结束日期
	 * @throws Exception
	 */
	@Override
	public void deleteByDate(MessageCriteria criteria, String startDate,String endDate) throws Exception {
		// A null criteria throws NullPointerException here, before any date is parsed.
		if(criteria.getClassificationId()==null){
			throw new NullPointerException("没有该分类！");
		}else{
			// An empty start or end string is reported as NullPointerException, the same type used
			// when parsing yields null below.
			if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate))throw new NullPointerException("开始和结束时间不能为空！");
			Date startD=DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
			Date endD=DateUtils.getDateFromString(endDate,"yyyy-MM-dd");
			if(startD!=null&&endD!=null){
				// The order check runs on the parsed dates before they are adjusted. Equal start
				// and end dates pass, because after() is false for equal values.
				if(startD.after(endD))throw new Exception("开始时间必须在结束时间之前！");
				startD=DateUtils.getStartDate(startD);
				endD=DateUtils.getEndDate(endD);
				// The DAO receives the dates as returned by DateUtils.getStartDate and getEndDate,
				// not the raw parsed values.
				messageInfoDao.deleteByDate(criteria,startD, endD);
			}else{
				throw new NullPointerException("开始和结束时间不能为空！");
			}
				
		}
	}
	
	/**
	 * moveToTrashByDate(MessageCriteria criteria,String startDate,String endDate) 根据前查询条件以及日期回收站接收者,为逻辑删除
	 * @param criteria 查询条件
	 * @param startDate 开始时期
	 * @param endDate  结束日期
	 * @throws Exception
	 */
	@Override
	public void moveToTrashByDate(MessageCriteria criteria, String startDate,String endDate) throws Exception {
		// This method validates exactly like deleteByDate. Only the final DAO call differs: it
		// moves matching messages to the trash instead of deleting them.
		if(criteria.getClassificationId()==null){
			throw new NullPointerException("没有该分类！");
		}else{
			if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate))throw new NullPointerException("开始和结束时间不能为空！");
			Date startD=DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
			Date endD=DateUtils.getDateFromString(endDate,"yyyy-MM-dd");
			if(startD!=null&&endD!=null){
				if(startD.after(endD))throw new Exception("开始时间必须在结束时间之前！");
				startD=DateUtils.getStartDate(startD);
				endD=DateUtils.getEndDate(endD);
				messageInfoDao.moveToTrashByDate(criteria,startD, endD);
			}else{
				throw new NullPointerException("开始和结束时间不能为空！");
			}
				
		}
	}
	
	/**
	 * getDelMessageViewByClassificationId(MessageCriteria criteria,PageModel pageModel) 根据消息分类ID得到收件箱删除了的消息
	 * @param criteria 查询条件
	 * @param pageModel 页面模型
	 * @return 页面模型
	 */
	@Override
	public PageModel getDelMessageViewByClassificationId(MessageCriteria criteria,
			PageModel pageModel) {
		try {
			pageModel.setPageData(messageInfoDao.getDelMessageViewByClassificationId(criteria,pageModel.getOffset(),pageModel.getPageSize()));
			// Errors here are rethrown as runtime exceptions, as in getMessageInfosByCriteria.
			pageModel.setTotalRecord(messageInfoDao.getDelMessageViewCountByClassificationId(criteria));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
		return pageModel;
	}
	
	/**
	 * addClickCount(Long messageId) 通过消息的ID增加点击次数
	 * @param messageId 消息ID
	 */
	@Override
	public void addClickCount(Long messageId) {
		// A failure to count a click is logged and swallowed, so the caller's operation still goes
		// ahead.
		try {
			messageInfoDao.addClickCount(messageId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	/**
	 * restore(Long messageId) 通过消息的ID,还原已删除消息
	 * @param messageId 消息ID
	 */
	@Override
	public void restore(Long messageId) throws Exception {
		MessageInfo messageInfo=get(messageId);
		// A message whose own status is DELETED was trashed on the sender side, so the message
		// itself is set back to SENT. Otherwise the current user's receiver row, looked up by
		// message id and current username, is reset to SENT instead.
		if(messageInfo.getStatus()==MessageStatus.DELETED.getCode()){
			messageInfo.setStatus(MessageStatus.SENT.getCode());
			this.update(messageInfo);
		}else{
			MessageReceiverId id=new MessageReceiverId();
			id.setMessageId(messageId);
			id.setUsername(PlatformUtil.getCurrentUsername());
			MessageReceiver messageReceiver=commonDao.get(MessageReceiver.class, id);
			messageReceiver.setStatus(MessageStatus.SENT.getCode());
			commonDao.update(messageReceiver);
		}
	}
	
	/**
	 * getOutMessageViewByClassificationId(MessageCriteria criteria,
			PageModel pageModel) 通过消息分类ID得到发件箱已经发送的消息，如果是需要审核的消息则待审核通过才会显示
	 * @param criteria 查询条件
	 * @param pageModel  页面模型
	 * @return
	 */
	@Override
	public PageModel getOutMessageViewByClassificationId(
			MessageCriteria criteria, PageModel pageModel) {
		// Unlike the inbox and approval queries, errors here are only logged. The page model is
		// returned as far as it was filled, possibly without data or total.
		try {
			pageModel.setPageData(messageInfoDao.getOutMessageViewByClassificationId(criteria,pageModel.getOffset(),pageModel.getPageSize()));
			pageModel.setTotalRecord(messageInfoDao.getOutMessageViewCountByClassificationId(criteria));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}
	
	/**
	 * deleteByMessageId(Long messageId) 通过消息的ID物理彻底删除消息，同时删除接收者信息
	 * @param messageId 消息ID
	 * @throws Exception
	 */
	@Override
	public void deleteByMessageId(Long messageId) throws Exception {
		// Message removal, receiver removal and any related cascades are all done by the DAO in
		// one call.
		messageInfoDao.deleteByMessageId(messageId);
	}
	
	/**
	 * moveToTrashByMessageId(Long messageId) 通过消息ID,以逻辑删除的方式删除消息
	 * @param messageId 消息 ID
	 * @throws Exception
	 */
	@Override
	public void moveToTrashByMessageId(Long messageId) throws Exception {
		messageInfoDao.moveToTrashByMessageId(messageId);
	}
	
	/**
	 * getApprovalsByClassificationId(MessageCriteria criteria,PageModel pageModel) 通过消息分类ID获得待审批消息，用于审批
	 * @param criteria 查询条件
	 * @param pageModel 页面模型
	 * @return
	 */
	@Override
	public PageModel getApprovalsByClassificationId(
			MessageCriteria criteria, PageModel pageModel) {
		try {
			pageModel.setPageData(messageInfoDao.getApprovalsByClassificationId(criteria, pageModel.getOffset(),pageModel.getPageSize()));
			pageModel.setTotalRecord(messageInfoDao.getApprovalCountByClassificationId(criteria));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
		return pageModel;
	}
	
	/**
	 * getToDoListView() 获得待办事宜
	 * @return
	 */
	@Override
	public List<ToDoListView> getToDoListView(){
		// Only classifications with at least one unread message for the current user produce an
		// entry. For example, classification 7 with 3 unread messages yields count 3 and url
		// "/message/?classificationId=7".
		List<ToDoListView> todos=new ArrayList<ToDoListView>();
		String url="/message/?classificationId=";
		List<MessageClassification> classifications=classificationFacade.getClassifications();
		String username = PlatformUtil.getCurrentUsername();
		for (MessageClassification messageClassification : classifications) {
			int count=0;
			try {
				// If counting fails for one classification, count stays 0, so that classification
				// is simply left out and the loop continues.
				count= messageInfoDao.getUnreadCountByClassificationId(messageClassification.getId(),username);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			if(count>0){
				ToDoListView todo=new ToDoListView();
				todo.setCount(count);
				todo.setName(messageClassification.getName());
				todo.setUrl(url+messageClassification.getId());
				todos.add(todo);
			}
		}
		return todos;
	}

	/**
	 * getReadRate(Long messageId) 根据消息的ID获得消息的阅读比率如50.00%
	 * @param messageId 消息ID
	 * @return 50.00%
	 */
	@Override
	public String getReadRate(Long messageId) {
		try {
			// The DAO ratio is scaled to a percentage with two decimals: 0.5 becomes "50.00%".
			// String.format uses the default locale, so the decimal separator follows it.
			return String.format("%.2f",messageInfoDao.getReadRate(messageId).doubleValue()*100)+"%";
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Any failure, including a null ratio from the DAO, yields "0%".
		return "0%";
	}

	/**
	 * Returns a slice of matching messages starting at offset first, with up to count rows. On
	 * error it logs and returns an immutable empty list.
	 */
	@Override
	public List<MessageInfo> getByCriteria(MessageCriteria criteria, int first,
			int count) {
		try {
			return messageInfoDao.getByCriteria(criteria, first, count);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	/**
	 * Same error handling as getMessageCountByCriteria: the failure is logged and 0 is returned.
	 */
	@Override
	public int getCountByCriteria(MessageCriteria criteria) {
		try {
			return messageInfoDao.getCountByCriteria(criteria);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return 0;
	}
}
