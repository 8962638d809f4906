/*
 * Stateless EJB that manages labour template rows, each carrying a pid grouping and a sort value.
 * Lookups go through laborageTemplateDao and log any exception before returning an empty list or
 * 0, so callers see no error. Get and delete go through commonDao. changeSort swaps sort values
 * with the neighbour the dao finds in the same group, or shifts the sort by one when there is no
 * neighbour.
 */
package com.elrinix.app.pspmsaoa.laborage.service.impl;

import com.elrinix.app.pspmsaoa.laborage.dao.ILaborageTemplateDao;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.laborage.service.ILaborageTemplateService;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;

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

/**
 * 劳务项目模板服务接口实现
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name="laborageTemplateService")
public class LaborageTemplateServiceImpl extends BaseServiceImpl<LaborageTemplate> implements ILaborageTemplateService{
	
	/**日志记录*/
	private static Logger logger = LogManager.getLogger(LaborageTemplateServiceImpl.class);
	
	/**
	 * Passed to commonDao so that the generic get and delete resolve the LaborageTemplate mapping.
	 */
	protected final static Class<LaborageTemplate> entityClass = LaborageTemplate.class;
	
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private ILaborageTemplateDao laborageTemplateDao;


	@Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public LaborageTemplate get(Object primaryKey) throws Exception  {
        return commonDao.get(entityClass, primaryKey);
    }
    
  @Override
      public Map<Long, String> getLaborageTemplatesMap() {
          // Built from getColumns, which returns an empty list on error, so a failed lookup ends
          // in an empty map. LinkedHashMap keeps the dao's order.
          List<LaborageTemplate> templates = getColumns();
          if (templates == null) {
              return Collections.emptyMap();
          }
          Map<Long, String> map = new LinkedHashMap<Long, String>();
          for (LaborageTemplate laborageTemplate : templates) {
              map.put(laborageTemplate.getId(), laborageTemplate.getName());
          	}
          return map;
      }


  @Override
  public List<LaborageTemplate> getTemplatesByPid(Long pid) {
      try {
          // An error and a group with no templates both give an empty list.
          return laborageTemplateDao.getTemplatesByPid(pid);
      } catch (Exception e) {
          logger.error(e.getMessage(), e);
          return Collections.emptyList();
      }
  }


@Override
public int getTemplateCountByPid(Long pid) {
    try {
        // An error and an empty group both give 0.
        return laborageTemplateDao.getTemplateCountByPid(pid);
    } catch (Exception e) {
        logger.error(e.getMessage(), e);
        return 0;
    }
}


@Override
public void changeSort(Long tempId, ChangeSortType type)
		throws Exception {
	// A null id or type is rejected before any database access.
	if (tempId == null || type == null) {
		throw new NullPointerException("参数为空！");
	}
	LaborageTemplate template = get(tempId);
	if (template == null) {	//该数据已不存在
	    throw new NullPointerException("该数据已不存在！");
	}
	int oldSort = template.getSort();// 原来的排序值
	
	// Asks the dao for another template in the same pid, located from the old sort value and the
	// direction code.
	LaborageTemplate targetTemplate = laborageTemplateDao.getBySortExclude(tempId, template.getPid(), oldSort, 
	    type.getCode());
	// Swaps the two sort values. For example, moving up from sort 3 with a neighbour at 2 gives
	// the template 2 and the neighbour 3.
	if (targetTemplate != null && oldSort != targetTemplate.getSort()) {
		template.setSort(targetTemplate.getSort());
		targetTemplate.setSort(oldSort); //该对象和所要修改的项目的排序值互换
		update(targetTemplate);
	} else if (ChangeSortType.UP.getCode().equals(type.getCode())) { //排序上升的最大值
	    template.setSort(oldSort - 1);
	} else { // 排序下降的最小值
		template.setSort(oldSort + 1);
	}
	// Runs inside the same REQUIRED transaction as the neighbour's update, so both writes commit
	// or roll back together.
	update(template);
}


@Override
public List<LaborageTemplate> getColumns() {
	try {
		// Errors are logged and give an empty list, which getLaborageTemplatesMap then turns into
		// an empty map.
		return laborageTemplateDao.getColumns();
	} catch (Exception e) {
		logger.error(e.getMessage(), e);
		return Collections.emptyList();
	}
}

}
