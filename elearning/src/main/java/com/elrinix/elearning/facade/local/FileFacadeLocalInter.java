package com.elrinix.elearning.facade.local;

import com.elrinix.elearning.common.exception.ThreeException;
import com.elrinix.elearning.entity.file.FileManager;

/**
 * 资源文件的本地接口
 */
public interface FileFacadeLocalInter {

	/**
	 * 取得资源文件
	 * 
	 * @param id 文件ID
	 * @return 文件，不存在时为null
	 * @throws ThreeException 查询失败时
	 */
	public FileManager getFileById(String id) throws ThreeException;

}
