/*
 * Holds shared numeric defaults as public static `Integer` constants, with no methods or state.
 */
package com.elrinix.app.pspmsaoa.main.common.constants;

public class OADefaultConfigConstants {

    /**
     * 个人文件柜默认大小为500M
     */
    public static final Integer USER_SPACE_SIZE = 500;
    
    /**
     * 默认新消息天数
     */
    public static final Integer MESSAGE_NEW_DAY = 3;
}
