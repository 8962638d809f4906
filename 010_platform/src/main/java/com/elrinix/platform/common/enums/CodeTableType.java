/*
 * Defines a fixed set of code-table kinds as enum constants, each pairing a code string with a
 * Chinese description and grouped under subject-area headings. Callers can read one constant's
 * code and description, search constants by a fragment of their description with
 * getCodeTableTypeByName, or take the whole set as a code-to-description map with
 * getCodeTableTypeMap. Both static methods walk values() in declaration order, so the order of the
 * constants below is the order of their results. The code and description live in per-constant
 * fields that the setters can change at run time, and both static methods read whatever those
 * fields hold at the time of the call.
 */
package com.elrinix.platform.common.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 代码表类型枚举, code不重复， description不要求重复
 */

public enum CodeTableType {

    // 办学单位
    BXLX("BXLX", "办学类型"),
    /**
     * For the constants before JINJYY, and for JSZGZL onward, the code string is spelled exactly
     * like the constant name, so name() and getCode() give the same text for them; each
     * declaration passes the code first and the description second.
     */
    DWBB("DWBB", "单位办别"),
    DWLB("DWLB", "单位类别"),
    SZDCXLX("SZDCXLX", "所在地城乡类型"),
    SZDQJJSX("SZDQJJSX", "所在地区经济属性"),
    XXBB("XXBB", "学校办别"),
    XXBG("XXBG", "学校变更"),
    XXDWCC("XXDWCC", "学校单位层次"),
    XXJYJGJBZ("XXJYJGJBZ", "学校（教育机构）举办者"),
    XXXZ("XXXZ", "学校性质"),

    // 教学
    AQJXXS("AQJXXS", "安全教学形式"),
    BYQX("BYQX", "毕业去向"),
    CFMC("CFMC", "处分名称"),
    CJRLX("CJRLX", "残疾人类型"),
    FJFLB("FJFLB", "附加分类别"),
    FLFX("FLFX", "分流方向"),
    GDLX("GDLX", "攻读类型"),
    GKKM("GKKM", "高考科目"),
    GXBYQX("GXBYQX", "高校毕业去向"),
    GZGWXZ("GZGWXZ", "工作岗位性质"),
    HDXLFS("HDXLFS", "获得学历方式"),
    HJLX("HJLX", "获奖类型"),
    HKQCZK("HKQCZK", "户口迁出状况"),
    JDFS("JDFS", "就读方式"),
    JLFS("JLFS", "奖励方式"),
    JLZZZJLY("JLZZZJLY", "奖励资助资金来源"),
    JNXFZK("JNXFZK", "缴纳学费状况"),
    JSJB("JSJB", "竞赛级别"),
    JTLB("JTLB", "家庭类别"),
    JXJLX("JXJLX", "奖学金类型"),
    JYLSFS("JYLSFS", "就业落实方式"),
    KNCD("KNCD", "困难程度"),
    KNYY("KNYY", "困难原因"),
    LHLXSJFLY("LHLXSJFLY", "来华留学生经费来源"),
    LHLXSLB("LHLXSLB", "来华留学生类别"),
    LHLXSSFLB("LHLXSSFLB", "来华留学生收费类别"),
    LHLXSZDGZLB("LHLXSZDGZLB", "来华留学生重点关注类别"),
    LQLB("LQLB", "录取类别"),
    PYCC("PYCC", "培养层次"),
    PYFS("PYFS", "培养方式"),
    QGLB("QGLB", "勤工类别"),
    RXFS("RXFS", "入学方式"),
    SFXSLB("SFXSLB", "师范学生类别"),
    SHSJDJ("SHSJDJ", "社会实践等级"),
    SHSJLX("SHSJLX", "社会实践类型"),
    SZLB("SZLB", "三助类别"),
    TJXMLB("TJXMLB", "体检项目类别"),
    WJLB("WJLB", "违纪类别"),
    XJYDLB("XJYDLB", "学籍异动类别"),
    XJYDYY("XJYDYY", "学籍异动原因"),
    XSBD("XSBD", "学生变动"),
    XSDQZT("XSDQZT", "学生当前状态"),
    XSHJLB("XSHJLB", "学生获奖类别"),
    XSLB("XSLB", "学生类别"),
    XSLY("XSLY", "学生来源"),
    XSNL("XSNL", "学生年龄"),
    XSSFTZFS("XSSFTZFS", "学生收费调整方式"),
    XSTZDB("XSTZDB", "学生体质达标"),
    XTXYY("XTXYY", "休退学原因"),
    YJSLQTJLB("YJSLQTJLB", "研究生录取调剂类别"),
    YJSZXJHLB("YJSZXJHLB", "研究生专项计划类别"),
    YZBLXW("YZBLXW", "严重不良行为"),
    YJSRXFS("YJSRXFS","研究生入学方式代码表"),
    ZPHLB("ZPHLB", "招聘会类别"),
    ZXXXSLY("ZXXXSLY", "中小学学生来源"),
    BE("BE", "班额"),

