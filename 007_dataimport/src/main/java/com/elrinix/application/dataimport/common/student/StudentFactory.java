/*
 * Supplies the column layout for a student record import and builds one Zxxs0101 entity per row
 * from named field values. The five arrays TITLES, NECESSITY, DMXXBS, FIELDS and COMMENTS each
 * hold 49 entries and are read together by index. Position i gives one column's heading, its
 * required flag, its code table name or null, the field key that setValue accepts, and a note. The
 * constructor calls clear to create the first entity. setValue then fills it, and getEntity
 * returns it until the next clear replaces it.
 */
package com.elrinix.application.dataimport.common.student;

import com.elrinix.application.dataimport.common.BaseFactory;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.utilities.StringUtils;

/**
 * 学生基础信息实体工厂，对应diArg为44
 */
public class StudentFactory extends BaseFactory {
    /**
     * Declared as Jctb0201, but clear is its only writer and always stores a Zxxs0101, which is
     * what lets setValue cast it without a ClassCastException.
     */
    private Jctb0201 user;
    /**
     * 数据导入中文件名称
     */
    private final String NAME = "学生基础信息";
    /**
     * 数据导入标题名称
     */
    private final String[] TITLES = new String[]{"用户名", "姓名", "曾用名", "性别", "出生日期", "出生地", "籍贯", "民族", "国籍/地区", "身份证件类型", "身份证件号", "身份证有效期", "学籍号", "学生状态", "学生类别", "婚姻状况", "政治面貌", "健康状况", "信仰宗教", "血型", "港澳台侨", "独生子女标志", "现住址", "联系电话", "通信地址"
            , "电子信箱", "邮政编码", "户口所在地", "户口性质", "主页地址", "家庭人口", "赡养人口", "劳动力人数", "家庭人均月收入", "家庭主要收入来源", "家庭类别", "困难原因", "困难程度", "是否低保", "入学前户口类别", "就学地低保线", "原学校名称", "原学号", "入学方式"
            , "来源地区", "学生来源", "就读方式", "入学年月", "是否流动人口"};
    /**
     * 必填信息（仅前两列必填）
     */
    private final boolean[] NECESSITY = new boolean[]{true, true, false, false, false, false, false, false, false, false
            , false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            , false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            , false, false, false, false, false, false, false, false, false};
    /**
     * 代码转换
     */
    private final String[] DMXXBS = new String[]{null, null, null, "rdxbdm", null, "zhrmghgxzqhdm", null, "zggmzmcdlmzmpxfhdm", "sjgghdqmcdm", "SFZJLX", null, null, null, null, "XSLB", "hyzkdm", "zzmmdm", "jkzkwszdm", "zjxydm", "XX", "GATQW"
            , null, null, null, null, null, null, null, "hklbdm", null, null, null, null, null, null, "JTLB", "KNYY", "KNCD", null, "hklbdm", null, null, null, "RXFS", "zhrmghgxzqhdm", "XSLY", "JDFS", null, null};
    /**
     * 保存字段
     */
    private final String[] FIELDS = new String[]{"jctb020120", "jctb020101", "jctb020104", "jctb020105", "jctb020106", "jctb020107", "jctb020108", "jctb020109", "jctb020110", "jctb020111", "jctb020112", "jctb020121"
            , "zxxs010114", "status", "zxxs010103", "jctb020113", "jctb020115", "jctb020116", "jctb020117", "jctb020118", "jctb020114", "jctb020122", "zxxs010104", "zxxs010109", "zxxs010110", "zxxs010112", "zxxs010111"
            , "zxxs010105", "zxxs010106", "zxxs010113", "jctb020901", "jctb020902", "jctb020903", "jctb020904", "jctb020905", "jctb020906", "jctb020907", "jctb020908", "jctb020909", "jctb020910", "jctb020911"
            , "jcxs011001", "jcxs011002", "jcxs011003", "jcxs011004", "jcxs011005", "jcxs011006", "zxxs010101", "zxxs010107"};
    /**
     * 注解
     */
    private final String[] COMMENTS = new String[]{"学号或工号,最大长度为20", "最大长度为36", "最大长度为36", "请选择内容", "格式：YYYYMMDD", "请选择内容", "最大长度为20", "取用2 位数字代码，如：01 汉族，02 蒙古族", "采用三字母代码，如：CHN中国，USA 美国", "请选择内容", "公民身份号码", "格式：YYYYMMDD", "全国唯一的学籍号", "0在校学生,1毕业,2结业,3未结业,4肄业", "请选择内容", "请选择内容", "请选择内容", "请选择内容", "请选择内容", "请选择内容", "请选择内容", "最大长度为1", "指本人的常住地址", "本人的联系电话号码", "学生在互联网上的电子邮件信箱地址", "通信地址的邮政编码", "请选择内容", "户口所在地址,详细地址", "请选择内容", "学生在互联网上的个人主页地址", "指本人家庭户口人口数", "指本人(家庭)经济上负担赡养的人口数", "指家庭劳动力人口数", "家庭月均人收入", "家庭主要收入来源"
            , "请选择内容", "请选择内容", "请选择内容", "最大长度为1", "请选择内容", "单位：元/月", "入学前所在学校名称", "原来学号或工号,最大长度为20", "请选择内容", "请选择内容", "请选择内容", "请选择内容", "格式：YYYYMM", "最大长度为1"};

