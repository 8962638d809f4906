/*
 * Lists Jcxx0102 records, checks for one by campusNum, and runs init, which may throw.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Jcxx0102;

import java.util.List;

/**
 * 校区service
 */
public interface IJcxx0102Service extends IBaseService<Jcxx0102>{

	List<Jcxx0102> getJcxx0102s();
	/**
	 * 是否有某个校区
	 * @return
	 */
	boolean hasCampusNum(String campusNum);
	/**
	 * 初始化
	 */
	void init() throws Exception;
}
