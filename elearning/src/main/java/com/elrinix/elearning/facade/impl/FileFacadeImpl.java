/*
 * Stateless bean that reads one FileManager by primary key through the injected EntityManager,
 * returning null when absent and wrapping lookup exceptions in ThreeException with the id in the
 * message.
 */
package com.elrinix.elearning.facade.impl;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

import com.elrinix.elearning.common.exception.ThreeException;
import com.elrinix.elearning.entity.file.FileManager;
import com.elrinix.elearning.facade.local.FileFacadeLocalInter;

/**
 * 资源文件查询. The file server (FtpInfo) is loaded with the file.
 */
@Stateless
@Local({ FileFacadeLocalInter.class })
public class FileFacadeImpl implements FileFacadeLocalInter {

	@PersistenceContext
	private EntityManager em;

	@Override
	public FileManager getFileById(String id) throws ThreeException {
		try {
			// find throws IllegalArgumentException on a null id, which the catch turns into
			// ThreeException.
			return em.find(FileManager.class, id);
		} catch (IllegalArgumentException | PersistenceException e) {
			throw new ThreeException("文件查询失败：" + id, e);
		}
	}

}
