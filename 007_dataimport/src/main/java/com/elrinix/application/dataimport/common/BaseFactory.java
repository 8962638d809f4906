/*
 * Supplies default column metadata and entity hooks for one kind of data import. Subclasses
 * override the getters to return parallel arrays of titles, required flags, code tables, field
 * names and notes, and override setValue, getEntity and clear to fill and reset an entity. Used as
 * is, it reports empty arrays, a null name and a null entity, and its setValue and clear do
 * nothing.
 */
package com.elrinix.application.dataimport.common;

/**
 * 通用数据抽像工厂类
 */
public class BaseFactory {
    /**
     * Nothing in this class assigns it, so getEntity on a plain BaseFactory returns null.
     */
    private Object obj;

    /**
     * 数据导入中文件名称
     */
    private String name;
    /**
     * 数据导入标题名称
     */
    private String[] titles = new String[0];
    /**
     * 必填信息
     */
    private boolean[] necessity = new boolean[0];
    /**
     * 代码转换
     */
    private String[] dmxxb = new String[0];
    /**
     * 保存字段
     */
    private String[] fields = new String[0];
    /**
     * 注解
     */
    private String[] comments = new String[0];
    /**
     * 是否需要ID、名字
     */
    private boolean needIDAndName = true;

    /**
     * 抽像接口
     *
     * @param key   字段名称
     * @param value 字段值
     */
    public void setValue(String key, String value) {
    }

    /**
     * 获取实体类
     */
    public Object getEntity() {
        return obj;
    }

    /**
     * 获取Name属性
     */
    public String getName() {
        return name;
    }

    /**
     * 获取Titles属性
     */
    public String[] getTitles() {
        return titles;
    }

    /**
     * 获取Necessity属性
     */
    public boolean[] getNecessity() {
        return necessity;
    }

    /**
     * 获取Dmxxb属性
     */
    public String[] getDmxxb() {
        return dmxxb;
    }

    /**
     * 获取Fields属性
     */
    public String[] getFields() {
        return fields;
    }

    /**
     * 获取Comments属性
     */
    public String[] getComments() {
        return comments;
    }

    /**
     * 获取NeedIDAndName属性
     */
    public boolean getNeedIDAndName() {
        return needIDAndName;
    }

    /**
     * 清空实体内容
     */
    public void clear() {
    }

    /**
     * 是否为数字
     *
     * @param str 数字字符串
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional sign followed by digits with an optional fractional part, or by a
        // dot and digits. For example "-12.5" and ".5" match, while "5.", "1e3" and "" do not. A
        // null argument throws NullPointerException from matches.
        return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$");
    }
}
