/*
 * Looks up the scoring module's nine EJB local facades once, in a static initializer, and hands
 * them out through static getters. EjbUtil.init is called before any lookup. Each lookup then
 * passes the implementation class's simple name and the local interface's fully qualified name to
 * EjbUtil.getEjb and casts the result to that interface. The references live in static fields
 * shared by every caller, so each getter returns the instance resolved when the class loaded. If a
 * lookup throws, class initialization fails with ExceptionInInitializerError and no getter can be
 * used.
 */
package com.elrinix.app.pspmsasdsc.common.utilities;

import com.elrinix.app.pspmsasdsc.facade.impl.ScClassRelationFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScConfigureFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScExamFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScExamQuestionFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScExamQuestionScoreFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScExamSubjectFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScReasonFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScStatisticsFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.Zxxs0206FacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.local.IScClassRelationLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScConfigureLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamQuestionLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamQuestionScoreLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamSubjectLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScReasonLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IScStatisticsLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.local.IZxxs0206LocalFacade;
import com.elrinix.platform.utilities.EjbUtil;

/**
 * 功能说明：获取成绩模块的 EJB 本地接口
 */
public class SCEjbInvoke {
	/** 接口 */
	private static IScClassRelationLocalFacade scClassRelationLocalFacade;
	private static IScConfigureLocalFacade scConfigureLocalFacade;;
	private static IScExamLocalFacade scExamLocalFacade;;
	private static IScExamQuestionLocalFacade scExamQuestionLocalFacade;;
	private static IScExamQuestionScoreLocalFacade scExamQuestionScoreLocalFacade;;
	private static IScExamSubjectLocalFacade scExamSubjectLocalFacade;;
	private static IScReasonLocalFacade scReasonLocalFacade;
	private static IScStatisticsLocalFacade scStatisticsLocalFacade;
	private static IZxxs0206LocalFacade zxxs0206LocalFacade;

	static {

		// Runs first so that every getEjb call below happens after EjbUtil has been initialized
		// with these two module names.
		EjbUtil.init("elrinix-pspm-sa-sd-sc", "elrinix-pspm-sa-sd-sc-ejb");
		// Static fields start null and the static block runs once per class loader, so each of
		// these checks passes and each lookup happens exactly once.
		if (scClassRelationLocalFacade == null) {
			// The lookup key is the bean class's simple name with no package,
			// "ScClassRelationFacadeImpl". It is paired with the interface's full name,
			// "com.elrinix.app.pspmsasdsc.facade.local.IScClassRelationLocalFacade".
			scClassRelationLocalFacade = (IScClassRelationLocalFacade) EjbUtil
					.getEjb(ScClassRelationFacadeImpl.class.getSimpleName(),
							IScClassRelationLocalFacade.class.getName());
		}
		
		if (scConfigureLocalFacade == null) {
			scConfigureLocalFacade = (IScConfigureLocalFacade) EjbUtil.getEjb(
					ScConfigureFacadeImpl.class.getSimpleName(), IScConfigureLocalFacade.class.getName());
		}
		
		if (scExamLocalFacade == null) {
			scExamLocalFacade = (IScExamLocalFacade) EjbUtil.getEjb(
					ScExamFacadeImpl.class.getSimpleName(), IScExamLocalFacade.class.getName());
		}
		if (scExamQuestionLocalFacade == null) {
			scExamQuestionLocalFacade = (IScExamQuestionLocalFacade) EjbUtil.getEjb(
					ScExamQuestionFacadeImpl.class.getSimpleName(), IScExamQuestionLocalFacade.class.getName());
		}
		if (scExamQuestionScoreLocalFacade == null) {
			scExamQuestionScoreLocalFacade = (IScExamQuestionScoreLocalFacade) EjbUtil.getEjb(
					ScExamQuestionScoreFacadeImpl.class.getSimpleName(), IScExamQuestionScoreLocalFacade.class.getName());
		}
		if (scExamSubjectLocalFacade == null) {
			scExamSubjectLocalFacade = (IScExamSubjectLocalFacade) EjbUtil.getEjb(
					ScExamSubjectFacadeImpl.class.getSimpleName(), IScExamSubjectLocalFacade.class.getName());
		}
		if (scReasonLocalFacade == null) {
			scReasonLocalFacade = (IScReasonLocalFacade) EjbUtil
					.getEjb(ScReasonFacadeImpl.class.getSimpleName(), IScReasonLocalFacade.class.getName());
		}
		if (scStatisticsLocalFacade == null) {
			scStatisticsLocalFacade = (IScStatisticsLocalFacade) EjbUtil
					.getEjb(ScStatisticsFacadeImpl.class.getSimpleName(), IScStatisticsLocalFacade.class.getName());
		}
		if (zxxs0206LocalFacade == null) {
			// To add another facade, declare a static field, add a lookup block like this one and
			// add a matching getter.
			zxxs0206LocalFacade = (IZxxs0206LocalFacade) EjbUtil.getEjb(Zxxs0206FacadeImpl.class.getSimpleName(),
					IZxxs0206LocalFacade.class.getName());
		}

	}

	/**
	 * 取得 scClassRelationFacade 注解：
	 * 
	 * @return the scClassRelationFacade
	 */
	public static IScClassRelationLocalFacade getScClassRelationFacade() {
		// Returns the reference resolved in the static block. Nothing is looked up again here, so
		// if getEjb gave null, the caller gets null.
		return scClassRelationLocalFacade;
	}

	/**
	 * 取得 scConfigureFacade 注解：
	 * 
	 * @return the scConfigureFacade
	 */
	public static IScConfigureLocalFacade getScConfigureFacade() {
		return scConfigureLocalFacade;
	}

	/**
	 * 取得 scExamFacade 注解：
	 * 
	 * @return the scExamFacade
	 */
	public static IScExamLocalFacade getScExamFacade() {
		return scExamLocalFacade;
	}

	/**
	 * 取得 scExamQuestionFacade 注解：
	 * 
	 * @return the scExamQuestionFacade
	 */
	public static IScExamQuestionLocalFacade getScExamQuestionFacade() {
		return scExamQuestionLocalFacade;
	}

	/**
	 * 取得 scExamQuestionScoreFacade 注解：
	 * 
	 * @return the scExamQuestionScoreFacade
	 */
	public static IScExamQuestionScoreLocalFacade getScExamQuestionScoreFacade() {
		return scExamQuestionScoreLocalFacade;
	}

	/**
	 * 取得 scExamSubjectFacade 注解：
	 * 
	 * @return the scExamSubjectFacade
	 */
	public static IScExamSubjectLocalFacade getScExamSubjectFacade() {
		return scExamSubjectLocalFacade;
	}

	/**
	 * 取得 scReasonFacade 注解：
	 * 
	 * @return the scReasonFacade
	 */
	public static IScReasonLocalFacade getScReasonFacade() {
		return scReasonLocalFacade;
	}

	/**
	 * 取得 scStatisticsFacade 注解：
	 * 
	 * @return the scStatisticsFacade
	 */
	public static IScStatisticsLocalFacade getScStatisticsFacade() {
		return scStatisticsLocalFacade;
	}

	/**
	 * 取得 zxxs0206Facade 注解：
	 * 
	 * @return the zxxs0206Facade
	 */
	public static IZxxs0206LocalFacade getZxxs0206Facade() {
		return zxxs0206LocalFacade;
	}

}
