/*
 * Queries CodeTable entries filtered by code type, parent id and status. Results come back as
 * lists, a paged PageModel or String-to-String maps, alongside the inherited IBaseService CRUD
 * methods.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

public interface ICodeTableService extends IBaseService<CodeTable>{
	
	public List<CodeTable> getCodeTablesByTypeAndPid(String type, String status);
	
	/**
	 * Paged variant: it takes a PageModel plus a keyword filter and returns a PageModel.
	 */
	public PageModel getCodeTablesByPid(PageModel pageModel,String type,String status,String keyword);
	
	 List<CodeTable> getByTypeAndPid(String codeType,String parentId);
	
	 Map<String,String> getMapByTypeAndPid(String codeType,String parentId); 
	
	 List<CodeTable> getAllCodeTablesByType(String codeType); 
	 
	 String getNameByTypeAndId(String codeType,String id);
	 /**
	  * 获取行政代码的父级
	  */
	 public Map<String,String> getAdmincodeMapPName();
	
	
}
