/*
 * Shared string and number literals, grouped by use: URL prefixes, punctuation, character-set
 * names, HTTP download headers and JBoss remote EJB client settings.
 */
package com.elrinix.platform.common.constants;

/**
 * @Description: 一些通用常量
 */
public class StringConstants {

    public final static String FTP_PREFIX = "ftp://";
    public final static String HTTP_PREFIX = "http://";
    public final static String HTML_SUFFIX = "html";
    public final static String LOCALHOST = "http://127.0.0.1";

    public final static String EMPTY = "";
    public final static String SPACE = " ";
    public final static String ELLIPSIS = "...";
    public final static String STRIKE = "-";
    public final static String UNDERLINE = "_";
    public final static String RADIX_POINT = ".";
    public final static String SEMICOLON = ";";
    public final static String COLON = ":";
    public final static String COMMA = ",";
    /**
     * A single double-quote character; the backslash only escapes it inside the Java literal.
     */
    public final static String QUOTES = "\"";
    public final static String LEFT_SLASH = "/";

    /**
     * Charset names are written in lowercase, which Java charset lookup accepts because it ignores
     * case.
     */
    public final static String GBK_ENCODE = "gbk";
    public final static String UTF8_ENCODE = "utf-8";
    public final static String ISO_ENCODE = "iso-8859-1";

    /**
     * SUCCESS and FAILD are Integer flags 1 and 0. FAILD and ZERO hold the same value, so a value
     * check against one also matches the other.
     */
    public final static Integer SUCCESS = 1;
    public final static Integer FAILD = 0;
    public final static Integer ZERO = 0;
    public final static String RESPONSE_CONTENT_DIS ="Content-Disposition";
    /**
     * The file name is appended after this text, giving a Content-Disposition value such as
     * attachment; filename=report.xls.
     */
    public final static String RESPONSE_ATTACHMENT ="attachment; filename=";
    public final static String CT_HTML_UTF8 ="text/html;charset=utf-8";

    public final static Integer TAGTOP=10;
    public final static String EJB_REMOTE="/remote";
    public final static String EJB_LOCAL="/local";
    public final static String EJB_PORT="1099";

    public final static Integer INIT_TOTAL_STEP = 4;


    /**
     * 5年
     */
    public final static Integer YEARRUS=5;


    /**
     * 权限代码的分隔符
     */
    public final static String REGEX_PERMISSION = "_";


    /**
     * Jboss服务器参数
     */
    public static final String SSL_ENABLED="remote.connectionprovider.create.options." +
            "org.xnio.Options.SSL_ENABLED";
    /**
     * Property keys for the JBoss EJB client remoting configuration. SSL_ENABLED above
     * concatenates into one key at compile time.
     */
    public static final String REMOTE_CONNECTIONS="remote.connections";
    public static final String REMOTE_HOST="remote.connection.default.host";
    public static final String REMOTE_POST="remote.connection.default.port";
    public static final String REMOTE_USERNAME="remote.connection.default.username";
    public static final String REMOTE_PASSWORD="remote.connection.default.password";
    public static final String CLIENT_NAMING="org.jboss.ejb.client.naming";
    public static final String SCOPED_CONTEXT="org.jboss.ejb.client.scoped.context";

    /**
     * Jboss ejb配置参数
     */
    public static final String REMOTE_TRUE="true";
    /**
     * These values are kept as strings, including the port "4447", so they can go straight into
     * string-keyed property sets.
     */
    public static final String REMOTE_FALSE="false";
    public static final String REMOTE_DEFAULT="default";
    public static final String REMOTE_DEFAULT_PORT="4447";
    public static final String ANONYMOUS="anonymous";
}
