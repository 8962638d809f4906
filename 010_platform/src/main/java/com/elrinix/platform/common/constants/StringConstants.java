/*
 * Shared literal values: punctuation, encodings, HTTP header names and values, result codes, and
 * property keys and defaults for a JBoss remote EJB client connection. The String values are
 * compile-time constants that get inlined into the classes that use them, so those classes must be
 * recompiled after a change.
 */
package com.elrinix.platform.common.constants;

/**
 * 字符串常量
 *
 */
public class StringConstants {

	public static final Long ROOT_ID = 0L; // 默认根节点
	public static final String FTP_PREFIX = "ftp://";
	public static final String HTTP_PREFIX = "http://";
	public static final String HTML_SUFFIX = "html";
	public static final String LOCALHOST = HTTP_PREFIX + "127.0.0.1";
	public static final String EMPTY = ""; // 空字符串
	public static final String SPACE = " "; // 空格
	public static final String ELLIPSIS = "..."; // 省略号
	public static final String STRIKE = "-"; // 减号
	public static final String UNDERLINE = "_"; // 下划线
	/**
	 * As a regular expression a lone dot matches any character, so quote it with Pattern.quote
	 * before passing it to split.
	 */
	public static final String RADIX_POINT = ".";// 小数点
	public static final String SEMICOLON = ";"; // 分号
	public static final String COLON = ":"; // 冒号
	public static final String COMMA = ","; // 逗号
	public static final String QUOTES = "\""; // 双引号
	public static final String LEFT_SLASH = "/"; // 左斜杠
	public static final String GBK_ENCODE = "gbk"; // gbk编码
	public static final String UTF8_ENCODE = "utf-8"; // utf-8编码
	public static final String ISO_ENCODE = "iso-8859-1"; // iso编码
	/**
	 * These are boxed Integers, and comparing results against them with == works only because 0
	 * and 1 fall in the Integer cache.
	 */
	public static final Integer SUCCESS = 1; // 数据库操作成功
	public static final Integer FAILD = 0; // 数据库操作失败
	public static final Integer ZERO = 0; // 基础数值 0
	public static final String RESPONSE_CONTENT_DIS = "Content-Disposition";
	/**
	 * Ends with filename= so the file name is appended directly, forming the value of the header
	 * named by RESPONSE_CONTENT_DIS.
	 */
	public static final String RESPONSE_ATTACHMENT = "attachment; filename=";
	public static final String CT_HTML_UTF8 = "text/html;charset=utf-8";
	public static final String ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin";
	public static final Integer TAGTOP = 10; // 热门标签的最大数量
	public static final String EJB_REMOTE = "/remote";
	public static final String EJB_LOCAL = "/local";
	public static final String EJB_PORT = "1099";
	public static final Integer INIT_TOTAL_STEP = 4; // 资源初始化的步骤数
	public static final Integer YEARRUS = 5;
	public static final String DEFAULT_CAMPUS_NUMBER = "00"; // 默认校区编号
	public static final String DEFAULT_CAMPUS_NAME = "主校区"; // 默认校区名称
	/**
	 * An underscore has no special meaning in a regex, so splitting "1801_3" yields appId 1801 and
	 * roleId 3.
	 */
	public static final String REGEX_PERMISSION = "_";// 将角色appId _ roleId转为数组，分别为：appId、roleId
	
	/**
	 * The keys from here to SCOPED_CONTEXT are JBoss EJB client property names. The ports are kept
	 * as strings, like the flags below, because property values are strings.
	 */
	public static final String SSL_ENABLED = "remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED";
	public static final String REMOTE_CONNECTIONS = "remote.connections";
	public static final String REMOTE_HOST = "remote.connection.default.host";
	public static final String REMOTE_POST = "remote.connection.default.port";
	public static final String REMOTE_USERNAME = "remote.connection.default.username";
	public static final String REMOTE_PASSWORD = "remote.connection.default.password";
	public static final String CLIENT_NAMING = "org.jboss.ejb.client.naming";
	public static final String SCOPED_CONTEXT = "org.jboss.ejb.client.scoped.context";
	public static final String REMOTE_TRUE = "true";
	public static final String REMOTE_FALSE = "false";
	public static final String REMOTE_DEFAULT = "default";
	public static final String REMOTE_DEFAULT_PORT = "4447";
	public static final String ANONYMOUS = "anonymous";
	public static final String DEFAULT = "default";
	public static final String CONNECTOR_URL = "access.connector.example";
	public static final String CONNECTOR_PORT = "4455";
}
