/*
 * Stateless EJB named userDiskSpaceSetDao that declares UserDiskSpaceSet as its entity class and
 * otherwise relies on the inherited base DAO.
 */
package com.elrinix.app.pspmsaoa.disk.dao.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IUserDiskSpaceSetDao;
import com.elrinix.app.pspmsaoa.disk.entity.UserDiskSpaceSet;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;

import javax.ejb.Stateless;

@Stateless(name="userDiskSpaceSetDao")
public class UserDiskSpaceSetDaoImpl extends BaseDaoImpl implements IUserDiskSpaceSetDao {
	protected Class<UserDiskSpaceSet> entityClass = UserDiskSpaceSet.class;

}
