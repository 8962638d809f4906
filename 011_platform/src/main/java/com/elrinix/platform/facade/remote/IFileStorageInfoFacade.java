/*
 * Declares FileStorageInfo operations: a total count, paged listing, save-or-update, and selection
 * of a current storage record by id.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.LinkedHashMap;

public interface IFileStorageInfoFacade extends IBaseFacade<FileStorageInfo>{
	int fileStorageCountAll();

	/**
	 * The LinkedHashMap keeps column filters in insertion order.
	 */
	PageModel getFileStorageInfoPageModel(PageModel pageModel, LinkedHashMap<String, String> columnValueMap);

	void saveOrupdateStorageInfo(FileStorageInfo fileStorageInfo)throws Exception;

	FileStorageInfo getCurrentStorage();

	void setCurrent(Long id) throws Exception;
}
