/*
 * Stores and removes replies to messages as a stateless bean whose public methods each run in a
 * container-managed REQUIRED transaction. Replies form a tree: addMessageReply saves a reply
 * without a pid and links any attachment files to it, addReplyTo saves one whose pid is the reply
 * it answers, getChildReplyByMessageId groups replies by that pid, and deleteReply removes a reply
 * with its whole subtree. The owning message is read through messageInfoFacade, rows go through
 * commonDao and messageReplyDao, and PlatformUtil supplies the current username that is stamped as
 * author and checked on delete. The read methods catch failures and return an empty list, an empty
 * map or zero.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageReplyDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageInfoFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageReplyService;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 消息回复接口实现
 * 
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "messageReplyService")
public class MessageReplyServiceImpl extends BaseServiceImpl<MessageReply> implements IMessageReplyService {
	
	
	private static Logger logger = LogManager.getLogger(MessageReplyServiceImpl.class);

	/**
	 * Passed to the DAOs so that get and delete act on the MessageReply entity type.
	 */
	protected static final Class<MessageReply> entityClass = MessageReply.class;

	@EJB
	private ICommonDao commonDao;

	@EJB
	private IMessageReplyDao messageReplyDao;

	@EJB 
	private IMessageInfoFacade messageInfoFacade;
	
	/**
	 * Only the author may delete: a missing row throws NullPointerException, and a replyUser
	 * different from the current username throws a plain Exception. Only this one row is removed,
	 * whereas deleteReply also removes descendants.
	 */
	@Override
	public void delete(Object objkey) throws Exception {
		MessageReply messageReply = get(objkey);
		if(messageReply == null){
			throw new NullPointerException("没有该数据！");
		}
		String currentUsername = PlatformUtil.getCurrentUsername();
		if(messageReply.getReplyUser().equals(currentUsername)){
			commonDao.delete(entityClass, objkey);
		}else{
			throw new Exception("不能删除其他用户的回复信息！");
		}
	}

	@Override
	public MessageReply get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
	
	/**
	 * The three checks run before anything is written, so an absent messageId, empty content or
	 * unknown message each throw NullPointerException with no reply saved.
	 */
	@Override
	public void addMessageReply(Long messageId, String content,List<MessageAttachFile> attachFiles) throws Exception {
		if(messageId==null){
			throw new NullPointerException("没有对应消息！");
		}
		if(StringUtils.isEmpty(content)){
			throw new NullPointerException("内容为空！");
		}
		MessageInfo messageInfo = messageInfoFacade.get(messageId);
		if(messageInfo==null){
			throw new NullPointerException("没有对应消息！");
		}
		MessageReply messageReply = new MessageReply();
		messageReply.setContent(content);
		messageReply.setReplyUser(PlatformUtil.getCurrentUsername());
		messageReply.setMessageInfo(messageInfo);
		// The instance returned by update, not the local new object, is what each attachment is
		// then linked to.
		messageReply = this.update(messageReply);
		// attachFiles must be non-null; an empty list saves the reply with no attachments.
		for(MessageAttachFile messageAttachFile : attachFiles) {
			messageAttachFile.setMessageReply(messageReply);
			 commonDao.update(messageAttachFile);
		}
	}
	
	@Override
	public List<MessageReply> getReplyByMessageIdAndPid(Long messageId,Long pid) {
		try {
			return messageReplyDao.getReplyByMessageIdAndPid(messageId,pid);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return Collections.emptyList();
	}
	
	/**
	 * Same checks as addMessageReply, but the reply records replyId as its pid and the addressed
	 * username as replyTo. replyId itself is not checked and is stored as given, and no
	 * attachments are handled.
	 */
	@Override
	public void addReplyTo(Long messageId, Long replyId,String username, String content) throws Exception {
		if(messageId==null){
			throw new NullPointerException("没有对应消息！");
		}
		if(StringUtils.isEmpty(content)){
			throw new NullPointerException("内容为空！");
		}
		MessageInfo messageInfo = messageInfoFacade.get(messageId);
		if(messageInfo==null){
			throw new NullPointerException("没有对应消息！");
		}
		
		
		MessageReply messageReply = new MessageReply();
		messageReply.setContent(content);
		messageReply.setPid(replyId);
		messageReply.setReplyUser(PlatformUtil.getCurrentUsername());
		messageReply.setMessageInfo(messageInfo);
		messageReply.setReplyTo(username);
		this.update(messageReply);
	}

	/**
	 * Groups replies by parent id: replies A and B with pid 5 and C with pid 7 give {5=[A,B],
	 * 7=[C]}, each list keeping the DAO order. If the DAO throws, the stack trace is printed and
	 * the empty map is returned.
	 */
	@Override
	public Map<Long, List<MessageReply>> getChildReplyByMessageId(Long messageId) {
		Map<Long, List<MessageReply>> map = new HashMap<>();
		List<MessageReply> lists = null;
		try {
			lists = messageReplyDao.getChildReplyByMessageId(messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}			
		if(lists!=null){
			for(MessageReply messageReply : lists){
				// Fetches or creates the parent's list; the put then stores it, which is a no-op
				// when the list already existed.
				List<MessageReply> list = map.get(messageReply.getPid());
				if(list==null){
					list = new ArrayList<MessageReply>();
				}
				list.add(messageReply);
				map.put(messageReply.getPid(), list);
			}
		}
		return map;
	}
	
	/**
	 * A failure is logged and reported as 0, the same as a message with no replies.
	 */
	@Override
	public int getReplyCountByMessageid(Long messageId) {
		try {
			return messageReplyDao.getReplyCountByMessageid(messageId);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return 0;
	}

	/**
	 * Deletes the reply row first, then walks down through its descendants.
	 */
	@Override
	public void deleteReply(Long replyId) throws Exception {
		messageReplyDao.delete(entityClass, replyId);
		_delSubReply(replyId);
		
	}
	/**
	 * Depth-first removal: for reply 1 with child 2, which has child 3, it deletes 1, then finds 2
	 * by pid 1 and deletes it, then recurses on 2 to delete 3, and stops when a lookup returns no
	 * children. Recursion depth equals the depth of the reply tree.
	 */
	public void _delSubReply(Long replyId) throws Exception{
		List<MessageReply> lists = messageReplyDao.getReplyByPid(replyId);
		if(lists!=null){
			for(MessageReply messageReply : lists){
				messageReplyDao.delete( entityClass,messageReply.getId() );
				_delSubReply(messageReply.getId());
			}
		}
	}
}
