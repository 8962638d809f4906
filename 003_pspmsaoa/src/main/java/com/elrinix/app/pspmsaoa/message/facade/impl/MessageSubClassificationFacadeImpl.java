/*
 * Serves sub-classification operations as a stateless session bean under a remote and a local
 * business interface, forwarding each call to the injected sub-classification service. The two
 * sort methods are the only ones that add anything. Each binds a fixed ChangeSortType, so callers
 * pick the direction by method name, and the service's single changeSort handles both directions.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageSubClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageSubClassificationFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageSubClassificationService;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 *
 * <p>
 * Description: Facade实现
 * ------------------------------------------------
 * 
 */
@Stateless
@Remote({IMessageSubClassificationFacade.class})
@Local({IMessageSubClassificationLocalFacade.class})

public class MessageSubClassificationFacadeImpl implements
		IMessageSubClassificationFacade, IMessageSubClassificationLocalFacade {
	// The container injects this before any business method runs. Every method here depends on it.
	@EJB
	private IMessageSubClassificationService messageSubClassificationService;

	@Override
	public MessageSubClassification add(MessageSubClassification obj)
			throws Exception {
		return messageSubClassificationService.add(obj);
	}

	@Override
	public MessageSubClassification update(MessageSubClassification obj)
			throws Exception {
		return messageSubClassificationService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		messageSubClassificationService.delete(objkey);
	}

	@Override
	public MessageSubClassification get(Object primaryKey) throws Exception {
		return messageSubClassificationService.get(primaryKey);
	}

	/**
	 * 根据分类和父id获取子分组
	 * 
	 * @param classificationId
	 * @param pid
	 * @return
	 */
	@Override
	public List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(
			Long classificationId, Long pid) {
		// Returns one level of children under pid within a classification. getSubClassificationMap
		// below returns the grouped lists for a whole classification in one call.
		return messageSubClassificationService
				.getSubClassificationByClassificationIdAndPid(classificationId,
						pid);
	}

	/**
	 * 根据分类组织成父子关系图
	 * 
	 * @param classificationId
	 * @return
	 */
	@Override
	public Map<Long, List<MessageSubClassification>> getSubClassificationMap(
			Long classificationId) {
		return messageSubClassificationService
				.getSubClassificationMap(classificationId);
	}

	/**
	 * 根据id删除
	 * 
	 * @param cid
	 * @throws Exception
	 */
	@Override
	public void deleteById(Long cid) throws Exception {
		// A typed Long-id removal routed to deleteById, kept apart from the generic
		// delete(Object).
		messageSubClassificationService.deleteById(cid);
	}

	/**
	 * 调整分类顺序(上移)
	 * 
	 * @param classiId
	 */
	@Override
	public void changeSortToUp(Long classiId) throws Exception {
		// Shares the service's changeSort with changeSortToDown; only the UP constant differs.
		messageSubClassificationService.changeSort(classiId, ChangeSortType.UP);
	}

	/**
	 * 调整分类顺序(下移)
	 * 
	 * @param classiId
	 */
	@Override
	public void changeSortToDown(Long classiId) throws Exception {
		// Mirror of changeSortToUp, passing ChangeSortType.DOWN instead.
		messageSubClassificationService.changeSort(classiId,
				ChangeSortType.DOWN);
	}

	/**
	 * 获取分类下最大子分类
	 * 
	 * @param classId
	 * @return
	 */
	@Override
	public Integer getMaxSubClassificationByType(Long classId) {
		// The return type is Integer rather than int, so the service's value passes through as is,
		// including null if the service returns null.
		return messageSubClassificationService
				.getMaxSubClassificationByType(classId);
	}
}
