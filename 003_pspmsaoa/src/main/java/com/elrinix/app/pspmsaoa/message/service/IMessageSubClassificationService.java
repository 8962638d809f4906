package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;

import java.util.List;
import java.util.Map;

/**
 * Subcategories sit under a main category, and pid points to a parent subcategory. deleteById also
 * removes child subcategories. getMaxSubClassificationByType gives the highest sort number under a
 * category.
 */
public interface IMessageSubClassificationService extends IBaseService<MessageSubClassification> {

	/**
	 * 根据信息主类别ID、子类别ID获取子类别信息
	 * @param id
	 * @param pid
	 * @return
	 */
	List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(Long id, Long pid);

	/**
	 * 根据信息主类别ID获取其所有的子类别，针对于子子类别都是列表下的状态，子类别以下没有子集
	 * @param id
	 * @return
	 */
	Map<Long, List<MessageSubClassification>> getSubClassificationMap(Long id);

	/**
	 * 删除子分类，如：发现有子子类别会一并删除
	 * @param objKey
	 * @throws Exception
	 */
	void deleteById(Long objKey) throws Exception ;

	/**
	 * 更改子类别排序
	 * @param id
	 * @param type
	 * @throws Exception
	 */
	void changeSort(Long id, ChangeSortType type) throws Exception;

	/**
	 * 获取当前给定类别下的最大顺序号
	 * @param id
	 * @return
	 */
	Integer getMaxSubClassificationByType(Long id);

}
