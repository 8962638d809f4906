package com.elrinix.app.pspmsaoa.main.dao;

/**
 * 通用Dao接口类
 */
public interface ICommonDao extends IBaseDao {
	
	
}
