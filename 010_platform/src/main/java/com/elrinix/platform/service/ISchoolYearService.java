/*
 * Lists SchoolYear records as a list or a String-keyed map, and deletes a school year together
 * with its related term records.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.SchoolYear;

import java.util.List;
import java.util.Map;

/**
 * 学校学年接口
 */
public interface ISchoolYearService extends IBaseService<SchoolYear>{
	
	List<SchoolYear> getSchoolYears();
	
	//以schoolyear_id:SchoolYear的格式返回所有的学年
	public Map<String,SchoolYear> getSchoolYearsMap();
	
	/**
	 * 删除学年的同时，可能会影响到学期信息
	 * @param schoolYearId
	 */
	public void delSchoolYearAndYearTerm(String schoolYearId);
}
