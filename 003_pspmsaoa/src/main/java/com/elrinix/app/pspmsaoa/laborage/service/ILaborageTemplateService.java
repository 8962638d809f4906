package com.elrinix.app.pspmsaoa.laborage.service;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 劳务项目模板服务接口
 */
public interface ILaborageTemplateService extends IBaseService<LaborageTemplate>{

	/**
	 * 获取所有模板 分组或列 map 映射
	 * @return 所有模板 分组或列 map 映射
	 */
	public Map<Long, String> getLaborageTemplatesMap();

	/**
	 * 根据分组id获取其所有列
	 * @param pid
	 * @return
	 */
	public List<LaborageTemplate> getTemplatesByPid(Long pid);

	/**
	 * 获取指定分组的列数量
	 * @param pid pid
	 * @return 指定分组的列数量
	 */
	public int getTemplateCountByPid(Long pid);

	/**
	 * 修改模板的排序
	 * @param tempId
	 * @param type
	 * @throws Exception
	 */
	public void changeSort(Long tempId, ChangeSortType type)  throws Exception;

	/**
	 * 获取列列表
	 * @return 列列表
	 */
	public List<LaborageTemplate> getColumns();
}
