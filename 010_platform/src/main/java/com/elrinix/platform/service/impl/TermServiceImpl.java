/*
 * Stateless service for term rows, keyed by term id. Deleting a term first removes each term-year
 * linking it to any school year, then the term itself; initTerm seeds one row per InitTerm
 * constant, and the remaining methods derive maps from the full term list.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.InitTerm;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.facade.local.ICodeTableLocalFacade;
import com.elrinix.platform.service.ITermService;
import com.elrinix.platform.service.ITermyearService;

import java.util.Collections;
import java.util.HashMap;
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
 * Term interface service implement.
 */
@Stateless(name = "termService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class TermServiceImpl extends BaseServiceImpl<Term> implements ITermService {

	@EJB
	private ICommonDao commonDao;
	@EJB
	private ITermyearService termyearService;
	@EJB
	private ICodeTableLocalFacade codeTableFacade;

	protected Class<Term> entityClass = Term.class;

	private static Logger logger = LogManager.getLogger(TermServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public Term get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<Term> getTerms() {
		try {
			// No where clause and no ordering, so all terms come back in query order; DAO errors
			// are logged and an empty list is returned.
			return commonDao.getResultList(entityClass, "", null);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public void delTerm(String id) throws Exception {
		// Term-years are removed one by one through the term-year service before the term, and any
		// exception propagates to the caller.
		List<Termyear> lists = termyearService.getTermyearListByTermId(id);
		for (Termyear termyear : lists) {
			termyearService.delete(termyear.getId());
		}
		this.delete(id);
	}

	@Override
	public Map<String, String> getNoAddTerms() {
		// Starts from the code table's term map and drops every id that already has a Term row,
		// leaving only terms not yet added; if getTerms fails it returns an empty list, so the map
		// comes back unfiltered.
		Map<String, String> map = codeTableFacade.getXQMap();
		try {
			List<Term> lists = getTerms();
			for (Term term : lists) {
				map.remove(term.getId());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return map;
	}

	@Override
	public void initTerm() throws Exception {
		for (InitTerm initTerm : InitTerm.values()) {
			// Only codes without an existing row are inserted, so repeated calls add nothing new.
			if (this.get(initTerm.getCode()) == null) {
				Term term = new Term();
				term.setId(initTerm.getCode());
				term.setName(initTerm.getDescription());
				this.add(term);
			}
		}
	}

	/**
	 * 学期ID到学期的映射
	 */
	@Override
	public Map<String, Term> getTermMap() {
		// A HashMap keyed by term id, so its iteration order is not defined.
		Map<String, Term> map = new HashMap<String, Term>();
		for (Term term : getTerms()) {
			map.put(term.getId(), term);
		}
		return map;
	}

}
