/*
 * Service for Zxjx02 records that adds a no-argument list query.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Zxjx02;

import java.util.List;

public interface IZxjx02Service extends IBaseService<Zxjx02>{
	/**
	 * 排课的时候获取的是选择的时间格式
	 * @return
	 */
	public List<Zxjx02> getZxjx02s();
}