    //教室
    JKRLB("JKRLB", "监考人类别"),
    JSLX("JSLX", "教室类型"),
    JSZYQK("JSZYQK", "教室占用情况"),
    JXLX("JXLX", "教学类型"),
    JXYFXZ("JXYFXZ", "教学用房性质"),

    //课程
    KCJB("KCJB", "课程级别"),
    KCLB("KCLB", "课程类别"),
    KCLX("KCLX", "课程类型"),
    KCSX("KCSX", "课程属性"),
    KCXZ("KCXZ", "课程性质"),
    KSFS("KSFS", "考试方式"),
    KSXS("KSXS", "考试形式"),
    KSXZ("KSXZ", "考试性质"),
    NJ("NJ", "年级"),
    PXJXSX("PXJXSX", "培训进修时限"),
    PXZSLXY("PXZSLXY", "培训证书类型"),
    PXZYSSCY("PXZYSSCY", "培训专业所属产业"),
    RXNL("RXNL", "入学年龄"),
    QKWB("QKWB", "缺考舞弊"),
    SKFS("SKFS", "授课方式"),
    SSMZSYJXMS("SSMZSYJXMS", "入学少数民族双语教学模式"),
    SYLB("SYLB", "实验类别"),
    SYQLB("SYQLB", "授予权类别"),
    SYYQ("SYYQ", "实验要求"),
    SYZLB("SYZLB", "实验者类别"),
    TSJYXXJD("TSJYXXJD", "特殊教育学习阶段"),
    XQ("XQ", "学期"),
    XWLB("XWLB", "学位类别"),
    XXWWYHJL("XXWWYHJL", "校学位委员会结论"),
    XZ("XZ", "学制"),

    //专项学校
    YEBJLX("YEBJLX", "幼儿班级类型"),
    ZCZK("ZCZK", "注册状况"),
    ZSDX("ZSDX", "招生对象"),
    ZXXBJLX("ZXXBJLX", "中小学班级类型"),
    ZXXBZLB("ZXXBZLB", "中小学编制类"),
    ZXXKC("ZXXKC", "中小学课程"),
    ZXXKCDJ("ZXXKCDJ", "中小学课程等级"),
    ZXXSYLB("ZXXSYLB", "中小学实验类别"),
    ZXXSYSLB("ZXXSYSLB", "中小学实验室类别"),

