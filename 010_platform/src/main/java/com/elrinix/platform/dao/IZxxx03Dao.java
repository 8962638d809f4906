package com.elrinix.platform.dao;

import com.elrinix.platform.entity.Zxxx03;

/**
 * Finds the class a given student belongs to.
 */
public interface IZxxx03Dao extends IBaseDao {
    /**
     * 根据学生ID获取所在班级
     *
     * @param studentId 学生ID
     * @return 学生班级
     * @throws Exception 异常
     */
    Zxxx03 getMyClassForStudent(String studentId) throws Exception;
}
