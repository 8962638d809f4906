/*
 * Looks up the local EJB interfaces of the office modules once, when the class is first used, and
 * hands the resulting objects to callers through static getters. The static block first calls
 * EjbUtil.init with the application and EJB module names. It then fills 37 static fields in
 * declaration order, calling EjbUtil.getEjb for each with an implementation class name and an
 * interface name. The getters only read those fields, so all callers share one reference per
 * facade. The JVM runs the block under its class initialisation lock, so threads that race to make
 * the first call wait, and then see the finished fields.
 */
package com.elrinix.app.pspmsaoa.main.common.utilities;

import com.elrinix.app.pspmsaoa.attendance.facade.impl.AttendanceRecordFacadeImpl;
import com.elrinix.app.pspmsaoa.attendance.facade.impl.CardMappingFacadeImpl;
import com.elrinix.app.pspmsaoa.attendance.facade.impl.CardScanDetailsFacadeImpl;
import com.elrinix.app.pspmsaoa.attendance.facade.local.IAttendanceRecordLocalFacade;
import com.elrinix.app.pspmsaoa.attendance.facade.local.ICardMappingLocalFacade;
import com.elrinix.app.pspmsaoa.attendance.facade.local.ICardScanDetailsLocalFacade;
import com.elrinix.app.pspmsaoa.buy.facade.impl.BuyInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.buy.facade.local.IBuyInfoLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.impl.DiskFileFacadeImpl;
import com.elrinix.app.pspmsaoa.disk.facade.impl.DiskFolderFacadeImpl;
import com.elrinix.app.pspmsaoa.disk.facade.impl.UserDiskSpaceSetFacadeImpl;
import com.elrinix.app.pspmsaoa.disk.facade.local.IDiskFileLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.local.IDiskFolderLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.local.IUserDiskSpaceSetLocalFacade;
import com.elrinix.app.pspmsaoa.laborage.facade.impl.LaborageInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.laborage.facade.impl.LaborageTemplateFacadeImpl;
import com.elrinix.app.pspmsaoa.laborage.facade.local.ILaborageInfoLocalFacade;
import com.elrinix.app.pspmsaoa.laborage.facade.local.ILaborageTemplateLocalFacade;
import com.elrinix.app.pspmsaoa.leave.facade.impl.LeaveInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.leave.facade.impl.LeaveSetFacadeImpl;
import com.elrinix.app.pspmsaoa.leave.facade.local.ILeaveInfoLocalFacade;
import com.elrinix.app.pspmsaoa.leave.facade.local.ILeaveSetLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.impl.NavigationBarCustomFacadeImpl;
import com.elrinix.app.pspmsaoa.main.facade.impl.PersonalModuleFacadeImpl;
import com.elrinix.app.pspmsaoa.main.facade.impl.SelectOptionsFacadeImpl;
import com.elrinix.app.pspmsaoa.main.facade.local.INavigationBarCustomLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.local.IPersonalModuleLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.local.ISelectOptionsLocalFacade;
import com.elrinix.app.pspmsaoa.meal.facade.impl.MealInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.meal.facade.local.IMealInfoLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageAttachFileFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageClassificationFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageReceiverFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageReplyFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.impl.MessageSubClassificationFacadeImpl;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageAttachFileLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageInfoLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageReceiverLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageReplyLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageSubClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.overtime.facade.impl.OvertimeInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.overtime.facade.local.IOvertimeInfoLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.impl.PrintCountFacadeImpl;
import com.elrinix.app.pspmsaoa.print.facade.impl.PrintInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.print.facade.impl.PrintPageFacadeImpl;
import com.elrinix.app.pspmsaoa.print.facade.impl.PrintPermissionFacadeImpl;
import com.elrinix.app.pspmsaoa.print.facade.impl.PrintUseFacadeImpl;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintCountLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintInfoLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintPageLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintPermissionLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintUseLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.impl.RepairClassificationFacadeImpl;
import com.elrinix.app.pspmsaoa.repair.facade.impl.RepairPowerFacadeImpl;
import com.elrinix.app.pspmsaoa.repair.facade.impl.RepairRecordFacadeImpl;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairPowerLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairRecordLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.impl.ScheduleAppedixFacadeImpl;
import com.elrinix.app.pspmsaoa.schedule.facade.impl.ScheduleCategoryTypeFacadeImpl;
import com.elrinix.app.pspmsaoa.schedule.facade.impl.ScheduleFacadeImpl;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleAppedixLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleCategoryTypeLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.impl.SmsRecordFacadeImpl;
import com.elrinix.app.pspmsaoa.sms.facade.impl.SmsTemplateFacadeImpl;
import com.elrinix.app.pspmsaoa.sms.facade.impl.SmsTemplateTypeFacadeImpl;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsRecordLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsTemplateLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsTemplateTypeLocalFacade;
import com.elrinix.app.pspmsaoa.usecar.facade.impl.UseCarInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.usecar.facade.local.IUseCarInfoLocalFacade;
import com.elrinix.platform.utilities.EjbUtil;

