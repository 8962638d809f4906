/*
 * Loads SMS templates as a stateless bean, ordered by sort ascending. A private builder turns the
 * criteria into a where clause and a matching parameter list, and both are handed to the inherited
 * getResultList.
 */
package com.elrinix.app.pspmsaoa.sms.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsTemplateDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "smsTemplateDao")
public class SmsTemplateDaoImpl extends BaseDaoImpl implements ISmsTemplateDao {
	protected Class<SmsTemplate> entityClass = SmsTemplate.class;

	@Override
	@SuppressWarnings("unchecked")
	public List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria criteria)
			throws Exception {
		List<Object> queryParams = new ArrayList<Object>();
		return (List<SmsTemplate>) this
				.getResultList(entityClass,
						_ForGetBuyRecordsByCriteria(queryParams, criteria),
						HqlUtils.createOrderBy("sort", OrderByType.ASC),
						queryParams.toArray());
	}

	/**
	 * Only the template type id filters. With a type id of 7 the clause is "where 1=1 and
	 * o.smsTemplateTypeId = ?" with parameter 7. A null criteria gives an empty clause, which
	 * matches every template.
	 */
	private String _ForGetBuyRecordsByCriteria(List<Object> queryParams,
			SmsCriteria criteria) {
		StringBuffer queryHql = new StringBuffer("where 1=1");

		if (criteria == null) {
			return "";
		}

		if (criteria.getSmsTemplateTypeId() != null) {
			queryHql.append(" and o.smsTemplateTypeId = ? ");
			queryParams.add(criteria.getSmsTemplateTypeId());
		}

		return queryHql.toString();
	}
}
