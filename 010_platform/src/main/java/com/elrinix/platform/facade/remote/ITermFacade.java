package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Term;

import java.util.List;
import java.util.Map;

/**
 * Term远程Facade接口
 */
public interface ITermFacade extends IBaseFacade<Term> {

    /**
     * 所有Term
     */
    List<Term> getTerms();

    /**
     * 获取Term的map数据格式
     * @return  map的格式{term1.id:term1,term2.id:term2}
     */
    Map<String,Term> getTermMap();

    /**
     * 删除学期
     * @param months  被删除的学期的开始月份
     */
    void delTerm(String months)throws Exception;

    /**
     * 获取尚未添加的学期
     */
    Map<String,String> getNoAddTerms();

    /**
     * 初始化学期
     */
    void initTerm()  throws Exception;
}
