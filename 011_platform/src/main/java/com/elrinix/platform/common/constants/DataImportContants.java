/*
 * Integer codes naming each kind of data an import can carry: base user data, then staff records,
 * staff post records, student data and knowledge points. The values run from 0 to 51 in
 * declaration order, and each value is used once. A code can therefore key a switch or index an
 * array of 52 slots.
 */
package com.elrinix.platform.common.constants;

public class DataImportContants {
    /**
     * Code 0 is the only one outside the staff, student and knowledge-point groups. Codes 1 to 29
     * cover staff personal records.
     */
    public static final int BASE_USER=0;//用户基础数据
    public static final int ARG_STAFF_BASEINFO=1;//教职工--基本信息
    public static final int ARG_STAFF_SPOUSE=2;//教职工--配偶信息
    public static final int ARG_STAFF_FAMILY=3;//教职工--家庭信息
    public static final int ARG_STAFF_RESUME=4;//教职工--履历信息
    public static final int ARG_STAFF_WORKEXP=5;//教职工--工作经历
    public static final int ARG_STAFF_REWARD=6;//教职工--奖励情况
    public static final int ARG_STAFF_PUNISH=7;//教职工--惩处情况
    public static final int ARG_STAFF_POLITICS=8;//教职工--政治面貌
    public static final int ARG_STAFF_COMEFROM=9;//教职工--籍贯
    public static final int ARG_STAFF_DEGREE=10;//教职工--学位
    public static final int ARG_STAFF_LANGUAGE=11;//教职工--外语等级
    public static final int ARG_STAFF_POSTCERT=12;//教职工--岗位证书
    public static final int ARG_STAFF_TECCERT=13;//教职工--技术资格(新专业技术资格)
    public static final int ARG_STAFF_SUPERTEC=14;//教职工--上岗(职务)技术资格(旧专业技术资格)
    public static final int ARG_STAFF_CHN=15;//教职工--中国籍
    public static final int ARG_STAFF_FOREIGN=16;//教职工--外籍
    public static final int ARG_STAFF_SOCIAL=17;//教职工--社会兼
    public static final int ARG_STAFF_ACADEMIC=18;//教职工--学术兼
    public static final int ARG_STAFF_DOMESTIC=19;//教职工--国内学习
    public static final int ARG_STAFF_ABROAD=20;//教职工--国外学习
    public static final int ARG_STAFF_CHANGE=21;//教职工--入校调入
    public static final int ARG_STAFF_STRUCT=22;//教职工--基本结构
    public static final int ARG_STAFF_INSURE=23;//教职工--保险信息
    public static final int ARG_STAFF_HOUSFUND=24;//教职工--住房公积金
    public static final int ARG_STAFF_HOUSINFO=25;//教职工--住房信息
    public static final int ARG_STAFF_BUSINESS=26;//教职工--企业经历
    public static final int ARG_STAFF_ORG=27;//教职工--专业组织
    public static final int ARG_STAFF_CADRES=28;//教职工--干部基本信息
    public static final int ARG_STAFF_WORKER=29;//教职工--一线队伍
    /**
     * Codes 30 to 42 cover staff post records, which their comments mark as staff business data.
     */
    public static final int ARG_POST_ADMINIST=30;//教职工--任职信息(属于教职工业务数据)
    public static final int ARG_POST_PROTECH=31;//教职工--专业技术信息(属于教职工业务数据)
    public static final int ARG_POST_WORKTECLV=32;//教职工--工人技术等级(属于教职工业务数据)
    public static final int ARG_POST_MANAGMNT=33;//教职工--管理岗位(属于教职工业务数据)
    public static final int ARG_POST_SPTECMNG=34;//教职工--特种作业经营管理人员(属于教职工业务数据)
    public static final int ARG_POST_ORGTRANS=35;//教职工--组织机构变化(属于教职工业务数据)
    public static final int ARG_POST_ESTABLISH=36;//教职工--编制情况(属于教职工业务数据)
    public static final int ARG_POST_OFFPOST=37;//教职工--脱产调岗(属于教职工业务数据)
    public static final int ARG_POST_SICKREST=38;//教职工--长期病休(属于教职工业务数据)
    public static final int ARG_POST_RETIRED=39;//教职工--离退情况(属于教职工业务数据)
    public static final int ARG_POST_REHIRE=40;//教职工--返聘情况(属于教职工业务数据)
    public static final int ARG_POST_DIMISSMNG=41;//教职工--免职管理(属于教职工业务数据)
    public static final int ARG_POST_DEATHRCD=42;//教职工--死亡情况(属于教职工业务数据)
    /**
     * Codes 43 to 50 are marked as student business data, though 43 is an education indicator
     * rather than a per-student record.
     */
    public static final int CQE_INDEX=43;//教育指标(属于学生业务数据)
    public static final int STU_INFO=44;//学生--基本信息(属于学生业务数据)
    public static final int STU_SDY=45;//学生--学生学习(属于学生业务数据)
    public static final int STU_DMY=46;//学生--住宿(属于学生业务数据)
    public static final int STU_FMY=47;//学生--资助(属于学生业务数据)
    /**
     * Codes 47 and 48 share one description but remain distinct values, so lookups must go by the
     * number, not by the text.
     */
    public static final int STU_TRN=48;//学生--资助(属于学生业务数据)
    public static final int STU_PLT=49;//学生--用水用电(属于学生业务数据)
    public static final int STU_PER=50;//学生--人员(属于学生业务数据)
    /**
     * This is the highest code, so the range currently spans 52 values.
     */
    public static final int KNOW_POINT=51;//知识点(属于知识点业务数据)


}
