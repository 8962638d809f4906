/*
 * Data-access contract for per-user disk space settings that adds nothing to the base DAO.
 */
package com.elrinix.app.pspmsaoa.disk.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

public interface IUserDiskSpaceSetDao extends IBaseDao{
}
