/*
 * Stateless EJB registered as scConfigureDao that ties BaseDaoImpl to the ScConfigure entity
 * through entityClass and adds no methods.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScConfigureDao;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;

import javax.ejb.Stateless;

/**
 * 配置dao
 * 
 */
@Stateless(name="scConfigureDao")
public class ScConfigureDaoImpl extends BaseDaoImpl implements IScConfigureDao{
	
	protected Class<ScConfigure> entityClass = ScConfigure.class;
	
}
