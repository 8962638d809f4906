/*
 * Forwards term operations from local and remote EJB clients to the injected ITermService and
 * returns the service's results unchanged; the stateless bean holds only that reference.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Term;
import com.elrinix.platform.facade.local.ITermLocalFacade;
import com.elrinix.platform.facade.remote.ITermFacade;
import com.elrinix.platform.service.ITermService;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ ITermFacade.class })
@Local({ ITermLocalFacade.class })
public class TermFacadeImpl implements ITermFacade, ITermLocalFacade {

	@EJB
	private ITermService termService;

	@Override
	public Term add(Term obj) throws Exception {
		return termService.add(obj);
	}

	@Override
	public Term update(Term obj) throws Exception {
		return termService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		termService.delete(objkey);
	}

	@Override
	public Term get(Object primaryKey) throws Exception {
		return termService.get(primaryKey);
	}

	@Override
	public List<Term> getTerms() {
		return termService.getTerms();
	}

	@Override
	public void delTerm(String id) throws Exception {
		termService.delTerm(id);
	}

	// The String-to-String map comes straight from the service; the facade does not read or change
	// it.
	@Override
	public Map<String, String> getNoAddTerms() {
		return termService.getNoAddTerms();
	}

	// Declares throws Exception, so a failed term setup reaches the caller rather than being
	// logged and dropped.
	@Override
	public void initTerm() throws Exception {
		termService.initTerm();
	}

	@Override
	public Map<String, Term> getTermMap() {
		return termService.getTermMap();
	}

}
