/*
 * Lists the registry keys the platform stores, each carrying a stored key string, a display name
 * and a SysRegistryType category. getSysRegistryKeysByType scans every constant in declaration
 * order and keeps those whose category code equals the requested one, so a caller can fetch one
 * category's keys as a group, such as the UNIT fields or the STANDARDS items. The setters change
 * the single shared constant, so later lookups see the changed key, name or category.
 */
package com.elrinix.platform.common.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum SysRegistryKeys {

    /**
     * Constructor arguments run key string, display name, category, which differs from the field
     * declaration order below.
     */
    UNIT_CODE("unit_code", "单位代码", SysRegistryType.UNIT),
    UNIT_NAME("unit_name", "单位名称", SysRegistryType.UNIT),
    UNIT_ENGNAME("unit_english_name", "英文名", SysRegistryType.UNIT),
    UNIT_ADDRESS("unit_address", "单位地址", SysRegistryType.UNIT),
    UNIT_ZIP("unit_zip", "邮政编码", SysRegistryType.UNIT),
    UNIT_AREA("unit_area", "行政区域", SysRegistryType.UNIT),
    UNIT_START("unit_start", "创办时间", SysRegistryType.UNIT),
    UNIT_SCHOOLDAY("unit_schoolday", "庆祝日", SysRegistryType.UNIT),
    UNIT_TYPE("unit_type", "办学类型", SysRegistryType.UNIT),

    UNIT_AUTHORITY("unit_authority", "主管部门", SysRegistryType.UNIT),
    UNIT_LEGAL_PERSON("unit_legal_person", "法定代表人", SysRegistryType.UNIT),
    UNIT_LEGAL_PERSON_C("unit_legal_person_c", "法人证书", SysRegistryType.UNIT),
    UNIT_LEADID("unit_lead_id", "负责人工号", SysRegistryType.UNIT),
    UNIT_LEADNAME("unit_lead_name", "负责人姓名", SysRegistryType.UNIT),
    UNIT_PARTYID("unit_party_id", "党委负责人工号", SysRegistryType.UNIT),
    UNIT_ORGID("unit_org_id", "组织机构码", SysRegistryType.UNIT),
    UNIT_CONTACTNUMBER("unit_contact_number", "联系电话", SysRegistryType.UNIT),

    UNIT_FAX("unit_fax", "单位传真", SysRegistryType.UNIT),
    UNIT_EMAIL("unit_email", "电子邮箱", SysRegistryType.UNIT),
    UNIT_HOMEPAGE("unit_homepage", "单位主页", SysRegistryType.UNIT),
    UNIT_HISTORY("unit_history", "历史沿革", SysRegistryType.UNIT),
    UNIT_TEACHTYPE("unit_teach_type", "单位办别", SysRegistryType.UNIT),
    CITY_ECONATTR("city_economic_attr", "所在地经济属性", SysRegistryType.UNIT),
    CITY_NATIONATTR("city_nation_attr", "所在民族属性", SysRegistryType.UNIT),
    UNIT_PRIMARY("unit_primary", "小学学制", SysRegistryType.UNIT),
    UNIT_PRIMARYAGE("unit_primary_age", "小学入学年龄", SysRegistryType.UNIT),
    UNIT_MIDDE("unit_midde", "中学学制", SysRegistryType.UNIT),
    UNIT_MIDDEAGE("unit_midde_age", "中学入学年龄", SysRegistryType.UNIT),
    UNIT_HIGHAGE("unit_high_age", "高中入学年龄", SysRegistryType.UNIT),
    UNIT_LANGUAGE("unit_language", "主教学语言", SysRegistryType.UNIT),

    UNIT_SECENDLANGUAGE("unit_seclanguage", "副教学语言", SysRegistryType.UNIT),
    UNIT_STUAREA("unit_stu_area", "招生半径", SysRegistryType.UNIT),
    UNIT_LEADORGID("unit_leadorg_id", "所属主管单位", SysRegistryType.UNIT),
    UNIT_CITYTYPE("unit_city_type", "所在地城乡类型", SysRegistryType.UNIT),

    ORGANIZERTYPE("organizer_type", "举办者（学校，教育机构举办者)", SysRegistryType.UNIT),
    ISMINORITY("is_minority", "是否少数民族学校（机构)", SysRegistryType.UNIT),
    SCHOOLPROPERTYTYPE("s_property_type", "性质类别（学校性质)", SysRegistryType.UNIT),
    SCHOOLLOCATIONTYPE("s_location_type", "所在地形", SysRegistryType.UNIT),
    LONGITUDE("longitude", "经度", SysRegistryType.UNIT),
    LATITUDE("latitude", "纬度", SysRegistryType.UNIT),
    ISATTACHEDUNIVERSITY("is_attached_univer", "是否高校附属基础教育学校（机构)", SysRegistryType.UNIT),
    ATTACHEDUNIVERSITY("attached_university", "附属于高校（机构）名称", SysRegistryType.UNIT),

    ADMINISTRATORPOSITION("administrator_zw", "行政负责人职务", SysRegistryType.UNIT),
    COMMUNISTLEADPOSITION("communist_lead_zw", "党组织负责人职务", SysRegistryType.UNIT),
    ISKINDERGARTEN("is_kindergarten", "是否乡镇中心幼儿园", SysRegistryType.UNIT),
    ISPRIMARY("is_primary", "是否乡镇中心小学", SysRegistryType.UNIT),
    WATERTYPE("water_type", "学校供水方式", SysRegistryType.UNIT),
    TOILET_CONDITION("toilet_condition", "学校厕所情况", SysRegistryType.UNIT),
    HASSCHOOLNET("has_school_net", "是否建立校园网", SysRegistryType.UNIT),
    HASSCHOOLHOSPITAL("has_school_hospital", "是否设立校医院（卫生室）", SysRegistryType.UNIT),
    HASSCHOOLDOCTOR("has_school_doctor", "有专职校医", SysRegistryType.UNIT),
    HASSCHOOLHEALTHER("has_school_healther", "有专职保健人", SysRegistryType.UNIT),
    ISDOUBLELANGUAGE("is_double_language", "少数民族双语教学模式", SysRegistryType.UNIT),
    DOUBLELANGUAGENAME("double_language_name", "双语教学少数民族语言", SysRegistryType.UNIT),

    /**
     * This is the only constant in the SYNCCONNECTOR category, so a lookup for that category
     * returns a one-element list.
     */
    SYNCCONNECTOR("sync_connector", "是否同步连接器", SysRegistryType.SYNCCONNECTOR),

    /**
     * Sits among the handshake keys but belongs to UNIT, so it comes back with the unit fields,
     * not with HANDSHAKE.
     */
    PLATFORM_TYPE("platform", "平台类型", SysRegistryType.UNIT),
    HANDSHAKE_CODE("handshake_code", "通讯握手单位代码", SysRegistryType.HANDSHAKE),
    HANDSHAKE_DOMAIN("handshake_domain", "通讯握手域名", SysRegistryType.HANDSHAKE),
    HANDSHAKE_PORT("handshake_port", "通讯握手端口", SysRegistryType.HANDSHAKE),
    HANDSHAKE_NAME("handshake_name", "通讯握手名称", SysRegistryType.HANDSHAKE),
    HANDSHAKE_INFO("handshake_info", "通讯握手信息", SysRegistryType.HANDSHAKE),
    HANDSHAKE_AGREE("handshake_agree", "通讯握手是否同意信息", SysRegistryType.HANDSHAKE),

    /**
     * HANDSHAKE_CODE_A is grouped under HANDSHAKE_AGAIN, so HANDSHAKE yields six keys and
     * HANDSHAKE_AGAIN yields six.
     */
    HANDSHAKE_CODE_A("handshake_code_a", "通讯握手单位代码", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_DOMAIN_A("handshake_domain_a", "再次通讯握手域名", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_PORT_A("handshake_port_a", "再次通讯握手端口", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_NAME_A("handshake_name_a", "再次通讯握手名称", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_INFO_A("handshake_info_a", "再次通讯握手信息", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_AGREE_A("handshake_agree_a", "再次通讯握手是否同意信息", SysRegistryType.HANDSHAKE_AGAIN),

    /**
     * These three make up the whole SYSTEM category; a SYSTEM lookup returns PLATFORM_DOMAIN,
     * PLATFORM_REMOTE_PORT, INIT_STEP in that order.
     */
    PLATFORM_DOMAIN("platform_domain", "平台域名", SysRegistryType.SYSTEM),
    PLATFORM_REMOTE_PORT("platform_remote_port", "平台远程端口", SysRegistryType.SYSTEM),
    INIT_STEP("init_step", "初始化进度", SysRegistryType.SYSTEM),

    /**
     * ATTENDANCE_SET holds just these two keys, returned sign-in first.
     */
    SIGN_IN_TIME("sign_in_time", "上班时间", SysRegistryType.ATTENDANCE_SET),
    SIGN_OUT_TIME("sign_out_time", "下班时间", SysRegistryType.ATTENDANCE_SET),

    /**
     * These nine constants make up the STANDARDS category.
     */
    TYCGMJDBZK("tycgmjdbzk", "体育运动场（馆）面积达标状况", SysRegistryType.STANDARDS),
    TYQCDBZK("tyqcdbzk", "体育器材配备达标状况", SysRegistryType.STANDARDS),
    YYQCDBZK("yyqcdbzk", "音乐器材配备达标状况", SysRegistryType.STANDARDS),
    MSQCDBZK("msqcdbzk", "美术器材配备达标状况", SysRegistryType.STANDARDS),
    SXZRDBZK("sxzrdbzk", "数学、自然实验仪器达标状况", SysRegistryType.STANDARDS),
    LKYQDBZK("lkyqdbzk", "理科实验仪器达标状况", SysRegistryType.STANDARDS),
    XYYDBZK("xyydbzk", "校医院（室）达标状况", SysRegistryType.STANDARDS),
    KZYDBZK("kzydbzk", "课桌椅达标状况", SysRegistryType.STANDARDS),
    JSZMDBZK("jszmdbzk", "教师照明达标状况", SysRegistryType.STANDARDS),
    /**
     * The lone semicolon closes the constant list after the trailing comma so fields and methods
     * can follow.
     */
    ;

    /**
     * Stored key string, kept apart from the readable name held below.
     */
    private String key;
    private SysRegistryType type;
    private String name;


    private SysRegistryKeys(String key, String name, SysRegistryType type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }

    /**
     * Matches by comparing getCode() values with equals rather than by enum identity. A null type
     * returns an immutable empty list, while a type with no keys (YEAR, TERM, WORKFLOW) returns a
     * new empty ArrayList. Example: HANDSHAKE_AGAIN gives the six _A constants from
     * HANDSHAKE_CODE_A to HANDSHAKE_AGREE_A.
     */
    public static List<SysRegistryKeys> getSysRegistryKeysByType(SysRegistryType type) {
        if (type == null) return Collections.emptyList();
        List<SysRegistryKeys> registryKeys = new ArrayList<SysRegistryKeys>();
        for (SysRegistryKeys keys : values()) {
            // Every constant's category must be non-null with a non-null code, because both are
            // dereferenced here for each constant scanned.
            if (keys.getType().getCode().equals(type.getCode()))
                registryKeys.add(keys);
        }
        return registryKeys;
    }

    public String getKey() {
        return key;
    }

    /**
     * Replaces the stored key string on the shared constant; the constant's name() is unaffected.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the display name changes; grouping and key lookup are unaffected.
     */
    public void setName(String name) {
        this.name = name;
    }

    public SysRegistryType getType() {
        return type;
    }

    /**
     * Moves this constant to another category for every later getSysRegistryKeysByType call, since
     * the lookup reads the type at call time.
     */
    public void setType(SysRegistryType type) {
        this.type = type;
    }
}
