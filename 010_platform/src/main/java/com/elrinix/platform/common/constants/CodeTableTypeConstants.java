/*
 * Code-table type strings of the same kind as the key CodeTableCache passes to
 * getCodeTablesByCodeType. The values come in two forms: many repeat their constant name in upper
 * case, while others are longer lower-case codes unrelated to the name. A maintainer must
 * therefore copy each value exactly and cannot derive it from the constant name.
 */
package com.elrinix.platform.common.constants;

/**
 * 字典表类型
 * 
 */
public class CodeTableTypeConstants {
	
	/**
	 * Guava compares cache keys with equals, so this value and a differently cased copy of it
	 * would be loaded and cached as two separate entries.
	 */
	public static final String XZQ = "zhrmghgxzqhdm";// 行政区
	public static final String XBM = "rdxbdm";// 性别
	public static final String ZXXKC = "ZXXKC";// 学科（中小学）
	public static final String ZXXKCDJ = "ZXXKCDJ"; //课程等级（中小学）
	public static final String SKFS = "SKFS"; // 开班授课方式(中小学）
	public static final String XXBB = "XXBB"; // 学校办别(中小学）
	public static final String SZDCXLX = "SZDCXLX"; // 深造的层次类型(中小学）
	public static final String SZDQJJSX = "SZDQJJSX"; // 深造地区级纪属性(中小学）
	/**
	 * The name matches the upper-case school group around it, but the value is a lower-case code,
	 * so name and value cannot stand in for each other.
	 */
	public static final String SZDMZSX = "zggmzmcdlmzmpxfhdm"; // 深造地民族属性(中小学）
	public static final String XZ="XZ"; //行政隶属关系（中小学）
	public static final String ZJXYYM="zgyzdm"; //中教院一码
	public static final String FJXYYM="yzmcdmzmdm"; //福建一码
	public static final String XX="XX"; //办学形式（中小学）
	public static final String DIQU="sjgghdqmcdm"; //地区（中小学）
	public static final String BXLX = "BXLX";//报销类型
    public static final String XQ = "XQ";//校区
	public static final String SFZJLX = "SFZJLX"; //证件类型
	public static final String ZZMM = "zzmmdm"; //政治面貌
	public static final String HKLB = "hklbdm"; //户口类别
	public static final String HYZK = "hyzkdm"; //婚姻状况
	public static final String SFBZ = "SFBZ"; //是否标志
	/**
	 * The value adds a trailing W that the constant name lacks.
	 */
	public static final String GATQ = "GATQW"; //国（境）家或地区
	public static final String ZJXYDM = "zjxydm"; //中教协院代码
	public static final String ZXXBJLX = "ZXXBJLX"; //中小学本级课程
	public static final String XXBG = "XXBG"; //学校办公
	public static final String JFLY = "JFLY"; //教辅岗位类别字典表
	public static final String CQ = "CQ"; //场区
	public static final String SYZK = "SYZK"; //使用状况
	public static final String XXDWCC = "XXDWCC"; //信息单位层次
	public static final String ZDYT = "ZDYT"; //宗地用途
	public static final String JZWFL = "JZWFL"; //建筑物分类
	public static final String JZWJG = "JZWJG"; //建筑结构
	public static final String KZSFLD = "KZSFLD"; //空置是否涝点
	public static final String KZSFBZ = "KZSFBZ"; //空置是否闲置
	public static final String JZWZK = "JZWZK"; //房屋(建)筑物占地情况
	public static final String JZWWZZK = "JZWWZZK"; //房屋(建)筑物是否存在问题及情况
	public static final String JZWYT = "JZWYT"; //房屋(建)筑物实际用途
	public static final String GNFS = "GNFS"; //功能分室
	public static final String JZWJCXS = "JZWJCXS"; //建筑物间层系数
	public static final String JZWLBXS = "JZWLBXS"; //建筑物类别系数
	public static final String GZZ = "GZZ"; //购置账
	public static final String ZXLX = "ZXLX"; //装修类型
	public static final String ZYZXTZBZMC = "ZYZXTZBZMC"; //中央装修投资标准名称
	public static final String WWJZDJ = "WWJZDJ"; //维尾价值等级
	public static final String JZWPMXS = "JZWPMXS"; //建筑物品名系数
	public static final String DKDWZZ = "DKDWZZ"; //代控单位组织
	public static final String SJDWZZ = "SJDWZZ"; //设计单位组织
	public static final String SGTZSCZZ = "SGTZSCZZ"; //施工投资审查组织
	public static final String ZTBXS = "ZTBXS"; //造图比系数
	public static final String JLDWZZ = "JLDWZZ"; //监理单位组织
	public static final String SGDWZZDJ = "SGDWZZDJ"; //施工单位组织等级
	public static final String JGYSJG = "JGYSJG"; //竣工验收结构
	public static final String JZWAQPCJL = "JZWAQPCJL"; //建筑物安全排查情况
	public static final String XFNHDJ = "XFNHDJ"; //消防耐火等级
	public static final String JZWJDNR = "JZWJDNR"; //建筑物鉴定内容
	public static final String CLYJ = "CLYJ"; //处理依据
	
	/**
	 * These two follow a blank line and keep the convention of repeating the constant name as the
	 * value.
	 */
	public static final String FJYT = "FJYT"; //附件用途
	public static final String JXYFXZ = "JXYFXZ"; //教学院分校字典

}
