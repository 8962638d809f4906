package com.elrinix.app.pspmsaoa.meal.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;

import java.util.Date;
import java.util.List;

/**
 * 午餐申请单信息实体 DAO 接口类。
 */
public interface IMealInfoDao extends IBaseDao {
	
	/*
	 * 根据条件查询
	 */
	
	List<MealInfo> getMealInfoByCriteria(MealCriteria criteria, int start, int max)
			throws Exception;
	/*
	 * 根据条件查询出的数量
	 */
	int getMealInfoCountByCriteria(MealCriteria criteria) throws Exception;
	/*
	 * 统计综合查询
	 */
	List<Object[]> staticsByApplyUser(Date startTime, Date endTime) throws Exception;
	/*
	 * 根据部门查询统计
	 */
	List<Object[]> staticsByOrg(Date startTime, Date endTime) throws Exception;
	/*
	 * 没部门查询
	 */
	List<Object[]> staticsByNullOrg(Date startTime, Date endTime) throws Exception;
	/*
	 *  查询个数
	 */
	int getWaitApplyCount() throws Exception;

}
