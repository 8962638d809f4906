/*
 * Manages FileStorageInfo records with a total-size count, a paged listing, save-or-update, and a
 * setCurrent and getCurrentStorage pair for the current storage.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.LinkedHashMap;

public interface IFileStorageInfoService extends IBaseService<FileStorageInfo>{

	/**
	 * 获取当前所有存储空间的总大小
	 * @return
	 */
	public int fileStorageCountAll();
	/**
	 * The filters are passed as a LinkedHashMap of Strings, so they keep their insertion order.
	 */
	public PageModel getFileStorageInfoPageModel(PageModel pageModel,LinkedHashMap<String,String> hmap);
	/**
	 * 添加或修改存储空间
	 * @param vo
	 * @throws Exception
	 */
	public void saveOrupdateStorageInfo(FileStorageInfo vo) throws Exception;
	
	public void setCurrent(Long id);
	
	public FileStorageInfo getCurrentStorage();
}
