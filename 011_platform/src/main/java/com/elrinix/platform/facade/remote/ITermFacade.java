/*
 * Declares Term listing, deletion by String id, a String-to-String map from getNoAddTerms, and
 * term initialization.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Term;

import java.util.List;
import java.util.Map;

public interface ITermFacade extends IBaseFacade<Term>{
	List<Term> getTerms() throws Exception;

	void delTerm(String termId) throws Exception;

	Map<String, String> getNoAddTerms();

	void initTerm() throws Exception;
}
