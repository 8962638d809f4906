/*
 * Adds a campus-number count and a reset of the isDefault flag to the inherited base DAO
 * operations.
 */
package com.elrinix.platform.dao;

public interface IJcxx0102Dao extends IBaseDao {
    int getCountByCampusNum(String campusNum) throws Exception;

    void cancelAllDefault() throws Exception;
}