/**
 * 功能说明：获取办公模块的 EJB 本地接口
 */
public class OAEjbInvoke {
	/** 接口 */
	private static IAttendanceRecordLocalFacade attendanceRecordFacade;
	/**
	 * The fields are declared in alphabetical order of field name, the same order in which the
	 * lookups below run. None of them is final, yet only the static block assigns them.
	 */
	private static IBuyInfoLocalFacade buyInfoFacade;
	private static ICardMappingLocalFacade cardMappingFacade;
	private static ICardScanDetailsLocalFacade cardScanDetailsFacade;
	private static IDiskFileLocalFacade diskFileFacade;
	private static IDiskFolderLocalFacade diskFolderFacade;
	private static ILaborageInfoLocalFacade laborageInfoFacade;
	private static ILaborageTemplateLocalFacade laborageTemplateFacade;
	private static ILeaveInfoLocalFacade leaveInfoFacade;
	private static ILeaveSetLocalFacade leaveSetFacade;
	private static IMealInfoLocalFacade mealInfoFacade;
	private static IMessageAttachFileLocalFacade messageAttachFileFacade;
	private static IMessageClassificationLocalFacade messageClassificationFacade;
	private static IMessageInfoLocalFacade messageInfoFacade;
	private static IMessageReceiverLocalFacade messageReceiverFacade;
	private static IMessageReplyLocalFacade messageReplyFacade;
	private static IMessageSubClassificationLocalFacade messageSubClassificationFacade;
	private static INavigationBarCustomLocalFacade navigationBarCustomFacade;
	private static IOvertimeInfoLocalFacade overtimeInfoFacade;
	private static IPersonalModuleLocalFacade personalModuleFacade;
	private static IPrintCountLocalFacade printCountFacade;
	private static IPrintInfoLocalFacade printInfoFacade;
	private static IPrintPageLocalFacade printPageFacade;
	private static IPrintPermissionLocalFacade printPermissionFacade;
	private static IPrintUseLocalFacade printUseFacade;
	private static IRepairClassificationLocalFacade repairClassificationFacade;
	private static IRepairPowerLocalFacade repairPowerFacade;
	private static IRepairRecordLocalFacade repairRecordFacade;
	private static IScheduleAppedixLocalFacade scheduleAppedixFacade;
	private static IScheduleCategoryTypeLocalFacade scheduleCategoryTypeFacade;
	private static IScheduleLocalFacade scheduleFacade;
	private static ISelectOptionsLocalFacade selectOptionsFacade;
	private static ISmsRecordLocalFacade smsRecordFacade;
	private static ISmsTemplateLocalFacade smsTemplateFacade;
	private static ISmsTemplateTypeLocalFacade smsTemplateTypeFacade;
	private static IUseCarInfoLocalFacade useCarInfoFacade;
	private static IUserDiskSpaceSetLocalFacade userDiskSpaceSetFacade;