    /**
     * 是否需要ID、名字
     */
    private boolean needIDAndName=false;

    /**
     * Creating the entity here lets setValue and getEntity work on a new instance without a prior
     * clear call.
     */
    public StudentFactory() {
        clear();
    }

    /**
     * 设置开关列对应的保存字段值
     *
     * @param key   字段名
     * @param value 值
     */

    @Override
    public void setValue(String key, String value) {
        // Values that StringUtils.isEmpty flags are ignored, so such a cell leaves the entity's
        // field as it was. A null key throws NullPointerException only when the value passes this
        // check, because toLowerCase runs inside it.
        if (!StringUtils.isEmpty(value)) {
            // Each branch below writes to this same entity, so successive calls for one row build
            // up a single object.
            Zxxs0101 zxxs0101 = (Zxxs0101) user;
            // Keys are lower-cased before comparison, so "JCTB020120" and "jctb020120" reach the
            // same branch, and a key matching no branch is ignored without error. This column also
            // marks the entity as a student and passes the same value to setPasswordUseMD5, so the
            // value stored under this key also becomes the password input.
            if (key.toLowerCase().equals("jctb020120")) {
                zxxs0101.setJctb020120(value);
                zxxs0101.setUserType(UserType.STUDENT);
                zxxs0101.setPasswordUseMD5(value);
                zxxs0101.setJctb020120(value);
            } else if (key.toLowerCase().equals("jctb020101")) {
                zxxs0101.setJctb020101(value);
            } else if (key.toLowerCase().equals("jctb020104")) {
                zxxs0101.setJctb020104(value);
            } else if (key.toLowerCase().equals("jctb020105")) {
                zxxs0101.setJctb020105(value);
            } else if (key.toLowerCase().equals("jctb020106")) {
                zxxs0101.setJctb020106(value);
            } else if (key.toLowerCase().equals("jctb020107")) {
                zxxs0101.setJctb020107(value);
            } else if (key.toLowerCase().equals("jctb020108")) {
                zxxs0101.setJctb020108(value);
            } else if (key.toLowerCase().equals("jctb020109")) {
                zxxs0101.setJctb020109(value);
            } else if (key.toLowerCase().equals("jctb020110")) {
                zxxs0101.setJctb020110(value);
            } else if (key.toLowerCase().equals("jctb020111")) {
                zxxs0101.setJctb020111(value);
            } else if (key.toLowerCase().equals("jctb020112")) {
                zxxs0101.setJctb020112(value);
            } else if (key.toLowerCase().equals("jctb020121")) {
                zxxs0101.setJctb020121(value);
            } else if (key.toLowerCase().equals("jctb020115")) {
                zxxs0101.setJctb020115(value);
            } else if (key.toLowerCase().equals("jctb020113")) {
                zxxs0101.setJctb020113(value);
            } else if (key.toLowerCase().equals("jctb020116")) {
                zxxs0101.setJctb020116(value);
            } else if (key.toLowerCase().equals("jctb020117")) {
                zxxs0101.setJctb020117(value);
            } else if (key.toLowerCase().equals("jctb020118")) {
                zxxs0101.setJctb020118(value);
            } else if (key.toLowerCase().equals("jctb020114")) {
                zxxs0101.setJctb020114(value);
            } else if (key.toLowerCase().equals("jctb020118")) {
                zxxs0101.setJctb020118(value);
            } else if (key.toLowerCase().equals("jctb020122")) {
                zxxs0101.setJctb020122(value);
            } else if (key.toLowerCase().equals("zxxs010104")) {
                zxxs0101.setZxxs010104(value);
            } else if (key.toLowerCase().equals("zxxs010109")) {
                zxxs0101.setZxxs010109(value);
            } else if (key.toLowerCase().equals("zxxs010110")) {
                zxxs0101.setZxxs010110(value);
            } else if (key.toLowerCase().equals("zxxs010111")) {
                zxxs0101.setZxxs010111(value);
            } else if (key.toLowerCase().equals("zxxs010112")) {
                zxxs0101.setZxxs010112(value);
            } else if (key.toLowerCase().equals("zxxs010105")) {
                zxxs0101.setZxxs010105(value);
            } else if (key.toLowerCase().equals("zxxs010106")) {
                zxxs0101.setZxxs010106(value);
            } else if (key.toLowerCase().equals("zxxs010113")) {
                zxxs0101.setZxxs010113(value);
            } else if (key.toLowerCase().equals("zxxs010114")) {
                zxxs0101.setZxxs010114(value);
            } else if (key.toLowerCase().equals("status")) {
                zxxs0101.setStatus(value);
            } else if (key.toLowerCase().equals("zxxs010103")) {
                zxxs0101.setZxxs010103(value);
            } else if (key.toLowerCase().equals("jctb020901")) {
                // These three keys are parsed as bytes. "3" stores 3, while "abc", or "200" (above
                // the byte maximum of 127), throws NumberFormatException out of setValue.
                zxxs0101.setJctb020901(Byte.parseByte(value));
            } else if (key.toLowerCase().equals("jctb020902")) {
                zxxs0101.setJctb020902(Byte.parseByte(value));
            } else if (key.toLowerCase().equals("jctb020903")) {
                zxxs0101.setJctb020903(Byte.parseByte(value));
            } else if (key.toLowerCase().equals("jctb020904")) {
                // Parsed as a float, so "2500.50" stores 2500.5. Text that is not a number throws
                // NumberFormatException.
                zxxs0101.setJctb020904(Float.parseFloat(value));
            } else if (key.toLowerCase().equals("jctb020905")) {
                zxxs0101.setJctb020905(value);
            } else if (key.toLowerCase().equals("jctb020906")) {
                zxxs0101.setJctb020906(value);
            } else if (key.toLowerCase().equals("jctb020907")) {
                zxxs0101.setJctb020907(value);
            } else if (key.toLowerCase().equals("jctb020908")) {
                zxxs0101.setJctb020908(value);
            } else if (key.toLowerCase().equals("jctb020909")) {
                zxxs0101.setJctb020909(value);
            } else if (key.toLowerCase().equals("jctb020910")) {
                zxxs0101.setJctb020910(value);
            } else if (key.toLowerCase().equals("jctb020911")) {
                // Like jctb020904, this key goes through Float.parseFloat and fails on non-numeric
                // text.
                zxxs0101.setJctb020911(Float.parseFloat(value));
            } else if (key.toLowerCase().equals("jcxs011001")) {
                zxxs0101.setJcxs011001(value);
            } else if (key.toLowerCase().equals("jcxs011002")) {
                zxxs0101.setJcxs011002(value);
            } else if (key.toLowerCase().equals("jcxs011003")) {
                zxxs0101.setJcxs011003(value);
            } else if (key.toLowerCase().equals("jcxs011004")) {
                zxxs0101.setJcxs011004(value);
            } else if (key.toLowerCase().equals("jcxs011005")) {
                zxxs0101.setJcxs011005(value);
            } else if (key.toLowerCase().equals("jcxs011006")) {
                zxxs0101.setJcxs011006(value);
            } else if (key.toLowerCase().equals("zxxs010101")) {
                zxxs0101.setZxxs010101(value);
            } else if (key.toLowerCase().equals("zxxs010107")) {
                zxxs0101.setZxxs010107(value);
            }
        }
    }

