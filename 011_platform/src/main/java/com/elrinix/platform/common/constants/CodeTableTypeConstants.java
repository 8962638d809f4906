package com.elrinix.platform.common.constants;

/**
 * Each value is a code-table type key. Case varies (XQ versus zzmmdm), and the values are not
 * derived from the constant names, so each must be kept character for character. Renaming a
 * constant is harmless; editing a value changes the key.
 */
public class CodeTableTypeConstants {
    //行政区域
    public static final String  XZQ = "zhrmghgxzqhdm" ;
    //性别
    public static final String  XBM = "rdxbdm" ;
    //学科
    public static final String  ZXXKC = "ZXXKC" ;
    //学科等级
    public static final String  ZXXKCDJ = "ZXXKCDJ" ;
    //授课方式
    public static final String  SKFS = "SKFS" ;
    //书本版本
    public static final String  XXBB = "XXBB" ;
    //正式教师/临时教师/合同聘用/其他 临时聘用 临时聘用 返聘/支援 高校友 企业在校兼课
    //合同制工人/高职工程师/一体化教师
    public static final String  SZDCXLX = "SZDCXLX" ;
    //市政党群九九四十一五
    public static final String  SZDQJJSX = "SZDQJJSX" ;
    //国家民族
    public static final String  SZDMZSX = "zggmzmcdlmzmpxfhdm" ;
    //行政职务
    public static final String  XZ = "XZ" ;
    //中级系列
    public static final String  ZJXYYM = "zgyzdm" ;
    //体育系列等等
    public static final String  FJXYYM = "yzmcdmzmdm" ;
    //班主任 岗位工资 等等
    public static final String  XX = "XX" ;
    //数据工规行政区域代码
    public static final String  DIQU = "sjgghdqmcdm" ;
    //户口类别代码
    public static final String  HKLB = "hklbdm" ;
    //婚姻状况代码
    public static final String  HYZK = "hyzkdm" ;
    //是否
    public static final String  SFBZ = "SFBZ" ;
    //港澳台侨外
    public static final String  GATQ = "GATQW" ;
    //中级系列代码，25类，初级系列：03类
    public static final String  ZJXYDM = "zjxydm" ;
    //兼职班主任类型
    public static final String  ZXXBJLX = "ZXXBJLX" ;
    //学历
    public static final String  XQ = "XQ";
    //身份证类型
    public static final String  SFZJLX = "SFZJLX";
    //政治面貌
    public static final String  ZZMM = "zzmmdm";
    //保险类型
    public static final String  BXLX = "BXLX";
}
