/*
 * Exposes only the inherited base DAO operations and adds nothing of its own.
 */
package com.elrinix.platform.dao;

public interface ICommonDao extends IBaseDao {
}