    /**
     * 获取实体类
     */
    @Override
    public Object getEntity() {
        // Returns the live entity, so the caller must take it before clear runs. Any setValue call
        // made after reading it changes the object the caller already holds.
        return user;
    }

    /**
     * 获取Name属性
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * 获取Titles属性
     */
    @Override
    public String[] getTitles() {
        // The getters return the final array fields themselves. A caller that changes an element
        // therefore changes what later calls on this factory return.
        return TITLES;
    }

    /**
     * 获取Necessity属性
     */
    @Override
    public boolean[] getNecessity() {
        // Only entries 0 and 1 are true, so only the first two columns are required.
        return NECESSITY;
    }

    /**
     * 获取Dmxxb属性
     */
    @Override
    public String[] getDmxxb() {
        return DMXXBS;
    }

    /**
     * 获取Fields属性
     */
    @Override
    public String[] getFields() {
        return FIELDS;
    }

    /**
     * 获取Comments属性
     */
    @Override
    public String[] getComments() {
        return COMMENTS;
    }

    /**
     * 获取NeedIDAndName属性
     */
    @Override
    public boolean getNeedIDAndName() {
        // Returns this class's own false flag. The base class's private true value is never
        // consulted for a StudentFactory.
        return needIDAndName;
    }

    /**
     * 清空实体内容
     */
    @Override
    public void clear() {
        // A new instance is assigned rather than the old one emptied, so an entity already handed
        // out keeps its values. Call this between rows so that each row starts with unset fields.
        user = new Zxxs0101();
    }
}
