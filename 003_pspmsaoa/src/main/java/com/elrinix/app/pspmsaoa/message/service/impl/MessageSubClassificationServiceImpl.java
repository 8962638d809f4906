/*
 * Manages second-level message classifications, which belong to a first-level classification and
 * nest through a pid, as a stateless bean in container-managed REQUIRED transactions.
 * getSubClassificationMap assembles entries with a null pid together with their children,
 * changeSort reorders siblings by exchanging sort numbers, and getMaxSubClassificationByType
 * yields the sort number for a new entry. Deleting through delete first removes the messages filed
 * under the entry via messageInfoDao.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageInfoDao;
import com.elrinix.app.pspmsaoa.message.dao.IMessageSubClassificationDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.app.pspmsaoa.message.service.IMessageSubClassificationService;

import java.util.Collections;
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

/***
 * 消息分类表接口实现
 * 
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "messageSubClassificationService")
public class MessageSubClassificationServiceImpl extends BaseServiceImpl<MessageSubClassification> implements IMessageSubClassificationService{
	
	private static Logger logger = LogManager.getLogger(MessageSubClassificationServiceImpl.class);

	protected static final Class<MessageSubClassification> entityClass = MessageSubClassification.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IMessageSubClassificationDao messageSubClassificationDao;
	
	@EJB
	private IMessageInfoDao messageInfoDao;
	
	/**
	 * objkey must be a Long because of the cast. The messages filed under this subclassification
	 * are deleted before the row itself.
	 */
	@Override
	public void delete(Object objkey) throws Exception{
		messageInfoDao.delMessageInfoBySubClassificationId((Long)objkey);
		commonDao.delete(entityClass, objkey);
	}
	
	@Override
	public MessageSubClassification get(Object primaryKey) throws Exception{
		return commonDao.get(entityClass, primaryKey);
	}
	
	@Override
	public List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(Long classificationId,Long pid) {
		try {
			return messageSubClassificationDao.getSubClassificationByClassificationIdAndPid(classificationId,pid);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return Collections.emptyList();
	}
	/**
	 * Entries with a null pid become the keys, and each value is that entry's children. For
	 * top-level ids 1 and 4, this makes one query for the top level plus one per id, giving
	 * {1=[children of 1], 4=[children of 4]}; LinkedHashMap keeps the DAO's top-level order.
	 */
	@Override
	public Map<Long, List<MessageSubClassification>> getSubClassificationMap(Long classificationId) {
		Map<Long, List<MessageSubClassification>> map = new LinkedHashMap<Long, List<MessageSubClassification>>();
		List<MessageSubClassification> lists = null;
		try {
			lists = messageSubClassificationDao.getSubClassificationByClassificationIdAndPid(classificationId,null);
			for(MessageSubClassification messageSubClassification : lists){
				map.put(messageSubClassification.getId(), messageSubClassificationDao.getSubClassificationByClassificationIdAndPid(classificationId,messageSubClassification.getId()));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// Unlike the other lookups here, a failure is rethrown as a RuntimeException instead
			// of yielding an empty result.
			throw new RuntimeException(e);
		}
		
		return map;
	}

	/**
	 * Goes straight to the DAO, without the message removal that delete performs.
	 */
	@Override
	public void deleteById(Long cid) throws Exception {
		messageSubClassificationDao.deleteById(cid);
	}
	
	/**
	 * Moves an entry one place among siblings that share its pid. Null arguments or a missing
	 * entry throw NullPointerException before any change is made.
	 */
	@Override
	public void changeSort(Long classiId,ChangeSortType type) throws Exception {
		if(classiId==null || type == null){
			throw new NullPointerException("参数为空！");
		}
		MessageSubClassification classification = get(classiId);
		if (classification == null) {
			throw new NullPointerException("该数据已不存在！");
		}		
		int oldSort = classification.getSort();
		// The target is looked up from the entry's id, its pid, its current sort and the direction
		// code.
		MessageSubClassification targetClassi = messageSubClassificationDao.getBySort(classiId, classification.getPid(), oldSort, type.getCode());
		
		// Swap case: with oldSort 3 and a target at sort 2, the entry becomes 2 and the target 3.
		// The target is saved here and the entry at the end.
		if (targetClassi !=null && oldSort != targetClassi.getSort().intValue()) {
			classification.setSort(targetClassi.getSort());
			targetClassi.setSort(oldSort);
			this.update(targetClassi);
		} else {
			// With no target, or a target with the same sort, the entry is moved by one instead:
			// UP takes sort 3 to 2, and any other direction takes it to 4. The direction is
			// compared by code, not by enum identity.
			if(ChangeSortType.UP.getCode().equals(type.getCode())){
				classification.setSort(oldSort - 1); 
			}else{
				classification.setSort(oldSort + 1);
			}
		}
		this.update(classification);
		
	}

	/**
	 * Returns the current maximum plus one, so a maximum of 4 gives 5. Any exception, including
	 * one caused by a null maximum, is logged and 1 is returned.
	 */
	@Override
	public Integer getMaxSubClassificationByType(Long classId) {
		try {
			return messageSubClassificationDao.getMaxSubClassificationByType(classId).intValue()+1;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return 1;
	}
	
}
