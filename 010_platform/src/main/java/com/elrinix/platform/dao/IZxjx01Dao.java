package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Zxjx01;

import java.util.List;

/**
 * Teaching plan queries, paged or whole.
 */
public interface IZxjx01Dao extends IBaseDao {
    /**
     * Filters by a time range given as strings and by zxjx10Id.
     */
    List<Zxjx01> getZxjx01s(String foreTime, String endTime, Long zxjx10Id) throws Exception;

    /**
     * 获取教学计划
     *
     * @return 教学计划列表
     * @throws Exception 异常信息
     */
    List<Zxjx01> getZxjx01s(int offset, int pageSize) throws Exception;

    /**
     * 获取全部教学计划
     *
     * @return 教学计划列表
     * @throws Exception 异常信息
     */
    List<Zxjx01> getZxjx01s() throws Exception;

    /**
     * 获取教学计划总数
     *
     * @return 总数
     * @throws Exception 异常信息
     */
    int getZxjx01Count() throws Exception;
}
