/*
 * Stateless service for message receiver rows. It groups per-user read statistics by organization,
 * marks a message as read for a user, trashes or deletes receivers within a date range of a
 * classification, and lists a message's receivers per organization. Users are mapped to
 * organizations through platform facades reached via EjbInvoke. The user ids found there are
 * turned into a quoted list by _GetStringByList before being passed to the receiver DAO.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageReceiverDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.service.IMessageReceiverService;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
 * <p>Comments: 消息接收者表 服务接口实现类</p>
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name="messageReceiverService")
public class MessageReceiverServiceImpl extends BaseServiceImpl<MessageReceiver> implements IMessageReceiverService
{
	private static Logger logger = LogManager.getLogger(MessageReceiverServiceImpl.class);	
	/**
	 * Passed to the generic commonDao by delete and get as the entity type.
	 */
	protected static final Class<MessageReceiver> entityClass = MessageReceiver.class;
	
	@EJB
	private ICommonDao commonDao;
	
	/**
	 * 消息接收者表 dao接口
	 */
	@EJB
	private IMessageReceiverDao messageReceiverDao;

	/**
	 * 删除指定主键的IMessageReceiver实体
	 * @param   id  实体主键
	 * @throws Exception
	 */
	@Override
	public void delete(Object id) throws Exception {
		commonDao.delete(entityClass, id);
	}

	/**
	 * 获得指定主键的IMessageReceiver实体
	 * @param   id  实体主键
	 * @return
	 * @throws Exception
	 */
	@Override
	public MessageReceiver get(Object id) throws Exception {
		return commonDao.get(entityClass, id);
	}
	
	
	/**
	 * getStatisticsByClassificationMap(String startTime,String endTime,Long classificationId) 根据开始时间，结束时间以及消息的分类ID获得消息统计 
	 *                  
	 * 1、根据开始时间，结束时间以及消息的分类ID获得消息统计，返回的是查询起始日期的消息
	 * 2、返回后把机构信息相同的人放到一块
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param classificationId 消息分类唯一ID
	 * @return
	 */
	@Override
	public Map<Long, List<MessageStatistics>> getStatisticsByClassificationMap(
			String startTime, String endTime, Long classificationId) {
		// LinkedHashMap keeps organizations in the order their first user appears in the DAO
		// result.
		Map<Long, List<MessageStatistics>> map=new LinkedHashMap<Long, List<MessageStatistics>>();
		try {
			List<MessageStatistics> lists= messageReceiverDao.getStatisticsByClassification(startTime, endTime, classificationId);
			for (MessageStatistics messageStatistics : lists) {
				String username=messageStatistics.getUsername();
				// Only the user's first organization id is used as the key. A user with null or no
				// organization ids goes under StringConstants.ROOT_ID.
				List<Long> orgIds=EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(username);
				if(orgIds!=null&&orgIds.size()>0){
					Long orgId=orgIds.get(0);
					List<MessageStatistics> values=map.get(orgId);
					if(values!=null){
						values.add(messageStatistics);
					}else{
						values =new ArrayList<MessageStatistics>();
						values.add(messageStatistics);
					}
					// The put is required when the list was just created. For an existing list it
					// only stores the same list again.
					map.put(orgId, values);
				}else{
					List<MessageStatistics> values=map.get(StringConstants.ROOT_ID);
					if(values!=null){
						values.add(messageStatistics);
					}else{
						values =new ArrayList<MessageStatistics>();
						values.add(messageStatistics);
					}
					map.put(StringConstants.ROOT_ID, values);
				}
			}
		} catch (Exception e) {
			// Errors are printed rather than rethrown, so the caller gets whatever was grouped
			// before the failure, possibly an empty map.
			e.printStackTrace();		
		}
		return map;
	}
	
	/**
	 * setToRead(Long messageId,String username) 将消息设置为已读
	 * @param messageId 消息ID
	 * @param username 阅读者
	 */
	@Override
	public void setToRead(Long messageId, String username) {
		try {
			// A failure is logged and swallowed, so the caller is not told the read flag was not
			// set.
			messageReceiverDao.setToRead(messageId, username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	/**
	 * moveToTrashReceiversByDate(Long cid,String startDate,String endDate) 根据消息的发布日期范围，回收站接收者（逻辑删除）
	 * @param cid 分类ID
	 * @param startDate 开始日期
	 * @param endDate  结束日期
	 * @throws Exception
	 */
	@Override
	public void moveToTrashReceiversByDate(Long cid,String startDate, String endDate) throws Exception {
		// Validation matches deleteByDate: a null cid, empty strings or unparsed dates throw
		// NullPointerException, and a start after the end throws Exception.
		if(cid==null){
			throw new NullPointerException("没有该分类！");
		}else{
			if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate))throw new NullPointerException("开始和结束时间不能为空！");
			Date startD=DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
			Date endD=DateUtils.getDateFromString(endDate,"yyyy-MM-dd");
			if(startD!=null&&endD!=null){
				if(startD.after(endD))throw new Exception("开始时间必须在结束时间之前！");
				startD=DateUtils.getStartDate(startD);
				endD=DateUtils.getEndDate(endD);
				// Here DAO failures are logged and then propagate to the caller, as in deleteByDate.
				try {
					messageReceiverDao.moveToTrashReceiversByDate(cid,startD, endD);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw e;
				}
			}else{
				throw new NullPointerException("开始和结束时间不能为空！");
			}
		}
	}
	
	/**
	 * deleteByDate(Long cid,String startDate,String endDate) 根据开始日期和结束日期删除消息的接收者，同时如发件人和接收者已删除，则物理删除
	 * @param cid 分类ID
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @throws Exception
	 */
	@Override
	public void deleteByDate(Long cid,String startDate, String endDate)
			throws Exception {
		if(cid==null){
			throw new NullPointerException("没有该分类！");
		}else{
			if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate))throw new NullPointerException("开始和结束时间不能为空！");
			Date startD=DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
			Date endD=DateUtils.getDateFromString(endDate,"yyyy-MM-dd");
			if(startD!=null&&endD!=null){
				// Equal start and end dates pass this check. The dates are adjusted only after the
				// order is checked.
				if(startD.after(endD))throw new Exception("开始时间必须在结束时间之前！");
				startD=DateUtils.getStartDate(startD);
				endD=DateUtils.getEndDate(endD);
				messageReceiverDao.deleteByDate(cid,startD, endD);
			}else{
				throw new NullPointerException("开始和结束时间不能为空！");
			}
		}
	}
	
	/**
	 * getReceiversByOrg(List<Organization> organizations,Long messageId) 根据机构列表获得各机构下的消息接收者，无机构人员放在-1下
	 * @param organizations  机构列表
	 * @param messageId 消息ID
	 * @return
	 */
	@Override
	public Map<Long, List<MessageReceiver>> getReceiversByOrg(
			List<Organization> organizations, Long messageId) {
		// A null organization list yields an empty map. An organization whose user lookup returns
		// nothing gets no key at all.
		Map<Long, List<MessageReceiver>> receiverMap=new HashMap<Long, List<MessageReceiver>>();
		if(organizations!=null){
			// One criteria object, limited to staff users, is reused for every organization, and
			// setOrgId overwrites the previous organization's id on each pass.
			UserSearchCriteria criteria=new UserSearchCriteria();
			criteria.setUserType(UserType.STAFF.getCode());
			for (Organization organization : organizations) {
				criteria.setOrgId(organization.getId());
				List<String> useIds=EjbInvoke.getUserFacade().getUseIdsrByCriteria(criteria);
				if(useIds!=null&&!useIds.isEmpty()){
					try {
						// If the receiver query fails for one organization, the error is logged
						// and only that key is missing from the map.
						receiverMap.put(organization.getId(), messageReceiverDao.getReceiversByMessageId(messageId, _GetStringByList(useIds)));
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
			}
			// After the loop the organization filter is cleared and hasOrganization is set to
			// false, so the next lookup returns staff without any organization. Their receivers
			// are stored under key -1.
			criteria.setOrgId(null);
			criteria.setHasOrganization(false);
			List<String> useIds=EjbInvoke.getUserFacade().getUseIdsrByCriteria(criteria);
			if(useIds!=null&&!useIds.isEmpty()){
				try {
					receiverMap.put((long)-1, messageReceiverDao.getReceiversByMessageId(messageId, _GetStringByList(useIds)));
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		return receiverMap;
	}
	
	/**
	 * 把用户ID列表拼成带引号、逗号分隔的字符串，单引号转义为两个单引号
	 */
	private String _GetStringByList(List<String> useIds){
		// Builds a comma-separated list of quoted ids with each single quote doubled: ["a", "o'b"]
		// becomes "'a','o''b'". A null or empty list gives "". A null element becomes 'null'
		// through String.valueOf.
		String str="";
		if(useIds!=null){
			for (String string : useIds) {
				// A comma is added before every element except the first. After the first element
				// str is never empty, since each element adds at least two quote characters.
				if(!StringUtils.isEmpty(str))str+=",";
				str+="'"+String.valueOf(string).replace("'", "''")+"'";
			}
		}
		return str;
	}

}
