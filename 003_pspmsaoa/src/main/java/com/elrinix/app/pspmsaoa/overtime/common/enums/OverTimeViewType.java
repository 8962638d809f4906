package com.elrinix.app.pspmsaoa.overtime.common.enums;

/**
 * Selects which overtime records a listing covers: all, one's own, or those to approve.
 */
public enum OverTimeViewType {

    ALL,//所有加班
    MY, //个人加班
    APPROVE //审批加班

}
