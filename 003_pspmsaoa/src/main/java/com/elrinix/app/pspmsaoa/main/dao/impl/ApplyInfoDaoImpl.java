/*
 * Declares the stateless DAO bean "applyInfoDao" for ApplyInfo records; it adds no methods of its
 * own beyond what it extends.
 */
package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.IApplyInfoDao;
import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;

import javax.ejb.Stateless;

@Stateless(name = "applyInfoDao")
public class ApplyInfoDaoImpl extends BaseDaoImpl implements IApplyInfoDao {
	protected Class<ApplyInfo> entityClass = ApplyInfo.class;
}