    /**
     * This run has no heading of its own; judging by the descriptions, it covers staffing, posts,
     * teachers and other staff records.
     */
    BZLB("BZLB", "编制类别"),
    BZYD("BZYD", "编制异动"),
    CQSHJZHXSTTZWYY("CQSHJZHXSTTZWYY", "辞去社会兼职或学术团体职务原因"),
    DSLB("DSLB", "导师类别"),
    FDYNL("FDYNL", "辅导员年龄"),
    GWLB("GWLB", "岗位类别"),
    GWZY("GWZY", "岗位职业"),
    GXJZGLY("GXJZGLY", "高校教职工来源"),
    GZNX("GZNX", "工作年限"),
    HYGZLB("HYGZLB", "行业工种类别"),
    JSBD("JSBD", "教师变动"),
    JSHJLB("JSHJLB", "教师获奖类别"),
    JSLDLB("JSLDLB", "教师流动类别"),
    JSNL("JSNL", "教师年龄"),
    JZGDQZT("JZGDQZT", "教职工当前状态"),
    JZGLB("JZGLB", "教职工类别"),
    JZGLY("JZGLY", "教职工来源"),
    LGYY("LGYY", "离岗原因"),
    LXLZYY("LXLZYY", "离校离职原因"),
    PRQK("PRQK", "聘任情况"),
    PYXZ("PYXZ", "聘用性质"),
    RKJS("RKJS", "任课角色"),
    RKKCLB("RKKCLB", "任课课程类别"),
    RKXD("RKXD", "任课学段"),
    RKZK("RKZK", "任课状况"),
    WJZJLHQD("WJZJLHQD", "外籍专家来华渠道"),
    WJZJZLX("WJZJZLX", "外籍专家证类型"),
    WYHRZ("WYHRZ", "委员会任职"),
    ZJLB("ZJLB", "专家类别"),
    ZWLB("ZWLB", "职务类别"),

    //国际
    CGMD("CGMD", "出国目的"),
    GATQW("GATQW", "港澳台侨外"),
    GJWXZDWLX("GJWXZDWLX", "国（境）外协作单位类型"),
    HSKCJ("HSKCJ", "汉语水平考试成绩"),
    JB("JB", "级别"),
    TGJSJHLX("TGJSJHLX", "特岗教师计划类型"),

    // 荣誉
    JLDJ("JLDJ", "奖励等级"),

    //外事
    LFDBTCYSF("LFDBTCYSF", "来访代表团成员身份"),
    LFFWLB("LFFWLB", "来访访问类别"),
    PTHSPDJ("PTHSPDJ", "普通话水平等级"),

    // 通用
    SFBZ("SFBZ", "是否标志"),
    SFZJLX("SFZJLX", "身份证件类型"),
    SHDWXZ("SHDWXZ", "社会单位性质"),
    SJGZMC("SJGZMC", "世界各洲名称"),
    XX("XX", "血型"),

    // 科学研究相关
    CBSJB("CBSJB", "出版社级别"),
    CGHJLB("CGHJLB", "成果获奖类别"),
    CGLX("CGLX", "成果类型"),
    HDLX("HDLX", "活动类型"),
    HYJBXS("HYJBXS", "会议举办形式"),
    HZXS("HZXS", "合作形式"),
    JDJL("JDJL", "鉴定结论"),
    JGZNLX("JGZNLX", "机构职能类型"),
    JHWCQK("JHWCQK", "计划完成情况"),
    JS("JS", "角色"),
    KWJB("KWJB", "刊物级别"),
    LWBGXS("LWBGXS", "论文报告形式"),
    LZLB("LZLB", "论著类别"),
    SHJJXY("SHJJXY", "社会经济效益"),
    SRFLX("SRFLX", "受让方类型"),
    WCXS("WCXS", "完成形式"),
    XKMLKJ("XKMLKJ", "学科门类（科技）"),
    XMJFLY("XMJFLY", "项目经费来源"),
    XMLX("XMLX", "项目类型"),
    XMLY("XMLY", "项目来源"),
    XMZXZT("XMZXZT", "项目执行状态"),
    XSHYDJ("XSHYDJ", "学术会议等级"),
    XSJLLX("XSJLLX", "学术交流类型"),
    XSTTJB("XSTTJB", "学术团体级别"),
    XZDWLX("XZDWLX", "协作单位类型"),
    ZLFLZT("ZLFLZT", "专利法律状态"),
    ZLLX("ZLLX", "专利类型"),
    ZLPZXS("ZLPZXS", "专利批准形式"),


