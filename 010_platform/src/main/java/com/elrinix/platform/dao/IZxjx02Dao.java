/*
 * Extends the base DAO with one query that returns a list of Zxjx02 entities.
 */
package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Zxjx02;

import java.util.List;

public interface IZxjx02Dao extends IBaseDao {
    List<Zxjx02> getZxjx02s() throws Exception;

}
