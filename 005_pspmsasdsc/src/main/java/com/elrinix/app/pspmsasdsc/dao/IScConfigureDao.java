package com.elrinix.app.pspmsasdsc.dao;

/**
 * IScConfigureDao接口
 * 
 * @category 成绩管理配置Dao
 */
public interface IScConfigureDao extends IBaseDao {

	
}