    // 后勤相关
    CQ("CQ", "产权"),
    CSQK("CSQK", "厕所情况"),
    DKDWZZ("DKDWZZ", "地勘单位资质"),
    FJSYZT("FJSYZT", "房间使用状态"),
    FJYT("FJYT", "房间用途"),
    FWCQ("FWCQ", "房屋产权"),
    FWLX("FWLX", "房屋类型"),
    GLJB("GLJB", "管理级别"),
    GNFS("GNFS", "供暖方式"),
    GSQK("GSQK", "供水情况"),
    HDFS("HDFS", "获得方式"),
    JLDWZZ("JLDWZZ", "监理单位资质"),
    JZWAQPCJL("JZWAQPCJL", "建筑物安全排查结论"),
    JZWFL("JZWFL", "建筑物分类"),
    JZWJCXS("JZWJCXS", "建筑物基础形式"),
    JZWJDNR("JZWJDNR", "建筑物鉴定内容"),
    JZWJG("JZWJG", "建筑物结构"),
    JZWLBXS("JZWLBXS", "建筑物楼板形式"),
    JZWPMXS("JZWPMXS", "建筑物平面形式"),
    JZWYT("JZWYT", "建筑物用途"),
    JZWZK("JZWZK", "建筑物状况"),
    KWZDL("KWZDL","刊物装订"),
    KZSFBZ("KZSFBZ", "抗震设防标"),
    KZSFLD("KZSFLD", "抗震设防烈度"),
    QDFS("QDFS", "取得方式"),
    SGDWZZDJ("SGDWZZDJ", "施工单位资质等级"),
    SGTZSCZZ("SGTZSCZZ", "施工图纸审查资质"),
    SJDWZZ("SJDWZZ", "设计单位资质"),
    SYSFY("SYSFY","实验室费用"),
    SYSLB("SYSLB", "实验室类别"),
    SYSPGJG("SYSPGJG", "实验室评估结果"),
    SYZK("SYZK", "使用状况"),
    TSQKZT("TSQKZT","图书期刊状态"),
    WWJZDJ("WWJZDJ", "文物建筑等级"),
    XFNHDJ("XFNHDJ", "消防耐火等级"),
    YQSYFX("YQSYFX", "仪器使用方向"),
    YQXZ("YQXZ", "仪器现状"),
    ZDYT("ZDYT", "占地用途"),
    ZTBXS("ZTBXS", "招投标形式"),
    ZYZXTZBZMC("ZYZXTZBZMC", "中央专项投资补助名称状"),

    //财务
    CWPL("CWPL", "财务票类"),
    FLBJ("FLBJ", "分录标记"),
    FWYFPGG("FWYFPGG", "服务业发票规格"),
    JFKM("JFKM", "经费科目"),
    JFLY("JFLY", "经费来源"),
    JZFX("JZFX", "记账方向"),
    KMJC("KMJC", "科目级次"),
    KMLB("KMLB", "科目类别"),
    YSLZFLKMC("YSLZFLKMC", "预算类总分类科目"),

    //文档协同
    DABGQX("DABGQX", "档案保管期限"),
    DAGB("DAGB", "档案稿本"),
    DAGX("DAGX", "档案关系"),
    DAGXLX("DAGXLX", "档案关系类型"),
    DAWJZHLX("DAWJZHLX", "档案文件组合类型"),
    DAYWXW("DAYWXW", "档案业务行为"),
    DZWJLX("DZWJLX", "电子文件类型"),
    FSFS("FSFS", "发送方式"),
    FYWTLB("FYWTLB", "反映问题类别"),
    GKFS("GKFS", "公开方式"),
    GWFZFS("GWFZFS", "公文封装方式"),
    GWZT("GWZT", "公文状态"),
    JJCD("JJCD", "紧急程度"),
    JYZT("JYZT", "纪要状态"),
    SCMS("SCMS", "色彩模式"),
    WJFL("WJFL", "文件分类"),
    YBLB("YBLB", "阅办类别"),
    YTZT("YTZT", "议题状态"),
    ZTLX("ZTLX", "载体类型"),

