package com.elrinix.elearning.facade.local;

import java.util.List;

import com.elrinix.elearning.common.exception.ThreeException;
import com.elrinix.elearning.entity.resource.ResourceCriteria;
import com.elrinix.elearning.entity.resource.ThreeResource;

/**
 * 资源的本地接口
 */
public interface ResourceFacadeLocalInter {

	/**
	 * 按条件查询资源，按上传时间倒序分页
	 * 
	 * @param criteria 查询条件
	 * @return 资源列表
	 */
	public List<ThreeResource> listByCriteria(ResourceCriteria criteria);

	/**
	 * 取得资源
	 * 
	 * @param id 资源ID
	 * @return 资源，不存在时为null
	 * @throws ThreeException 查询失败时
	 */
	public ThreeResource getResourceById(String id) throws ThreeException;

}
