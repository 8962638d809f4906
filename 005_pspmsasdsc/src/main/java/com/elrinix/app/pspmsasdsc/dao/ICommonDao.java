package com.elrinix.app.pspmsasdsc.dao;

/**
 * Dao 操作
 * 
 */
public interface ICommonDao extends IBaseDao {

}
