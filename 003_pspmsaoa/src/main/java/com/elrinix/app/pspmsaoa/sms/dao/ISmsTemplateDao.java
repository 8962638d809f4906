/*
 * Declares the lookup of SMS templates filtered by an SmsCriteria, on top of the data-access
 * operations inherited from IBaseDao.
 */
package com.elrinix.app.pspmsaoa.sms.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

public interface ISmsTemplateDao extends IBaseDao {

	/**
	 * 根据模板类型获取模板
	 * 
	 * @param smsCriteria
	 *            查询条件
	 * @return
	 */
	List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria smsCriteria)
			throws Exception;

}
