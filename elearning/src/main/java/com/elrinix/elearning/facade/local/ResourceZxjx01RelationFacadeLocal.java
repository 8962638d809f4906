package com.elrinix.elearning.facade.local;

import java.util.List;

import com.elrinix.elearning.entity.resource.ResourceZxjx01Relation;

/**
 * 资源与课程关系的本地接口
 */
public interface ResourceZxjx01RelationFacadeLocal {

	/**
	 * 取得资源所属的课程关系
	 * 
	 * @param resourceId 资源ID
	 * @return 关系列表
	 */
	public List<ResourceZxjx01Relation> getResourceZxjx01RelationsByResourceId(String resourceId);

}
