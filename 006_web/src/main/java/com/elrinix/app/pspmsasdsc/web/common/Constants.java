/*
 * Holds string constants for the web layer: short error codes for IO, file format, missing file
 * and SQL failures, and the template names used for score downloads.
 */
package com.elrinix.app.pspmsasdsc.web.common;

public class Constants {

	/**
	 * ERROR
	 */
	//IO错误
	public static final String ERROR_IO = "io";
	//文件格式错误
	public static final String ERROR_INVALID_FORMAT = "invalid_format";
	//文件不存在
	public static final String ERROR_FILENOTFOUND = "file_not_found";
	//SQL执行错误
	public static final String ERROR_SQL = "sql";
	/**模板名称**/
	public static final String DL_HDT_SCORE_SUMMARY = "hdtScoreSummary";
	public static final String DL_MNG_SCORE_SUMMARY = "manageScoreSummary";
	public static final String DL_SCORE_TEACHER = "searchScoreByTeacher";
	public static final String DL_SCORE_JYZZ = "searchScoreByJYZZ";
	public static final String DL_SCORE_BZR = "searchScoreByBzr";
}