	static {

		// Runs once, when the class is first used, and calls EjbUtil.init before any lookup below.
		// If anything here throws, the class fails to initialise, and every later use of
		// OAEjbInvoke gets NoClassDefFoundError.
		EjbUtil.init("elrinix-pspm-sa-oa", "elrinix-pspm-sa-oa-ejb");
		// The fields start null and are set only in this block, so each check always passes. Each
		// lookup uses the implementation's simple class name and the local interface's fully
		// qualified name.
		if (attendanceRecordFacade == null) {
			// Worked example: the two arguments are "AttendanceRecordFacadeImpl" and
			// "com.elrinix.app.pspmsaoa.attendance.facade.local.IAttendanceRecordLocalFacade". If
			// the returned object does not implement that interface, the cast throws
			// ClassCastException, and during static initialisation the first caller receives it as
			// ExceptionInInitializerError.
			attendanceRecordFacade = (IAttendanceRecordLocalFacade) EjbUtil.getEjb(AttendanceRecordFacadeImpl.class.getSimpleName(),
					IAttendanceRecordLocalFacade.class.getName());
		}
		// The implementation class is named only through a class literal, so renaming
		// BuyInfoFacadeImpl changes the string looked up here without any edit to this line.
		if (buyInfoFacade == null) {
			buyInfoFacade = (IBuyInfoLocalFacade) EjbUtil.getEjb(BuyInfoFacadeImpl.class.getSimpleName(),
					IBuyInfoLocalFacade.class.getName());
		}
		// The card mapping and card scan details facades come from the attendance module's
		// packages, even though their field names do not say so.
		if (cardMappingFacade == null) {
			cardMappingFacade = (ICardMappingLocalFacade) EjbUtil.getEjb(CardMappingFacadeImpl.class.getSimpleName(),
					ICardMappingLocalFacade.class.getName());
		}
		if (cardScanDetailsFacade == null) {
			cardScanDetailsFacade = (ICardScanDetailsLocalFacade) EjbUtil.getEjb(CardScanDetailsFacadeImpl.class.getSimpleName(),
					ICardScanDetailsLocalFacade.class.getName());
		}
		// Both disk facades here, and userDiskSpaceSetFacade at the end, come from the disk
		// module; the last one sits at its alphabetical place, not next to the other disk facades.
		if (diskFileFacade == null) {
			diskFileFacade = (IDiskFileLocalFacade) EjbUtil.getEjb(DiskFileFacadeImpl.class.getSimpleName(),
					IDiskFileLocalFacade.class.getName());
		}
		if (diskFolderFacade == null) {
			diskFolderFacade = (IDiskFolderLocalFacade) EjbUtil.getEjb(DiskFolderFacadeImpl.class.getSimpleName(),
					IDiskFolderLocalFacade.class.getName());
		}
		// Here the strings are "LaborageInfoFacadeImpl" and
		// "com.elrinix.app.pspmsaoa.laborage.facade.local.ILaborageInfoLocalFacade"; the template
		// lookup that follows differs only in the class names.
		if (laborageInfoFacade == null) {
			laborageInfoFacade = (ILaborageInfoLocalFacade) EjbUtil.getEjb(LaborageInfoFacadeImpl.class.getSimpleName(),
					ILaborageInfoLocalFacade.class.getName());
		}
		if (laborageTemplateFacade == null) {
			laborageTemplateFacade = (ILaborageTemplateLocalFacade) EjbUtil.getEjb(LaborageTemplateFacadeImpl.class.getSimpleName(),
					ILaborageTemplateLocalFacade.class.getName());
		}
		// If getEjb returns null instead of throwing, the block does not stop, and the lookups
		// after this one still run.
		if (leaveInfoFacade == null) {
			leaveInfoFacade = (ILeaveInfoLocalFacade) EjbUtil.getEjb(LeaveInfoFacadeImpl.class.getSimpleName(),
					ILeaveInfoLocalFacade.class.getName());
		}
		if (leaveSetFacade == null) {
			leaveSetFacade = (ILeaveSetLocalFacade) EjbUtil.getEjb(LeaveSetFacadeImpl.class.getSimpleName(),
					ILeaveSetLocalFacade.class.getName());
		}
		if (mealInfoFacade == null) {
			mealInfoFacade = (IMealInfoLocalFacade) EjbUtil.getEjb(MealInfoFacadeImpl.class.getSimpleName(),
					IMealInfoLocalFacade.class.getName());
		}
		// The six message-module lookups run back to back, as the 12th to the 17th of the 37, and
		// each uses a class and an interface from the message packages.
		if (messageAttachFileFacade == null) {
			messageAttachFileFacade = (IMessageAttachFileLocalFacade) EjbUtil.getEjb(MessageAttachFileFacadeImpl.class.getSimpleName(),
					IMessageAttachFileLocalFacade.class.getName());
		}
		if (messageClassificationFacade == null) {
			messageClassificationFacade = (IMessageClassificationLocalFacade) EjbUtil.getEjb(MessageClassificationFacadeImpl.class.getSimpleName(),
					IMessageClassificationLocalFacade.class.getName());
		}
		if (messageInfoFacade == null) {
			messageInfoFacade = (IMessageInfoLocalFacade) EjbUtil.getEjb(MessageInfoFacadeImpl.class.getSimpleName(),
					IMessageInfoLocalFacade.class.getName());
		}
		if (messageReceiverFacade == null) {
			messageReceiverFacade = (IMessageReceiverLocalFacade) EjbUtil.getEjb(MessageReceiverFacadeImpl.class.getSimpleName(),
					IMessageReceiverLocalFacade.class.getName());
		}
		if (messageReplyFacade == null) {
			messageReplyFacade = (IMessageReplyLocalFacade) EjbUtil.getEjb(MessageReplyFacadeImpl.class.getSimpleName(),
					IMessageReplyLocalFacade.class.getName());
		}
		if (messageSubClassificationFacade == null) {
			messageSubClassificationFacade = (IMessageSubClassificationLocalFacade) EjbUtil.getEjb(MessageSubClassificationFacadeImpl.class.getSimpleName(),
					IMessageSubClassificationLocalFacade.class.getName());
		}
		// The navigation bar, personal module and select options facades come from the main
		// module; select options is looked up later, at its alphabetical place.
		if (navigationBarCustomFacade == null) {
			navigationBarCustomFacade = (INavigationBarCustomLocalFacade) EjbUtil.getEjb(NavigationBarCustomFacadeImpl.class.getSimpleName(),
					INavigationBarCustomLocalFacade.class.getName());
		}
		if (overtimeInfoFacade == null) {
			overtimeInfoFacade = (IOvertimeInfoLocalFacade) EjbUtil.getEjb(OvertimeInfoFacadeImpl.class.getSimpleName(),
					IOvertimeInfoLocalFacade.class.getName());
		}
		if (personalModuleFacade == null) {
			personalModuleFacade = (IPersonalModuleLocalFacade) EjbUtil.getEjb(PersonalModuleFacadeImpl.class.getSimpleName(),
					IPersonalModuleLocalFacade.class.getName());
		}
		// Five print-module lookups follow in a row, the 21st to the 25th, with class names
		// running from "PrintCountFacadeImpl" to "PrintUseFacadeImpl".
		if (printCountFacade == null) {
			printCountFacade = (IPrintCountLocalFacade) EjbUtil.getEjb(PrintCountFacadeImpl.class.getSimpleName(),
					IPrintCountLocalFacade.class.getName());
		}
		if (printInfoFacade == null) {
			printInfoFacade = (IPrintInfoLocalFacade) EjbUtil.getEjb(PrintInfoFacadeImpl.class.getSimpleName(),
					IPrintInfoLocalFacade.class.getName());
		}
		if (printPageFacade == null) {
			printPageFacade = (IPrintPageLocalFacade) EjbUtil.getEjb(PrintPageFacadeImpl.class.getSimpleName(),
					IPrintPageLocalFacade.class.getName());
		}
		if (printPermissionFacade == null) {
			printPermissionFacade = (IPrintPermissionLocalFacade) EjbUtil.getEjb(PrintPermissionFacadeImpl.class.getSimpleName(),
					IPrintPermissionLocalFacade.class.getName());
		}
		if (printUseFacade == null) {
			printUseFacade = (IPrintUseLocalFacade) EjbUtil.getEjb(PrintUseFacadeImpl.class.getSimpleName(),
					IPrintUseLocalFacade.class.getName());
		}
		// Three repair-module lookups follow, the 26th to the 28th; their classes and interfaces
		// come from the repair packages.
		if (repairClassificationFacade == null) {
			repairClassificationFacade = (IRepairClassificationLocalFacade) EjbUtil.getEjb(RepairClassificationFacadeImpl.class.getSimpleName(),
					IRepairClassificationLocalFacade.class.getName());
		}
		if (repairPowerFacade == null) {
			repairPowerFacade = (IRepairPowerLocalFacade) EjbUtil.getEjb(RepairPowerFacadeImpl.class.getSimpleName(),
					IRepairPowerLocalFacade.class.getName());
		}
		if (repairRecordFacade == null) {
			repairRecordFacade = (IRepairRecordLocalFacade) EjbUtil.getEjb(RepairRecordFacadeImpl.class.getSimpleName(),
					IRepairRecordLocalFacade.class.getName());
		}
		// The name passed is the simple class name exactly as spelled,
		// "ScheduleAppedixFacadeImpl", so the lookup key follows that spelling.
		if (scheduleAppedixFacade == null) {
			scheduleAppedixFacade = (IScheduleAppedixLocalFacade) EjbUtil.getEjb(ScheduleAppedixFacadeImpl.class.getSimpleName(),
					IScheduleAppedixLocalFacade.class.getName());
		}
		if (scheduleCategoryTypeFacade == null) {
			scheduleCategoryTypeFacade = (IScheduleCategoryTypeLocalFacade) EjbUtil.getEjb(ScheduleCategoryTypeFacadeImpl.class.getSimpleName(),
					IScheduleCategoryTypeLocalFacade.class.getName());
		}
		if (scheduleFacade == null) {
			scheduleFacade = (IScheduleLocalFacade) EjbUtil.getEjb(ScheduleFacadeImpl.class.getSimpleName(),
					IScheduleLocalFacade.class.getName());
		}
		if (selectOptionsFacade == null) {
			selectOptionsFacade = (ISelectOptionsLocalFacade) EjbUtil.getEjb(SelectOptionsFacadeImpl.class.getSimpleName(),
					ISelectOptionsLocalFacade.class.getName());
		}
		// The three SMS lookups use classes from the sms.facade.impl package and interfaces from
		// sms.facade.local.
		if (smsRecordFacade == null) {
			smsRecordFacade = (ISmsRecordLocalFacade) EjbUtil.getEjb(SmsRecordFacadeImpl.class.getSimpleName(),
					ISmsRecordLocalFacade.class.getName());
		}
		if (smsTemplateFacade == null) {
			smsTemplateFacade = (ISmsTemplateLocalFacade) EjbUtil.getEjb(SmsTemplateFacadeImpl.class.getSimpleName(),
					ISmsTemplateLocalFacade.class.getName());
		}
		if (smsTemplateTypeFacade == null) {
			smsTemplateTypeFacade = (ISmsTemplateTypeLocalFacade) EjbUtil.getEjb(SmsTemplateTypeFacadeImpl.class.getSimpleName(),
					ISmsTemplateTypeLocalFacade.class.getName());
		}
		if (useCarInfoFacade == null) {
			useCarInfoFacade = (IUseCarInfoLocalFacade) EjbUtil.getEjb(UseCarInfoFacadeImpl.class.getSimpleName(),
					IUseCarInfoLocalFacade.class.getName());
		}
		if (userDiskSpaceSetFacade == null) {
			// This is the last lookup; once it returns, class initialisation completes, and any
			// first callers that were waiting resume with all 37 fields set.
			userDiskSpaceSetFacade = (IUserDiskSpaceSetLocalFacade) EjbUtil.getEjb(UserDiskSpaceSetFacadeImpl.class.getSimpleName(),
					IUserDiskSpaceSetLocalFacade.class.getName());
		}
	}

