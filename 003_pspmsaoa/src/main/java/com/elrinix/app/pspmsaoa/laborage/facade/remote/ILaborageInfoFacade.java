package com.elrinix.app.pspmsaoa.laborage.facade.remote;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

/**
 * 劳务信息外观接口
 */
public interface ILaborageInfoFacade extends IBaseFacade<LaborageInfo>{

	/**
	 * 根据条件查询分页
	 * @param pageModel
	 * @param criteria
	 * @return
	 */
	public PageModel getLaborageInfoByCriteria(PageModel pageModel, LaborageSearchCriteria criteria);

	/**
	 * 根据条件查询值映射集
	 * @param criteria
	 * @return
	 */
	public Map<String, String> getValueMapByCriteria(LaborageSearchCriteria criteria);

	/**
	 * 同步劳务信息并捕获异常使导入过程不中断并返回导入异常信息
	 * @param laborages laborages
	 * @return 同步过程中的异常信息字符串
	 */
	public String batchUpdateCatchErrors(List<LaborageInfo> laborages);

	/**
	 * 删除指定月份的所有用户的劳务信息
	 * @param yyyyMM
	 * @return 删除的用户数量
	 */
	public int deleteByYearMonth(String yyyyMM) throws Exception;
}
