/*
 * Declares dictionary lookups over CodeTable entries on top of the generic operations inherited
 * from IBaseFacade. Entries can be filtered by code type, by parent id, or by both. Most code
 * types come as a pair: one getter returns the CodeTable list, and a matching getter returns a
 * String-to-String map, which the existing comments describe as name keys to code values. The
 * paged tree lookup takes a PageModel and also returns one.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

public interface ICodeTableFacade extends IBaseFacade<CodeTable> {

    /**
     * 根据分类获取字典
     */
    List<CodeTable> getCodeTablesByCodeType(String codeType);

    /**
     * 分页字典树
     */
    PageModel getCodeTablesByPid(PageModel pageModel, String pid,String name,String code);

    /**
     * Narrows by both code type and parent id; getMapByTypeAndPid takes the same pair of
     * arguments.
     */
    List<CodeTable> getByTypeAndPid(String type, String pid);

    /**
     * Map form of getByTypeAndPid, taking the identical type and parent id.
     */
    Map<String,String> getMapByTypeAndPid(String type, String pid);


    /**
     * Map counterpart of getCodeTablesByCodeType for one code type.
     */
    Map<String,String> getCodeTableMapByCodeType(String codeType);

    /**
     * ================================以下列出的是公共代码================================
     */
    List<CodeTable> getAdmincode(String pid);

    /**
     * Unlike getAdmincode, takes no parent id, so no parent filter is passed.
     */
    List<CodeTable> getAllAdmincode();

    /**
     * Parameterless map; the overload further down narrows it by a parent code.
     */
    Map<String,String> getAdmincodeMap();

    Map<String,String> getAdmincodeMapPName();

    /**
     * 根据行政区划父级code获取
     * @param pcode 父级code
     * @return Map<String,String>[name,code]
     */
    Map<String,String> getAdmincodeMap(String pcode);

    /**
     * List counterpart of getGenderMap.
     */
    List<CodeTable> getGender();

    /**
     * @return 性别映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getGenderMap();

    /**
     * List counterpart of getZXXKCMap.
     */
    List<CodeTable> getZXXKC();

    /**
     * @return 中学校课程映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZXXKCMap();

    List<CodeTable> getZXXKCDJ();

    /**
     * @return 中学校课程等级映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZXXKCDJMap();

    List<CodeTable> getSKFS();

    /**
     * @return 授课方式映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSKFSMap();

    List<CodeTable> getXXBB();

    /**
     * @return 学校班别映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getXXBBMap();

    List<CodeTable> getSZDCXLX();

    /**
     * Overload that passes a pCodeColumn value; the parameterless getSZDCXLX serves callers
     * without one.
     */
    List<CodeTable> getSZDCXLX(String pCodeColumn);

    /**
     * @return 数字多媒体传学资源类型映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSZDCXLXMap();

    /**
     * Map form of the pCodeColumn overload of getSZDCXLX.
     */
    Map<String,String> getSZDCXLXMap(String pCodeColumn);

    List<CodeTable> getSZDQJJSX();

    /**
     * @return 数字多媒体端情景交互属性映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSZDQJJSXMap();

    List<CodeTable> getXX();

    /**
     * @return 学校映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getXXMap();

    List<CodeTable> getDIQU();

    /**
     * @return 地区映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getDIQUMap();

    List<CodeTable> getSZDMZSX();

    /**
     * @return 数字多媒体端模块属性映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSZDMZSXMap();

    List<CodeTable> getBXLX();

    /**
     * Overload that passes a pCodeColumn value; the parameterless getBXLX serves callers without
     * one.
     */
    List<CodeTable> getBXLX(String pCodeColumn);

    /**
     * @return 报修类型映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getBXLXMap();

    /**
     * Map form of the pCodeColumn overload of getBXLX.
     */
    Map<String,String> getBXLXMap(String pCodeColumn);

    List<CodeTable> getXZ();

    /**
     * @return 学制映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getXZMap();

    List<CodeTable> getZJXYYM();

    /**
     * @return 证件校验易撞映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZJXYYMMap();

    List<CodeTable> getFJXYYM();

    /**
     * @return 非证件校验易撞映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getFJXYYMMap();

    /**
     * List counterpart of getXQMap.
     */
    List<CodeTable> getXQ();

    /**
     * @return 学期映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getXQMap();

    List<CodeTable> getZZMM();

    /**
     * @return 政治面貌映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZZMMMap();

    List<CodeTable> getHKLB();

    /**
     * @return 户口类别映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getHKLBMap();

    List<CodeTable> getHYZK();

    /**
     * @return 婚姻状况映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getHYZKMap();

    List<CodeTable> getSFBZ();

    /**
     * @return 是否标准映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSFBZMap();

    List<CodeTable> getGATQ();

    /**
     * @return 港澳台侨映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getGATQMap();

    /**
     * List counterpart of getSFZJLXMap.
     */
    List<CodeTable> getSFZJLX();

    /**
     * @return 身份证件类型映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getSFZJLXMap();

    /**
     * List counterpart of getZJXYMap.
     */
    List<CodeTable> getZJXY();

    /**
     * @return 证件校验映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZJXYMap();


    /**
     * 获取中学校校本课程类型
     */
    List<CodeTable> getZXXBJLX();

    /**
     * @return 中学校校本类型映射MAP<Key=Name,Value = Code>
     */
    Map<String,String> getZXXBJLXMap();
}
