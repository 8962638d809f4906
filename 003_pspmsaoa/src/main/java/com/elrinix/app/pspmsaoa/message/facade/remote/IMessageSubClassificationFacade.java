package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;

import java.util.List;
import java.util.Map;

/**
 * changeSortToUp and changeSortToDown take only the id, and the method chosen fixes the direction.
 * getMaxSubClassificationByType returns a boxed Integer, so null must be handled.
 */
public interface IMessageSubClassificationFacade extends IBaseFacade<MessageSubClassification>{
	
	
	/**根据分类和父id获取子分组
	 * @param classificationId
	 * @param pid
	 * @return
	 */
	 public List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(Long classificationId,Long pid);
	
	/**根据分类组织成父子关系图
	 * @param classificationId
	 * @return
	 */
	 public Map<Long,List<MessageSubClassification>> getSubClassificationMap(Long classificationId);
	
	 /**根据id删除
	  * @param id
	  * @throws Exception
	  */
	 public void deleteById(Long id)throws Exception;
	 
	 /**调整分类顺序(上移)
	  * @param id
	  */
	 public void changeSortToUp(Long id) throws Exception;
	 
	 /**调整分类顺序(下移)
	  * @param id
	  */
	 public void changeSortToDown(Long id)throws Exception;
	 
	 /**获取分类下最大子分类
	  * @param classificationId
	  * @return
	  */
	 public Integer getMaxSubClassificationByType(Long classificationId);
}
