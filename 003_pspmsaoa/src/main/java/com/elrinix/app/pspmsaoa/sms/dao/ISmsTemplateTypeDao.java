/*
 * Declares two reads of SMS template types: the list matching an SmsCriteria and the count of that
 * same match, with shared data-access operations inherited from IBaseDao.
 */
package com.elrinix.app.pspmsaoa.sms.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

public interface ISmsTemplateTypeDao extends IBaseDao {

	/**
	 * 获取短信模板类型
	 * 
	 * @param smsCriteria
	 *            查询条件
	 * @return
	 */
	List<SmsTemplateType> getSmsTemplateTypesByCriteria(
			SmsCriteria smsCriteria) throws Exception;

	/**
	 * 获取短信模板类型数量
	 * 
	 * @param smsCriteria
	 *            查询条件
	 * @return
	 */
	int getSmsTemplateTypeCountByCriteria(SmsCriteria smsCriteria)
			throws Exception;

}
