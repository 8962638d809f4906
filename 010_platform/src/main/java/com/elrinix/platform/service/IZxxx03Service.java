package com.elrinix.platform.service;

import com.elrinix.platform.entity.Zxxx03;

/**
 * 走班
 */
public interface IZxxx03Service extends IBaseService<Zxxx03>{
	/**
	 * 获取学生所在的行政班
	 * @param studentId
	 * @return
	 */
	public Zxxx03 getMyClassForStudent(String studentId);
}