	/**
	 * 取得 attendanceRecordFacade
	 * 
	 * @return the attendanceRecordFacade
	 */
	public static IAttendanceRecordLocalFacade getAttendanceRecordFacade() {
		// No lookup happens here; the value is fixed during class initialisation and shared by all
		// callers, so a null result from the lookup stays null.
		return attendanceRecordFacade;
	}

	/**
	 * 取得 buyInfoFacade
	 * 
	 * @return the buyInfoFacade
	 */
	public static IBuyInfoLocalFacade getBuyInfoFacade() {
		// A plain static read with no synchronisation; class initialisation makes sure every
		// thread sees the value that the static block wrote.
		return buyInfoFacade;
	}

	/**
	 * 取得 cardMappingFacade
	 * 
	 * @return the cardMappingFacade
	 */
	public static ICardMappingLocalFacade getCardMappingFacade() {
		return cardMappingFacade;
	}

	/**
	 * 取得 cardScanDetailsFacade
	 * 
	 * @return the cardScanDetailsFacade
	 */
	public static ICardScanDetailsLocalFacade getCardScanDetailsFacade() {
		return cardScanDetailsFacade;
	}

	/**
	 * 取得 diskFileFacade
	 * 
	 * @return the diskFileFacade
	 */
	public static IDiskFileLocalFacade getDiskFileFacade() {
		// The first call to any getter, this one included, runs all 37 lookups, so the cost of
		// that first call does not depend on which facade is asked for.
		return diskFileFacade;
	}

