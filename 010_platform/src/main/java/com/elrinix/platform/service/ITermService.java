/*
 * Lists Term records as a list or a String-keyed map, returns the terms not yet added as a String
 * map, deletes a term by String id, and initialises terms.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Term;

import java.util.List;
import java.util.Map;

/**
 * 学期接口
 */
public interface ITermService extends IBaseService<Term>{
	
	List<Term> getTerms();
	
	//以Term_id：term的形式返回 
	public Map<String,Term> getTermMap();
	
	public Map<String,String> getNoAddTerms();
	
	void delTerm(String id) throws Exception;
	
	void initTerm() throws Exception;
}
