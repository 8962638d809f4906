/*
 * Queries and updates SMS send records as a stateless bean. The list and count methods share one
 * private builder that turns an SmsCriteria into a where clause and fills a parameter list in
 * placeholder order, so a page and its total always use the same filter. The list is sorted newest
 * first by createDtm. A separate bulk update sets the send result on every record with a given
 * session id.
 */
package com.elrinix.app.pspmsaoa.sms.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsRecordDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "smsRecordDao")
public class SmsRecordDaoImpl extends BaseDaoImpl implements ISmsRecordDao {
	protected Class<SmsRecord> entityClass = SmsRecord.class;

	@Override
	@SuppressWarnings("unchecked")
	public List<SmsRecord> getSmsRecordsByCriteria(SmsCriteria criteria,
			int offsetRows, int pageSize) throws Exception {
		List<Object> queryParams = new ArrayList<Object>();
		// The builder runs before queryParams.toArray() because Java evaluates arguments left to
		// right, so the array already holds the filled parameters.
		return (List<SmsRecord>) this
				.getResultList(
						entityClass,
						_ForGetBuyRecordsByCriteria(queryParams, criteria),
						offsetRows,
						pageSize,
						HqlUtils.createOrderBy("createDtm", OrderByType.DESC),
						queryParams.toArray());
	}

	@Override
	public int getSmsRecordCountByCriteria(SmsCriteria criteria)
			throws Exception {
		List<Object> queryParams = new ArrayList<Object>();
		return this.getResultCount(entityClass,
				_ForGetBuyRecordsByCriteria(queryParams, criteria),
				queryParams.toArray());
	}

	/**
	 * Example: callee 138 and sender li give "where 1=1 and o.smsCalleeNbr like ? and (
	 * o.sendUserId like ? or o.sendUserName like ? )" with parameters %138%, %li% and %li%, so the
	 * sender text matches either the id or the name. A null criteria gives an empty clause, so
	 * every record matches.
	 */
	private String _ForGetBuyRecordsByCriteria(List<Object> queryParams,
			SmsCriteria criteria) {
		StringBuffer queryHql = new StringBuffer(" where 1=1 ");

		if (criteria == null) {
			return "";
		}

		if (!StringUtils.isEmpty(criteria.getSmsCalleeNbr())) {
			queryHql.append(" and o.smsCalleeNbr like ? ");
			queryParams.add("%" + criteria.getSmsCalleeNbr() + "%");
		}
		if (!StringUtils.isEmpty(criteria.getSendUserId())) {
			queryHql.append(" and ( o.sendUserId like ? or o.sendUserName like ? ) ");
			queryParams.add("%" + criteria.getSendUserId() + "%");
			queryParams.add("%" + criteria.getSendUserId() + "%");
		}

		if (criteria.getSmsSendResult() != null) {
			queryHql.append(" and o.smsSendResult = ? ");
			queryParams.add(criteria.getSmsSendResult());
		}
		if (criteria.getStartCreateDtm() != null) {
			queryHql.append(" and o.createDtm >= ? ");
			queryParams.add(criteria.getStartCreateDtm());
		}
		if (criteria.getEndCreateDtm() != null) {
			queryHql.append(" and o.createDtm <= ? ");
			queryParams.add(criteria.getEndCreateDtm());
		}

		return queryHql.toString();
	}

	@Override
	public void updateSendResult(String sessionId, String vStatus)
			throws Exception {
		Query query = em.createQuery(new StringBuilder("update ")
				.append(entityClass.getSimpleName())
				.append(" set smsSendResult = :vStatus")
				.append(" where sessionId = :sessionId")
				.toString());
		// Integer.valueOf throws NumberFormatException for a null or non-numeric status, so
		// nothing is updated in that case.
		query.setParameter("vStatus", Integer.valueOf(vStatus));
		query.setParameter("sessionId", sessionId);
		query.executeUpdate();
	}
}
