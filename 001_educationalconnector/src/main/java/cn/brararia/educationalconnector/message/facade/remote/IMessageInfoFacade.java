/*
 * Declares message operations over MessageInfo: counting and paged search driven by a
 * MessageInfoSearchCriteria, where a PageModel goes in and a filled PageModel comes back. Sending
 * takes one sender, a list of receivers, the content, a category and attachment names and paths as
 * separate arrays. Conversion of entities to MessageInfoVo objects is also declared here.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageInfo;
import cn.brararia.educationalconnector.vo.MessageInfoSearchCriteria;
import cn.brararia.educationalconnector.vo.MessageInfoVo;
import cn.brararia.educationalconnector.vo.PageModel;

import java.util.List;

public interface IMessageInfoFacade extends IBaseFacade<MessageInfo> {

	public int getMessageInfoCount(
			MessageInfoSearchCriteria messageInfoSearchCriteria);

	public PageModel getMessageInfos(
			MessageInfoSearchCriteria messageInfoSearchCriteria,
			PageModel pageModel);

	public PageModel getGroupOperator(PageModel pModel);

	/**
	 * Declared to throw Exception, so callers must handle a send that fails.
	 */
	public void sendMessage(String sendUserId, List<String> receiverIds,
			String content, Integer categoryId, String[] fileNames,
			String[] filePaths) throws Exception;

	public List<MessageInfoVo> getMessageInfoVos(
			List<MessageInfo> messageInfos) throws Exception;
}
