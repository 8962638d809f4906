/*
 * Chinese user-facing messages for a successful delete, a failed operation and an empty parameter.
 */
package com.elrinix.platform.common.constants;

/**
 * @desc 异常提示语
 */
public class ExceptionConstants {

    public final static String DELETE_SUCCESS = "恭喜，成功删除！";

    public final static String OPERATE_ERROR = "操作失败！";

    public final static String NON_PARAM = "参数为空！";


}
