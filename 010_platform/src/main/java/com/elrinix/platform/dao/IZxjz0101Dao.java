/*
 * Pairs a paged Zxjz0101 query with a count over the same StaffSearchCriteria, so callers can show
 * one page and the total.
 */
package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.vo.StaffSearchCriteria;

import java.util.List;

public interface IZxjz0101Dao extends IBaseDao {
    List<Zxjz0101> getZxjz0101sByCriteria(StaffSearchCriteria searchCriteria, int offset, int pageSize) throws Exception;

    int getCountByCriteria(StaffSearchCriteria criteria) throws Exception;
}
