/*
 * Shared string constants naming the two repair modules.
 */
package com.elrinix.app.pspmsaoa.repair.common.constants;

/**
 * 默认数据常量声明类
 */
public class DefaultConstants {

    // 维修项目，模块
    public final static String MODULE_DJ = "电教报修";
    public final static String MODULE_ZW = "总务报修";

}
