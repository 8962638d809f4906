/*
 * Holds one child's details for a parent's view as a serializable bean whose fields are read and
 * written only through plain getters and setters, with no checks or defaults, so each field stays
 * null until set.
 */
package com.elrinix.platform.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述： 家长的子女信息
 */
public class ChildrenInfo implements Serializable {
    /**
     * Kept fixed so serialized infos stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 学生用户名
     */
    private String username;

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别（名称，非代码）
     */
    private String sex;

    /**
     * 出生日期
     */
    private Date birthday;

    /**
     * 所在班级 id
     */
    private Long classId;

    /**
     * 所在班级名称
     */
    private String className;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    /**
     * The Date is stored by reference, not copied, so a caller that later changes it also changes
     * this birthday; getBirthday hands out that same object.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * A Long, so a class id never set reads back as null rather than 0.
     */
    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
