package com.elrinix.app.pspmsasdsc.common.constants;

/**
 * 成绩常量类
 */
public class ScSettingConstants {

	/**
	 * 强基150
	 */
	public final static String QJ_150_KEY_PREFIX = "qj150";
	
	/**
	 * 强基100
	 */
	public final static String QJ_100_KEY_PREFIX = "qj100";

	/**
	 * 强班
	 */
	public final static String BFB_Q_KEY_PREFIX = "qbfb";
	
	/**
	 * 弱班
	 */
	public final static String BFB_H_KEY_PREFIX = "hbfb";
	
	/**
	 * 学期代码
	 */
	public final static String ZP_XQ = "zp_xq";
	
	/**
	 * 学年
	 */
	public final static String ZP_XN = "zp_xn";
	
	/**
	 * 导入数据-百分比
	 */
	public final static String DD_BFB = "dd_bfb";
	
	/**
	 * 导入数据-方阵
	 */
	public final static String DD_FZ = "dd_fz";
	
	/**
	 * 强基方-强基150配置
	 */
	public final static String QJF_150 = "qjf_150";
	
	/**
	 * 强基方-强基100配置
	 */
	public final static String QJF_100 = "qjf_100";
	
	/**
	 * 强班
	 */
	public final static String QBFB = "qbfb";
	
	/**
	 * 弱班
	 */
	public final static String HBFB = "hbfb";
	
	/**
	 * 其他配置
	 */
	public final static String OTHER = "other";
	
	/**
	 * 方阵录入
	 */
	public final static String FZLR = "fzlr";
	
	/**
	 * 导入录入
	 */
	public final static String DDLR = "ddlr";
	
	/**
	 * 删除
	 */
	public final static String DEL = "delete";
}
