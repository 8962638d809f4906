/*
 * Lists and counts SMS template types as a stateless bean, with the list ordered by sort
 * ascending. Both methods take their clause and parameters from one private builder, so the count
 * always describes the same set as the list.
 */
package com.elrinix.app.pspmsaoa.sms.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsTemplateTypeDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "smsTemplateTypeDao")
public class SmsTemplateTypeDaoImpl extends BaseDaoImpl implements
		ISmsTemplateTypeDao {
	protected Class<SmsTemplateType> entityClass = SmsTemplateType.class;

	@Override
	@SuppressWarnings("unchecked")
	public List<SmsTemplateType> getSmsTemplateTypesByCriteria(
			SmsCriteria criteria) throws Exception {
		List<Object> queryParams = new ArrayList<Object>();
		return (List<SmsTemplateType>) this
				.getResultList(entityClass, _ForGetBuyRecordsByCriteria(
						queryParams, criteria), HqlUtils.createOrderBy("sort",
						OrderByType.ASC), queryParams.toArray());
	}

	@Override
	public int getSmsTemplateTypeCountByCriteria(SmsCriteria criteria)
			throws Exception {
		List<Object> queryParams = new ArrayList<Object>();
		return this.getResultCount(entityClass,
				_ForGetBuyRecordsByCriteria(queryParams, criteria),
				queryParams.toArray());
	}

	/**
	 * No criteria field is read, so the clause is "where 1=1" for any non-null criteria and empty
	 * for null. Either way every template type matches, and the parameter list stays empty.
	 */
	private String _ForGetBuyRecordsByCriteria(List<Object> queryParams,
			SmsCriteria criteria) {
		StringBuffer queryHql = new StringBuffer("where 1=1");

		if (criteria == null) {
			return "";
		}

		return queryHql.toString();
	}
}
