package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Termyear;

import java.util.Date;
import java.util.List;

/**
 * Term year records, listed whole or picked by a date.
 */
public interface ITermyearDao extends IBaseDao {
    /**
     * 根据返回当前日期返回学年学期
     * @param date 返回当前日期
     * @return 返回当前学年学期
     * @throws Exception 异常
     */
    Termyear getTermyearByDate(Date date) throws Exception;

    /**
     * 获取所有学年学期
     * @return 学年学期列表
     * @throws Exception 异常
     */
    List<Termyear> getTermyears() throws Exception;
}
