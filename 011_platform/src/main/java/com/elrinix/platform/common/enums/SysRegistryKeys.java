/*
 * Enumerates the keys of a business registry, each with its stored key string, a Chinese label and
 * its SysRegistryType group. The keys fall into unit details, two handshake channels and system
 * settings. getSysRegistryKeysByType returns the keys of one group in declaration order.
 */
package com.elrinix.platform.common.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 业务注册表key
 */
public enum SysRegistryKeys {

    /**
     * Unit profile keys. Every entry down to PLATFORM_TYPE uses the UNIT group, so a UNIT lookup
     * returns 35 keys.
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
    UNIT_STUAREA("unit_stu_area", "招生半价", SysRegistryType.UNIT),
    UNIT_LEADORGID("unit_leadorg_id","所属主管单位",SysRegistryType.UNIT),
    UNIT_CITYTYPE("unit_city_type","所在地城乡类型",SysRegistryType.UNIT),

    PLATFORM_TYPE("platform", "平台类型", SysRegistryType.UNIT),

    // 原始通讯握手 通道1
    HANDSHAKE_DOMAIN("handshake_domain", "通讯握手域名", SysRegistryType.HANDSHAKE),
    HANDSHAKE_PORT("handshake_port", "通讯握手端口", SysRegistryType.HANDSHAKE),
    HANDSHAKE_NAME("handshake_name", "通讯握手名称", SysRegistryType.HANDSHAKE),
    HANDSHAKE_INFO("handshake_info", "通讯握手信息", SysRegistryType.HANDSHAKE),
    HANDSHAKE_AGREE("handshake_agree", "通讯握手是否同意信息", SysRegistryType.HANDSHAKE),

    // 再次通讯握手 通道2
    HANDSHAKE_DOMAIN_A("handshake_domain_a", "再次通讯握手域名", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_PORT_A("handshake_port_a", "再次通讯握手端口", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_NAME_A("handshake_name_a", "再次通讯握手名称", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_INFO_A("handshake_info_a", "再次通讯握手信息", SysRegistryType.HANDSHAKE_AGAIN),
    HANDSHAKE_AGREE_A("handshake_agree_a", "再次通讯握手是否同意信息", SysRegistryType.HANDSHAKE_AGAIN),

    PLATFORM_DOMAIN("platform_domain", "平台域名", SysRegistryType.SYSTEM),
    PLATFORM_REMOTE_PORT("platform_remote_port", "平台远程端口", SysRegistryType.SYSTEM),
    INIT_STEP("init_step", "初始化进度", SysRegistryType.SYSTEM),

    /**
     * The lone semicolon ends the constant list; it is required because fields and methods follow.
     */
    ;
    //key值
    private String key;

    //类型
    private SysRegistryType type;

    //备注
    private String name;

    /**
     * Parameters are ordered key, name, type, which differs from the field declaration order, so
     * constant arguments must follow this signature.
     */
    private SysRegistryKeys(String key, String name, SysRegistryType type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }

    /**
     * A null type yields an empty immutable list. Otherwise a new list is built by scanning every
     * constant and keeping those whose type's getCode() is equal by equals, not by identity. For
     * example, HANDSHAKE gives the five keys from handshake_domain to handshake_agree.
     */
    public static List<SysRegistryKeys> getSysRegistryKeysByType(SysRegistryType type) {
        if (null == type) {
            return Collections.emptyList();
        }
        List list = new ArrayList<SysRegistryKeys>();
        for (SysRegistryKeys b : SysRegistryKeys.values()) {
            if (b.getType().getCode().equals(type.getCode())) {
                list.add(b);
            }
        }
        return list;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SysRegistryType getType() {
        return type;
    }

    /**
     * Constants are shared, so changing a constant's type here moves it into another group for all
     * later getSysRegistryKeysByType calls.
     */
    public void setType(SysRegistryType type) {
        this.type = type;
    }
}
