package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.LoginRecord;
import com.elrinix.platform.vo.PageModel;

/**
 * todayDate is passed as a String, so its format is set by the implementation, not by this
 * interface.
 */
public interface ILoginRecordFacade extends IBaseFacade<LoginRecord> {
    /**
     * 登录删除之前的数据
     * @throws Exception
     */
    void deleteAll()throws Exception;

    /**
     * 分页查找
     * @param name 用户名
     * @param ip IP地址
     * @param todayDate 当天日期
     * @param pageModel 分页对象
     * @return 分页结果
     */
    PageModel searchLoginRecordPageModel(String name,String ip,String todayDate,PageModel pageModel)throws Exception;

    /**
     * 登出功能
     */
    void logoutRecord();
}