	/**
	 * 取得 diskFolderFacade
	 * 
	 * @return the diskFolderFacade
	 */
	public static IDiskFolderLocalFacade getDiskFolderFacade() {
		return diskFolderFacade;
	}

	/**
	 * 取得 laborageInfoFacade
	 * 
	 * @return the laborageInfoFacade
	 */
	public static ILaborageInfoLocalFacade getLaborageInfoFacade() {
		return laborageInfoFacade;
	}

	/**
	 * 取得 laborageTemplateFacade
	 * 
	 * @return the laborageTemplateFacade
	 */
	public static ILaborageTemplateLocalFacade getLaborageTemplateFacade() {
		// If an unrelated lookup fails, such as the attendance one, this getter also becomes
		// unusable, because the whole class fails to initialise.
		return laborageTemplateFacade;
	}

	/**
	 * 取得 leaveInfoFacade
	 * 
	 * @return the leaveInfoFacade
	 */
	public static ILeaveInfoLocalFacade getLeaveInfoFacade() {
		// The object returned was cast to ILeaveInfoLocalFacade once, at class initialisation; no
		// further check happens on each call.
		return leaveInfoFacade;
	}

	/**
	 * 取得 leaveSetFacade
	 * 
	 * @return the leaveSetFacade
	 */
	public static ILeaveSetLocalFacade getLeaveSetFacade() {
		return leaveSetFacade;
	}

