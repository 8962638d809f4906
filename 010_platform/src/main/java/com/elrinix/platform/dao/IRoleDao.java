/*
 * Extends the base DAO with one query that returns a Long role ID.
 */
package com.elrinix.platform.dao;

public interface IRoleDao extends IBaseDao {
    Long selectMaxRoleId();

}
