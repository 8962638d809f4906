/*
 * Saves or updates Zxjx01 records with a rule id. It lists them by subject, xn and grade id, as a
 * page, or without any filter.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 * 中学教学班
 */
public interface IZxjx01Service extends IBaseService<Zxjx01>{

	public Zxjx01 saveOrUpdateZxjx01(Zxjx01 vo,Long ruleId);
	
	public List<Zxjx01> getZxjx01s(String subject,String xn,Long gradeId);
	
	public PageModel getZxjx01s(PageModel pageModel);
	
	public List<Zxjx01> getZxjx01s();
}