	/**
	 * 取得 mealInfoFacade
	 * 
	 * @return the mealInfoFacade
	 */
	public static IMealInfoLocalFacade getMealInfoFacade() {
		return mealInfoFacade;
	}

	/**
	 * 取得 messageAttachFileFacade
	 * 
	 * @return the messageAttachFileFacade
	 */
	public static IMessageAttachFileLocalFacade getMessageAttachFileFacade() {
		return messageAttachFileFacade;
	}

	/**
	 * 取得 messageClassificationFacade
	 * 
	 * @return the messageClassificationFacade
	 */
	public static IMessageClassificationLocalFacade getMessageClassificationFacade() {
		return messageClassificationFacade;
	}

	/**
	 * 取得 messageInfoFacade
	 * 
	 * @return the messageInfoFacade
	 */
	public static IMessageInfoLocalFacade getMessageInfoFacade() {
		// The reference is never refreshed, since nothing in this class repeats the lookup after
		// class initialisation.
		return messageInfoFacade;
	}

	/**
	 * 取得 messageReceiverFacade
	 * 
	 * @return the messageReceiverFacade
	 */
	public static IMessageReceiverLocalFacade getMessageReceiverFacade() {
		return messageReceiverFacade;
	}

	/**
	 * 取得 messageReplyFacade
	 * 
	 * @return the messageReplyFacade
	 */
	public static IMessageReplyLocalFacade getMessageReplyFacade() {
		return messageReplyFacade;
	}

	/**
	 * 取得 messageSubClassificationFacade
	 * 
	 * @return the messageSubClassificationFacade
	 */
	public static IMessageSubClassificationLocalFacade getMessageSubClassificationFacade() {
		return messageSubClassificationFacade;
	}

	/**
	 * 取得 navigationBarCustomFacade
	 * 
	 * @return the navigationBarCustomFacade
	 */
	public static INavigationBarCustomLocalFacade getNavigationBarCustomFacade() {
		// This returns the object looked up with "NavigationBarCustomFacadeImpl" and the interface
		// name under com.elrinix.app.pspmsaoa.main.facade.local.
		return navigationBarCustomFacade;
	}

	/**
	 * 取得 overtimeInfoFacade
	 * 
	 * @return the overtimeInfoFacade
	 */
	public static IOvertimeInfoLocalFacade getOvertimeInfoFacade() {
		return overtimeInfoFacade;
	}

	/**
	 * 取得 personalModuleFacade
	 * 
	 * @return the personalModuleFacade
	 */
	public static IPersonalModuleLocalFacade getPersonalModuleFacade() {
		return personalModuleFacade;
	}

