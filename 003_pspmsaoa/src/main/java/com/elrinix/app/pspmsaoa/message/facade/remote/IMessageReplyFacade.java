package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;

import java.util.List;
import java.util.Map;

/**
 *
 * <p>
 * Description: Facad接口
 * ------------------------------------------------
 * 
 */
public interface IMessageReplyFacade extends IBaseFacade<MessageReply> {

	/**
	 * 添加留言回复
	 * 
	 * @param messageId
	 * @param content
	 * @param attachFiles
	 * @throws Exception
	 */
     public void addMessageReply(Long messageId,String content,List<MessageAttachFile> attachFiles)throws Exception;
     
     /**
      * 回复
      * @param messageId
      * @param replyId
      * @param username
      * @param content
      * @throws Exception
      */
     public void addReplyTo(Long messageId,Long replyId,String username,String content)throws Exception;  
     
	 /**
	  * 根据留言Id和父评论获取评论
	  * @param messageId
	  * @param pid
	  * @return
	  */
     public List<MessageReply> getReplyByMessageIdAndPid(Long messageId,Long pid);

    
     /**获取下级评论
      * @param messageId
      * @return
      */
     public Map<Long,List<MessageReply>> getChildReplyByMessageId(Long messageId);
     
     
     /**获取评论数量
      * @param messageId
      * @return
      */
     public int getReplyCountByMessageid(Long messageId);
     
     /**删除评论
      * @param replyId
      * @throws Exception
      */
     public void deleteReply(Long replyId)throws Exception;
}
