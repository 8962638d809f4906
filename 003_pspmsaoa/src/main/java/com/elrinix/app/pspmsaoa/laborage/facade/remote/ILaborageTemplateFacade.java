package com.elrinix.app.pspmsaoa.laborage.facade.remote;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;

import java.util.List;
import java.util.Map;

/**
 * 劳务项目模板外观接口
 */
public interface ILaborageTemplateFacade extends IBaseFacade<LaborageTemplate>{

	/**
	 * 获取所有模板 分组或列 map 映射
	 * @return 所有模板 分组或列 map 映射
	 */
	Map<Long, String> getLaborageTemplatesMap();

	/**
	 * 根据分组id获取其所有列
	 * @param pid
	 * @return
	 */
	List<LaborageTemplate> getTemplatesByPid(Long pid);

	/**
	 * Lists every column template, unlike getTemplatesByPid, which returns only one group's
	 * columns. getColumnNameIdMap and getLaborageTemplatesMap describe these same columns keyed by
	 * name or id.
	 */
	List<LaborageTemplate> getColumns();

	/**
	 * 获取所有列的 name 模板 映射
	 * @return map{key:name,value:template}
	 */
	Map<String, LaborageTemplate> getColumnNameIdMap();

	/**
	 * 获取指定分组的列数量
	 * @param pid pid
	 * @return 指定分组的列数量
	 */
	public int getTemplateCountByPid(Long pid);

	/**
	 * 排序上升修改
	 * @param tempId
	 * @throws Exception
	 */
	public void changeSortToUp(Long tempId) throws Exception;

	/**
	 * 排序下降修改
	 * @throws Exception
	 */
	public void changeSortToDown(Long tempId) throws Exception;

}