    // 学习系统
    XXXS("XXXS","学习形式"),

    // 入职人员相关
    RZFS("RZFS","任职方式"),
    ZWFL("ZWFL", "职位分类" ),
    ZWBDLB("ZWBDLB", "职务变动类别"),
    DQRZZT("DQRZZT", "当前任职状态"),
    MZFS("MZFS", "免职方式"),
    MZCTYY("MZCTYY", "免职、辞职原因"),
    QDZGLJ("QDZGLJ", "取得资格途径"),
    GJZYZGGRJSDJ("GJZYZGGRJSDJ", "国家职业资格(工人技术等级)"),
    JCZT("JCZT","进出状态"),
    ZZMMYCLB("ZZMMYCLB","政治面貌异常类别"),
    KHLB("KHLB","考核类别"),
    KHJL("KHJL","考核结论"),
    JYPXJXXZ("JYPXJXXZ","(教育)培训、进修性质"),
    XXFS("XXFS","学习方式"),
    ZXDWLB("ZXDWLB","在学单位类别"),
    JYPXJG("JYPXJG","教育培训结果"),
    JFLYDM("JFLYDM","经费来源代码"),
    KJXMLB("KJXMLB","科技项目类别"),
    CGSP("CGSP","成果水平"),
    GZBDYY("GZBDYY","工资变动原因"),
    BXFLFXM("BXFLFXM","保险福利费细目"),
    GZBZLX("GZBZLX","工资标准类型"),
    DWJB("DWJB","单位级别"),
    GZLB("GZLB","工资类别"),
    GZJB("GZJB","工资级别"),
    ZWGDC("ZWGDC","职务工档次"),
    LXTXLB("LXTXLB", "离休、退休类别"),
    ZJLBDM("ZJLBDM","专家类别代码"),
    WCJKHYY("WCJKHYY","未参加考核原因"),
    ZWGZBDYY("ZWGZBDYY","职务工资变动原因"),
    GZBDLX("GZBDLX","工资变动类型"),
    JYLB("JYLB","教育类别"),
    ZYJSZWBDLB("ZYJSZWBDLB","专业技术职务变动类别"),
    LTXGBXXSDYLB("LTXGBXXSDYLB","离退休干部现享受待遇类别"),
    XJ("XJ","薪级"),
    SYDWGLRYTGNX("SYDWGLRYTGNX","事业单位管理人员套改年限"),
    SYDWGLRYRZNX("SYDWGLRYRZNX","事业单位管理人员任职年限"),
    SYDWGLRYGWDJ("SYDWGLRYGWDJ","事业单位管理人员岗位等级"),
    SYDWZYJSRYTGNX("SYDWZYJSRYTGNX","事业单位专业技术人员套改年限"),
    SYDWZYJSRYRZNX("SYDWZYJSRYRZNX","事业单位专业技术人员任职年限"),
    SYDWZYJSRYGWDJ("SYDWZYJSRYGWDJ","事业单位专业技术人员岗位等级"),
    SYDWJSGRTGNX("SYDWJSGRTGNX","事业单位技术工人套改年限"),
    SYDWJSGRRZNX("SYDWJSGRRZNX","事业单位技术工人任职年限"),
    SYDWJSGRGWDJ("SYDWJSGRGWDJ","事业单位技术工人岗位等级"),
    SYDWPTGRTGNX("SYDWPTGRTGNX","事业单位普通工人套改年限"),
    CJSHBXBS("CJSHBXBS","参加社会保险标识"),
    /**
     * From here through BSHBHZJDDM the code differs from the constant name in letter case: JINJYY
     * and JIANGJYY use mixed case and the rest use all lower case. Any lookup by stored code must
     * therefore compare against getCode(), because valueOf("ycjjsj") throws
     * IllegalArgumentException, since valueOf matches the constant name exactly.
     */
    JINJYY("JinJYY","晋级原因"),
    JIANGJYY("JiangJYY","降级原因"),
    YCJJSJ("ycjjsj","延长晋级时间"),
    ZHRMGHGXZQHDM("zhrmghgxzqhdm","中华人民共和国行政区划代码"),
    XLDM("xldm","学历代码"),
    GMJJXYFLDM("gmjjxyfldm","国民经济行业分类代码"),
    ZYFLYDM("zyflydm","职业分类与代码"),
    ZHRMGHGXWDM("zhrmghgxwdm","中华人民共和国学位代码"),
    WYKSDJDMB("wyksdjdmb","外语考试等级代码表"),
    ZYJSZWDM("zyjszwdm","专业技术职务代码"),
    JLDM("jldm","奖励代码"),
    JLCFDM("jlcfdm","纪律处分代码"),
    JJLXFLYDM("jjlxflydm","经济类型分类与代码"),
    ZWJBDM("zwjbdm","职务级别代码"),
    SHJZDM("shjzdm","社会兼职代码"),
    XKFLDM("xkfldm","学科分类代码"),
    YRDWYRXSFLYDM("yrdwyrxsflydm","用人单位用人形式分类与代码"),
    GDXXDASTFLF("gdxxdastflf","高等学校档案实体分类法"),
    XWSYHRCPYXKML("xwsyhrcpyxkml","学位授予和人才培养学科目录"),
    XWSYHRCPYEJXKMLZGCK("xwsyhrcpyejxkmlzgck","学位授予和人才培养二级学科目录（暂，供参考）"),
    PTGDXXBKZYML("ptgdxxbkzyml","普通高等学校本科专业目录"),
    PTGDXXGZGZJYZDXZYMLSX("ptgdxxgzgzjyzdxzymlsx","普通高等学校高职高专教育指导性专业目录（试行）"),
    ZSZYXWYJSLBLYMCDM("zszyxwyjslblymcdm","招收专业学位研究生类别、领域名称代码"),
    ZDZYXXZYML("zdzyxxzyml","中等职业学校专业目录"),
    XXJGBSMSL("xxjgbsmsl","学校（机构）标识码——示例"),
    GDXXGDZCFLJBM("gdxxgdzcfljbm","高等学校固定资产分类及编码"),
    JXYQSBCPWZFLYDM("jxyqsbcpwzflydm","教学仪器设备产品（物资）分类与代码"),
    RDXBDM("rdxbdm","人的性别代码"),
    HYZKDM("hyzkdm","婚姻状况代码"),
    JKZKWSZDM("jkzkwszdm","健康状况1位数字代码"),
    CYZKGRSFDM("cyzkgrsfdm","从业状况（个人身份）代码"),
    RDDBZXWYDM("rddbzxwydm","人大代表、政协委员代码"),
    YSDM("ysdm","院士代码"),
    SJGGHDQMCDM("sjgghdqmcdm","世界各国和地区名称代码"),
    ZGGMZMCDLMZMPXFHDM("zggmzmcdlmzmpxfhdm","中国各民族名称的罗马字母拼写法和代码"),
    WXLXDM("wxlxdm","文献类型代码"),
    WXZTDM("wxztdm","文献载体代码"),
    ZYDZJGRMTTJQTJGDM("zydzjgrmttjqtjgdm","中央党政机关、人民团体及其他机构代码"),
    JTGXDM("jtgxdm","家庭关系代码"),
    ZZMMDM("zzmmdm","政治面貌代码"),
    DPDM("dpdm","党、派代码"),
    ZGYZDM("zgyzdm","中国语种代码"),
    YZSLCDDMB("yzslcddmb","语种熟练程度代码表"),
    WXBMDJDMYBS("wxbmdjdmybs","文献保密等级代码与标识"),
    RYCHJBDM("rychjbdm","荣誉称号级别代码"),
    RYCHDM("rychdm","荣誉称号代码"),
    RYJZDM("ryjzdm","荣誉奖章代码"),
    YJXKDM("yjxkdm","一级学科代码"),
    HZZJZLDM("hzzjzldm","护照证件种类代码"),
    ZJXYDM("zjxydm","宗教信仰代码"),
    HKLBDM("hklbdm","户口类别代码"),
    TJYQHDMHCXHFDMSL("tjyqhdmhcxhfdmsl","统计用区划代码和城乡划分代码(示例)"),
    ZYXWSYHRCPYML("zyxwsyhrcpyml","专业学位授予和人才培养目录"),
    GJZYJNBZML("gjzyjnbzml","国家职业技能标准目录"),
    YZMCDMZMDM("yzmcdmzmdm","语种名称代码，2字母代码"),
    GBZWMCTZDMB("gbzwmctzdmb","干部职务名称特征代码表"),
    GBZWMCDM("gbzwmcdm","干部职务名称代码"),
    ZGQZZLDM("zgqzzldm","中国签证种类代码"),
    QZZLDM("qzzldm","签注种类代码"),
    BSHBHZJDDM("bshbhzjddm","表示货币和资金的代码"),
    JSZGZL("JSZGZL","教师资格种类代码"),

