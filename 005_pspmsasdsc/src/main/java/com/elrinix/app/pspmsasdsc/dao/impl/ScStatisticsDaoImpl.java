/*
 * Sums jcxs020305 over Zxxs0206 rows for one exam, grouped by z.id.jctb020120, and returns one
 * ScStatisticsVO per group. Rows are limited to subjects whose jctb010403 appears in a
 * comma-separated string. splitSubjectIds first turns that string into clean values. One "?" is
 * then generated per value and bound in order after the exam id.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScStatisticsDao;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.vo.ScStatisticsVO;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name="scStatisticsDao")
public class ScStatisticsDaoImpl extends BaseDaoImpl implements IScStatisticsDao{
	
	protected Class<ScStatistics> entityClass = ScStatistics.class;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ScStatisticsVO> getScoreListByExam(Long examId, String subjectIds, boolean searchForJds) {
		final List<String> subjects = splitSubjectIds(subjectIds);
		// With no usable subject no IN list can be built, so a new mutable empty list is returned
		// without querying.
		if (subjects.isEmpty()) {
			return new ArrayList<>();
		}
		final StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < subjects.size(); i++) {
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		String hql = new StringBuilder("select new com.elrinix.app.pspmsasdsc.vo.ScStatisticsVO(z.id.jctb020120, sum(z.jcxs020305)) from ").append(Zxxs0206.class.getSimpleName())
		.append(" as z where z.examSubject.exam.id = ? and z.examSubject.jctb010403 in (")
		.append(placeholders)
		.append(") group by z.id.jctb020120")
		.toString();
		final Query query = em.createQuery(hql);
		query.setParameter(1, examId);
		// Subject values take positions 2 onward because position 1 holds the exam id; for
		// example, two subjects fill positions 2 and 3.
		for (int i = 0; i < subjects.size(); i++) {
			query.setParameter(i + 2, subjects.get(i));
		}
		
		 return (List<ScStatisticsVO>)query.getResultList();
	}

	private static List<String> splitSubjectIds(String subjectIds) {
		final List<String> result = new ArrayList<>();
		if (subjectIds == null) {
			return result;
		}
		for (String part : subjectIds.split(",")) {
			String value = part.trim();
			// Each piece is trimmed and one pair of surrounding single quotes is removed. For
			// example, "'01', 02 ,''" gives 01 and 02; the '' piece becomes empty and is dropped.
			// A lone ' is kept because the length check needs two characters.
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			if (!value.isEmpty()) {
				result.add(value);
			}
		}
		return result;
	}

}
