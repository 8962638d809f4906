package com.elrinix.platform.dao;

import com.elrinix.platform.entity.CodeTable;

import java.util.List;

/**
 * Code table lookups by code type and parent ID.
 */
public interface ICodeTableDao extends IBaseDao {

    /**
     * 获取字典列表
     * @param codeType 类型
     * @param pid 父节点ID
     * @return 字典列表
     * @throws Exception 异常
     */
    List<CodeTable> getCodeTablesByTypeAndPid(String codeType, String pid) throws Exception;

    /**
     * 获取字典列表
     * @param codeType 类型
     * @param pid 父节点ID
     * @return 字典列表
     * @throws Exception 异常
     */
    List<CodeTable> getCodeTablesByPid(String codeType, String pid, String name, int offset, int pageSize) throws Exception;

    /**
     * Counts with the same filters as getCodeTablesByPid, so page totals agree with the pages.
     */
    int getCodeTablesByPidCount(String codeType, String pid, String name) throws Exception;
    /**
     * 获取所有的字典列表数据
     * @param codeType 类型
     * @return 字典列表
     * @throws Exception 异常
     */
    List<CodeTable> getAllCodeTablesByType(String codeType) throws Exception;

}
