/*
 * Exposes file storage records to remote and local EJB clients by handing every call unchanged to
 * the injected IFileStorageInfoService, which does the real work. The bean is stateless and its
 * injected service reference is its sole field, so it keeps no per-client state between calls.
 * Results and exceptions come back exactly as the service produces them. Besides create, read,
 * update and delete, it forwards counting, paged listing with ordering, save-or-update, and
 * choosing or reading the current storage.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.facade.local.IFileStorageInfoLocalFacade;
import com.elrinix.platform.facade.remote.IFileStorageInfoFacade;
import com.elrinix.platform.service.IFileStorageInfoService;
import com.elrinix.platform.vo.PageModel;

import java.util.LinkedHashMap;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IFileStorageInfoFacade.class)
@Local(IFileStorageInfoLocalFacade.class)
public class FileStorageInfoFacadeImpl implements IFileStorageInfoFacade,
		IFileStorageInfoLocalFacade {
	
	/**
	 * The container fills this before any business method runs, and every method here depends on
	 * it.
	 */
	@EJB
	private IFileStorageInfoService fileStorageInfoService;

	@Override
	public FileStorageInfo add(FileStorageInfo obj) throws Exception {
		return fileStorageInfoService.add(obj);
	}

	@Override
	public FileStorageInfo update(FileStorageInfo obj) throws Exception {
		return fileStorageInfoService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		fileStorageInfoService.delete(objkey);
	}

	@Override
	public FileStorageInfo get(Object primaryKey) throws Exception {
		return fileStorageInfoService.get(primaryKey);
	}

	@Override
	public int fileStorageCountAll() {
		return fileStorageInfoService.fileStorageCountAll();
	}

	@Override
	public PageModel getFileStorageInfoPageModel(PageModel pageModel,
			LinkedHashMap<String, String> orderParams) {
		// orderParams is a LinkedHashMap, so the insertion order of its sort keys reaches the
		// service intact.
		return fileStorageInfoService.getFileStorageInfoPageModel(pageModel,orderParams);
	}

	@Override
	public void saveOrupdateStorageInfo(FileStorageInfo fileStorageInfo) throws Exception {
		fileStorageInfoService.saveOrupdateStorageInfo(fileStorageInfo);
	}

	@Override
	public void setCurrent(Long storageId) throws Exception  {
		fileStorageInfoService.setCurrent(storageId);
	}

	@Override
	public FileStorageInfo getCurrentStorage() {
		return fileStorageInfoService.getCurrentStorage();
	}
}
