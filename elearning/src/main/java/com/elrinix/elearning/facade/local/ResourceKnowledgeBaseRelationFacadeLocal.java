package com.elrinix.elearning.facade.local;

import java.util.List;

import com.elrinix.elearning.entity.resource.ResourceKnowledgeBaseRelation;

/**
 * 资源与知识库关系的本地接口
 */
public interface ResourceKnowledgeBaseRelationFacadeLocal {

	/**
	 * 取得资源所属的知识库关系
	 * 
	 * @param resourceId 资源ID
	 * @return 关系列表
	 */
	public List<ResourceKnowledgeBaseRelation> getResourceKnowledgeBaseRelationsByResourceId(String resourceId);

}
