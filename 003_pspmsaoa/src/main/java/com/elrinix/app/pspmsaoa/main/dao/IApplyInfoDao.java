package com.elrinix.app.pspmsaoa.main.dao;

/**
 * 应用申请信息Dao接口类
 */
public interface IApplyInfoDao extends IBaseDao {

}
