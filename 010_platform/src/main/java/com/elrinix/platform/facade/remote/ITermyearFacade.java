package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Termyear远程Facade接口
 */
public interface ITermyearFacade extends IBaseFacade<Termyear> {

    /**
     * 添加学年学期
     *
     * @param schoolYear         学年
     * @param term               学期
     * @param termStartDateTime  学期开始时间
     * @param termEndDateTime    学期结束时间
     */
    void saveOrUpdateTermyear(SchoolYear schoolYear, Term term, Timestamp termStartDateTime, Timestamp termEndDateTime) throws Exception;

    /**
     * 获取学年学期
     * @param termName  学期名称
     * @return  全部的学年学期
     */
    List<Termyear> getTermyears(String termName)throws Exception;


    /**
     * 根据学年Id获取全年范围内的时间(开始至结束)
     *
     * @param schoolYear2Id 学年Id
     * @return Timestamp[]
     */
    Timestamp[] getTermyearTimeBySchoolYearId(String schoolYear2Id) throws Exception;

    /**
     * Map-Key:名称xxxx_xxxx , Value上Value下  学年对象
     *
     * @return 返回<year1:Termyear,year2:Termyear>
     */
    public Map<String, Termyear> getTermyearMap(String schoolYearName);


    /**
     * 根据时间获取学年学期
     *
     * @param start 开始时间
     * @return 学年学期
     */
    Termyear getTermyearByDate(Date start);

    /**
     * 当前时间所在学期
     */
    Termyear getCurrentTermyear();

    /**
     * No-argument overload. The String overload above filters by term name and declares Exception,
     * while this one declares none.
     */
    List<Termyear> getTermyears();
}