	/**
	 * 取得 printCountFacade
	 * 
	 * @return the printCountFacade
	 */
	public static IPrintCountLocalFacade getPrintCountFacade() {
		// Like every getter here, it is static and needs no instance of OAEjbInvoke.
		return printCountFacade;
	}

	/**
	 * 取得 printInfoFacade
	 * 
	 * @return the printInfoFacade
	 */
	public static IPrintInfoLocalFacade getPrintInfoFacade() {
		return printInfoFacade;
	}

	/**
	 * 取得 printPageFacade
	 * 
	 * @return the printPageFacade
	 */
	public static IPrintPageLocalFacade getPrintPageFacade() {
		return printPageFacade;
	}

	/**
	 * 取得 printPermissionFacade
	 * 
	 * @return the printPermissionFacade
	 */
	public static IPrintPermissionLocalFacade getPrintPermissionFacade() {
		return printPermissionFacade;
	}

	/**
	 * 取得 printUseFacade
	 * 
	 * @return the printUseFacade
	 */
	public static IPrintUseLocalFacade getPrintUseFacade() {
		return printUseFacade;
	}

	/**
	 * 取得 repairClassificationFacade
	 * 
	 * @return the repairClassificationFacade
	 */
	public static IRepairClassificationLocalFacade getRepairClassificationFacade() {
		return repairClassificationFacade;
	}

	/**
	 * 取得 repairPowerFacade
	 * 
	 * @return the repairPowerFacade
	 */
	public static IRepairPowerLocalFacade getRepairPowerFacade() {
		return repairPowerFacade;
	}

	/**
	 * 取得 repairRecordFacade
	 * 
	 * @return the repairRecordFacade
	 */
	public static IRepairRecordLocalFacade getRepairRecordFacade() {
		return repairRecordFacade;
	}

	/**
	 * 取得 scheduleAppedixFacade
	 * 
	 * @return the scheduleAppedixFacade
	 */
	public static IScheduleAppedixLocalFacade getScheduleAppedixFacade() {
		return scheduleAppedixFacade;
	}

	/**
	 * 取得 scheduleCategoryTypeFacade
	 * 
	 * @return the scheduleCategoryTypeFacade
	 */
	public static IScheduleCategoryTypeLocalFacade getScheduleCategoryTypeFacade() {
		return scheduleCategoryTypeFacade;
	}

	/**
	 * 取得 scheduleFacade
	 * 
	 * @return the scheduleFacade
	 */
	public static IScheduleLocalFacade getScheduleFacade() {
		// This returns the object looked up as "ScheduleFacadeImpl", the 31st of the 37 lookups,
		// after the appendix and category type facades of the same module.
		return scheduleFacade;
	}

	/**
	 * 取得 selectOptionsFacade
	 * 
	 * @return the selectOptionsFacade
	 */
	public static ISelectOptionsLocalFacade getSelectOptionsFacade() {
		// The select options facade comes from the main module's packages, although it is looked
		// up 32nd, at its alphabetical place.
		return selectOptionsFacade;
	}

	/**
	 * 取得 smsRecordFacade
	 * 
	 * @return the smsRecordFacade
	 */
	public static ISmsRecordLocalFacade getSmsRecordFacade() {
		return smsRecordFacade;
	}

	/**
	 * 取得 smsTemplateFacade
	 * 
	 * @return the smsTemplateFacade
	 */
	public static ISmsTemplateLocalFacade getSmsTemplateFacade() {
		return smsTemplateFacade;
	}

	/**
	 * 取得 smsTemplateTypeFacade
	 * 
	 * @return the smsTemplateTypeFacade
	 */
	public static ISmsTemplateTypeLocalFacade getSmsTemplateTypeFacade() {
		return smsTemplateTypeFacade;
	}

	/**
	 * 取得 useCarInfoFacade
	 * 
	 * @return the useCarInfoFacade
	 */
	public static IUseCarInfoLocalFacade getUseCarInfoFacade() {
		return useCarInfoFacade;
	}

	/**
	 * 取得 userDiskSpaceSetFacade
	 * 
	 * @return the userDiskSpaceSetFacade
	 */
	public static IUserDiskSpaceSetLocalFacade getUserDiskSpaceSetFacade() {
		// The facade returned by this last getter comes from the disk module, the same module as
		// the ones returned by getDiskFileFacade and getDiskFolderFacade.
		return userDiskSpaceSetFacade;
	}

}
