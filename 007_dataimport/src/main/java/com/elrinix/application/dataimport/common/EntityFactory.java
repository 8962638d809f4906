/*
 * Wraps one concrete import factory chosen by a numeric import argument and forwards the metadata
 * getters, SetValue and clear to it, so callers deal with a single type whatever the import kind.
 * The wrapped factory is created once in the constructor and kept for the life of this object, so
 * its entity state carries across calls until clear is invoked.
 */
package com.elrinix.application.dataimport.common;

import com.elrinix.application.dataimport.common.student.StudentFactory;
import com.elrinix.application.dataimport.common.user.UserFactory;

/**
 * 实体工厂
 */
public class EntityFactory {
    private int diArg = 0;

    private BaseFactory baseFactory;

    /**
     * 初始化
     *
     * @param diArg 数据导入参数
     */
    public EntityFactory(int diArg) {
        this.diArg = diArg;
        // 0 selects UserFactory and 44 selects StudentFactory. Any other value, for example 7,
        // falls back to a plain BaseFactory, whose arrays are empty and whose setValue does
        // nothing.
        switch (diArg) {
            case 0:
                baseFactory = new UserFactory();
                break;
            case 44:
                baseFactory = new StudentFactory();
                break;
            default:
                baseFactory = new BaseFactory();

        }
    }


    /**
     * 获取diArg属性
     */
    public int getDiArg() {
        return diArg;
    }

    /**
     * 设置开关列对应的保存字段值
     *
     * @param key   字段名
     * @param value 值
     */
    public void SetValue(String key, String value) {
        baseFactory.setValue(key, value);
    }

    /**
     * 获取Name属性
     */
    public String getName() {
        return baseFactory.getName();
    }

    /**
     * 获取Titles属性
     */
    public String[] getTitles() {
        return baseFactory.getTitles();
    }

    /**
     * 获取Necessity属性
     */
    public boolean[] getNecessity() {
        return baseFactory.getNecessity();
    }

    /**
     * 获取Dmxxb属性
     */
    public String[] getDmxxb() {
        return baseFactory.getDmxxb();
    }

    /**
     * 获取Fields属性
     */
    public String[] getFields() {
        return baseFactory.getFields();
    }

    /**
     * 获取Comments属性
     */
    public String[] getComments() {
        return baseFactory.getComments();
    }

    /**
     * 获取实体类
     */
    public Object getEntity() {
        return baseFactory.getEntity();
    }

    /**
     * 获取NeedIDAndName属性
     */
    public boolean getNeedIDAndName() {
        return baseFactory.getNeedIDAndName();
    }

    /**
     * 清空实体内容
     */
    public void clear() {
        baseFactory.clear();
    }
}
