/*
 * Fixed role ids, plus the step by which newly added role ids increase.
 */
package com.elrinix.platform.common.constants;

public class RoleConstants {

    public final static long ADMINISTRATOR=0L;

    public final static long BZR=2L;

    public final static long JYZZ=5L;

    //角色新增id自增步长
    public final static int  INCRE=100;
}
