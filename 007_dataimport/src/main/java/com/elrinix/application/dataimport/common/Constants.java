package com.elrinix.application.dataimport.common;

/**
 * 常量
 */
public class Constants {
    /**
     * 文件找不到
     */
    public static final String ERROR_FILENOTFOUND = "file_not_found";
    /**
     * 无效的数据文件
     */
    public static final String ERROR_INVALID_FORMAT = "invalid_format";
    /**
     * IO错误
     */
    public static final String ERROR_IO = "io";
    /**
     * 数据导入时SqlException异常
     */
    public static final String ERROR_SQL = "sql";
}
