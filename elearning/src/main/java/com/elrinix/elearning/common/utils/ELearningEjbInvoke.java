/*
 * Looks up the e-learning module's four local EJB facades once, in a static initializer, and hands
 * out the cached references through static getters. Each lookup is keyed by the implementation
 * class's simple name and the local interface's fully qualified name, after EjbUtil.init fixes the
 * application and module names. If anything in the static block throws, the first use of the class
 * fails with ExceptionInInitializerError and every later use with NoClassDefFoundError.
 */
package com.elrinix.elearning.common.utils;

import com.elrinix.elearning.facade.impl.FileFacadeImpl;
import com.elrinix.elearning.facade.impl.ResourceFacadeImpl;
import com.elrinix.elearning.facade.impl.ResourceKnowledgeBaseRelationFacadeImpl;
import com.elrinix.elearning.facade.impl.ResourceZxjx01RelationFacadeImpl;
import com.elrinix.elearning.facade.local.FileFacadeLocalInter;
import com.elrinix.elearning.facade.local.ResourceFacadeLocalInter;
import com.elrinix.elearning.facade.local.ResourceKnowledgeBaseRelationFacadeLocal;
import com.elrinix.elearning.facade.local.ResourceZxjx01RelationFacadeLocal;
import com.elrinix.platform.utilities.EjbUtil;

/**
 * 功能说明：获取在线学习模块的 EJB 本地接口
 */
public class ELearningEjbInvoke {
	/** 接口 */
	private static ResourceFacadeLocalInter resourceFacadeLocalInter;
	/**
	 * Static fields, set only in the static block, so every caller in the module shares the same
	 * references.
	 */
	private static ResourceZxjx01RelationFacadeLocal resourceZxjx01RelationFacadeLocal;
	private static ResourceKnowledgeBaseRelationFacadeLocal resourceKnowledgeBaseRelationFacadeLocal;
	private static FileFacadeLocalInter fileFacadeLocalInter;

	static {

		// Runs once, when the class is first used. EjbUtil here is this module's own copy (see its pom),
		// so the names set here reach no other module's lookups.
		EjbUtil.init("elrinix-elearning", "elrinix-elearning-ejb");
		// If the bean found does not implement the requested interface, this cast throws
		// ClassCastException during class initialization.
		resourceFacadeLocalInter = (ResourceFacadeLocalInter) EjbUtil.getEjb(
				ResourceFacadeImpl.class.getSimpleName(), ResourceFacadeLocalInter.class.getName());
		resourceZxjx01RelationFacadeLocal = (ResourceZxjx01RelationFacadeLocal) EjbUtil.getEjb(
				ResourceZxjx01RelationFacadeImpl.class.getSimpleName(), ResourceZxjx01RelationFacadeLocal.class.getName());
		resourceKnowledgeBaseRelationFacadeLocal = (ResourceKnowledgeBaseRelationFacadeLocal) EjbUtil.getEjb(
				ResourceKnowledgeBaseRelationFacadeImpl.class.getSimpleName(),
				ResourceKnowledgeBaseRelationFacadeLocal.class.getName());
		fileFacadeLocalInter = (FileFacadeLocalInter) EjbUtil.getEjb(
				FileFacadeImpl.class.getSimpleName(), FileFacadeLocalInter.class.getName());
	}

	/**
	 * Returns the reference cached at class load; every call gets the same object and no new
	 * lookup happens.
	 */
	public static ResourceFacadeLocalInter getResourceFacadeLocalInter() {
		return resourceFacadeLocalInter;
	}

	public static ResourceZxjx01RelationFacadeLocal getResourceZxjx01RelationFacadeLocal() {
		return resourceZxjx01RelationFacadeLocal;
	}

	public static ResourceKnowledgeBaseRelationFacadeLocal getResourceKnowledgeBaseRelationFacadeLocal() {
		return resourceKnowledgeBaseRelationFacadeLocal;
	}

	public static FileFacadeLocalInter getFileFacadeLocalInter() {
		return fileFacadeLocalInter;
	}

}
