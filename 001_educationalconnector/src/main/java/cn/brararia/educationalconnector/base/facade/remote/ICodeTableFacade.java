/*
 * Declares CodeTable lookups on top of the generic IBaseFacade operations, filtering by code type
 * and, in several methods, by a parent id. Two lookups are overloaded to accept either the
 * CodeTableType enum or a raw String type.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.CodeTable;
import cn.brararia.educationalconnector.common.enums.CodeTableType;

import java.util.List;
import java.util.Map;

public interface ICodeTableFacade extends IBaseFacade<CodeTable> {
    List<CodeTable> getCodeTablesByCodeType(CodeTableType codeType);

    List<CodeTable> getCodeTablesByCodeType(String codeType);

    Map<String, String> getCodeTableMapByCodeType(CodeTableType codeType);

    /**
     * Returns a String-to-String map like getCodeTableMapByCodeType, for the same enum argument.
     */
    Map<String, String> getCodeTableMapReverseByCodeType(CodeTableType codeType);

    List<CodeTable> getByTypeAndPid(CodeTableType codeType, String pid);

    List<CodeTable> getByTypeAndPid(String codeType, String pid);

    List<CodeTable> getAllByTypeAndPid(CodeTableType codeType, String pid);

    /**
     * Returns only code id strings rather than whole CodeTable entities.
     */
    List<String> getAllCodeIdByTypeAndPid(CodeTableType codeType, String pid);

    Map<String, String> getMapByTypeAndPid(CodeTableType codeType, String pid);
}
