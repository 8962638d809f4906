/*
 * Declares read access to CodeTable code lists on top of generic CRUD. Most categories come as a
 * pair: one getter returns a List<CodeTable> and a second returns a Map<String, String> for the
 * same category. Beyond the fixed categories, lists can also be fetched by a code-type string or
 * by pCode. Unlike the inherited methods, none of these declare a checked exception.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.CodeTable;

import java.util.List;
import java.util.Map;

public interface ICodeTableFacade extends IBaseFacade<CodeTable>{

	/**
	 * This is the general lookup, where the category is chosen by the code-type string rather than
	 * by a dedicated getter.
	 */
	public abstract List<CodeTable> getCodeTablesByCodeType(String xType)
			;

	/**
	 * Narrows admin codes by the pCode argument; getAllAdmincode is the form without it.
	 */
	public abstract List<CodeTable> getAdmincode(String pCode)
			;

	// 取出所有行政区划
	public abstract List<CodeTable> getAllAdmincode()
			;

	public abstract Map<String, String> getAdmincodeMap()
			;

	/**
	 * Has the same no-argument signature as getAdmincodeMap(), so at this level the two differ
	 * only in name; confirm which one a caller needs before swapping them.
	 */
	public abstract Map<String, String> getAdmincodeMapPName()
			;

	/**
	 * Overload of getAdmincodeMap narrowed by pCode, matching getAdmincode(String) on the list
	 * side.
	 */
	public abstract Map<String, String> getAdmincodeMap(String pCode)
			;

	// 获取性别
	public abstract List<CodeTable> getGender()
			;

	public abstract Map<String, String> getGenderMap()
			;

	// 获取“中小学课程”
	public abstract List<CodeTable> getZXXKC()
			;

	public abstract Map<String, String> getZXXKCMap()
			;

	// 获取“中小学课程等级”
	public abstract List<CodeTable> getZXXKCDJ()
			;

	public abstract Map<String, String> getZXXKCDJMap()
			;

	// 获取“授课方式”
	public abstract List<CodeTable> getSKFS()
			;

	public abstract Map<String, String> getSKFSMap()
			;

	/**
	 * As with the pairs above, each category from here on has a no-argument List getter followed
	 * by a Map getter with the same name plus Map.
	 */
	public abstract List<CodeTable> getXXBB()
			;

	public abstract Map<String, String> getXXBBMap()
			;

	public abstract List<CodeTable> getSZDCXLX()
			;

	public abstract Map<String, String> getSZDCXLXMap()
			;

	public abstract List<CodeTable> getSZDQJJSX()
			;

	public abstract Map<String, String> getSZDQJJSXMap()
			;

	public abstract List<CodeTable> getXX()
			;

	public abstract Map<String, String> getXXMap()
			;

	// 获取“地区”
	public abstract List<CodeTable> getDIQU()
			;

	public abstract Map<String, String> getDIQUMap()
			;

	public abstract List<CodeTable> getSZDMZSX()
			;

	public abstract Map<String, String> getSZDMZSXMap()
			;

	public abstract List<CodeTable> getBXLX()
			;

	public abstract Map<String, String> getBXLXMap()
			;

	public abstract List<CodeTable> getXZ()
			;

	public abstract Map<String, String> getXZMap()
			;

	public abstract List<CodeTable> getZJXYYM()
			;

	public abstract Map<String, String> getZJXYYMMap()
			;

	public abstract List<CodeTable> getFJXYYM()
			;

	public abstract Map<String, String> getFJXYYMMap()
			;

	public abstract List<CodeTable> getXQ()
			;

	public abstract Map<String, String> getXQMap()
			;

	public abstract List<CodeTable> getZZMM()
			;

	public abstract Map<String, String> getZZMMMap()
			;

	public abstract List<CodeTable> getHKLB()
			;

	public abstract Map<String, String> getHKLBMap()
			;

	public abstract List<CodeTable> getHYZK()
			;

	public abstract Map<String, String> getHYZKMap()
			;

	public abstract List<CodeTable> getSFBZ()
			;

	public abstract Map<String, String> getSFBZMap()
			;

	public abstract List<CodeTable> getGATQ()
			;

	public abstract Map<String, String> getGATQMap()
			;

	public abstract List<CodeTable> getSFZJLX()
			;

	public abstract Map<String, String> getSFZJLXMap()
			;

	public abstract List<CodeTable> getZJXY()
			;

	public abstract Map<String, String> getZJXYMap()
			;

	public abstract List<CodeTable> getZXXBJLX()
			;

	public abstract Map<String, String> getZXXBJLXMap()
			;

}