    // 基建
    FWWZZK("FWWZZK","房屋位置状况"),
    JZWWZZK("JZWWZZK","建筑物位置状况"),

    // 资源
    GZZ("GZZ","构造柱"),
    QL("QL","圈梁"),
    ZXLX("ZXLX","专项类型"),

    /**
     * The semicolon after CLYJ ends the constant list, so new constants go before it, and where
     * they are placed decides where they appear in the list and map returned below.
     */
    JGYSJG("JGYSJG", "竣工验收结果"),
    CLYJ("CLYJ", "处理意见");


    // 成员变量
    private String code;
    private String description;

    // 构造方法
    private CodeTableType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    //get set 方法
    public String getCode() {
        return code;
    }

    /**
     * Changing a code here does not change the constant's name. Afterwards getCodeTableTypeMap
     * keys the constant under the new code while valueOf still finds it under its old name, and
     * two constants set to the same code would collapse into one map entry.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Because descriptions are the search target of getCodeTableTypeByName, a description changed
     * here changes which constants that method returns; a null description would make its contains
     * call throw NullPointerException.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Matches the argument against descriptions, not codes, with a case-sensitive substring test,
     * and returns a new list in declaration order. An empty string matches every constant, a name
     * that matches nothing gives an empty list, and a null name makes contains throw
     * NullPointerException. For example, "课程" first returns KCJB, KCLB, KCLX, KCSX and KCXZ, then
     * later matches such as ZXXKC (中小学课程) and RKKCLB (任课课程类别).
     */
    public static List<CodeTableType> getCodeTableTypeByName(String name) {
        List<CodeTableType> codeTableTypes = new ArrayList<>();
        for(CodeTableType codeTableType : CodeTableType.values()) {
            if(codeTableType.getDescription().contains(name)) {
                codeTableTypes.add(codeTableType);
            }
        }
        return codeTableTypes;
    }

    /**
     * Builds a fresh LinkedHashMap on every call, so iteration follows declaration order, with
     * BXLX mapped to 办学类型 as the first entry. Callers may modify the returned map without
     * affecting the enum or the map other callers receive.
     */
    public static Map<String,String> getCodeTableTypeMap() {
        Map<String,String> map = new LinkedHashMap<>();
        for(CodeTableType codeTableType : CodeTableType.values()) {
            // put replaces the value for a key already present but keeps that key's original
            // position, so if two constants carried the same code the map would hold the later
            // description at the earlier place. With distinct codes the map has one entry per
            // constant.
            map.put(codeTableType.getCode(), codeTableType.getDescription());
        }
        return map;
    }
}
