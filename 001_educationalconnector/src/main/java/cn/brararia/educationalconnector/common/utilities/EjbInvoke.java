/*
 * Holds local EJB facade references in static fields so callers can reach them through static
 * getters instead of doing their own lookups. The static initializer fills each field by calling
 * EjbUtil.getEjb with the implementation class's simple name and the local interface's fully
 * qualified name, then casting the result to that interface. The JVM runs that block once, on the
 * first active use of the class such as the first getter call, so every lookup happens together
 * before any getter returns. Getters only return the stored reference and never look anything up
 * themselves, so a reference left null at initialization stays null.
 */
package cn.brararia.educationalconnector.common.utilities;

import cn.brararia.educationalconnector.base.facade.impl.ClassPreparationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.CodeTableFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.FileInfoFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.FileStorageFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.MessagePushUserIdRelationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.OrgMemberFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.OrgMemberHistoryFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.OrganizationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.ResourceFunctionsFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.RoleFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.RoleMemberRelationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.RolePrivilegesFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.SchoolFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.SchoolYearFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.StuParentRelationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.SystemResourceFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.TermFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.TermYearFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.UserFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.UserPrivilegesFacadeImpl;
import cn.brararia.educationalconnector.base.facade.impl.UserRoleRelationFacadeImpl;
import cn.brararia.educationalconnector.base.facade.local.IClassPreparationLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ICodeTableLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IFileInfoLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IFileStorageLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IMessagePushUserIdRelationLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IOrgMemberHistoryLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IOrgMemberLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IOrganizationLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IResourceFunctionsLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IRoleLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IRoleMemberRelationLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IRolePrivilegesLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ISchoolLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ISchoolYearLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IStuParentRelationLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ISystemResourceLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ITermLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.ITermYearLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IUserLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IUserPrivilegesLocalFacade;
import cn.brararia.educationalconnector.base.facade.local.IUserRoleRelationLocalFacade;
import cn.brararia.educationalconnector.card.facade.impl.CardMachineFacadeImpl;
import cn.brararia.educationalconnector.card.facade.impl.CardMappingFacadeImpl;
import cn.brararia.educationalconnector.card.facade.impl.CardScanDetailsFacadeImpl;
import cn.brararia.educationalconnector.card.facade.impl.CardSupplierFacadeImpl;
import cn.brararia.educationalconnector.card.facade.impl.ReissueCardFacadeImpl;
import cn.brararia.educationalconnector.card.facade.local.ICardMachineLocalFacade;
import cn.brararia.educationalconnector.card.facade.local.ICardMappingLocalFacade;
import cn.brararia.educationalconnector.card.facade.local.ICardScanDetailsLocalFacade;
import cn.brararia.educationalconnector.card.facade.local.ICardSupplierLocalFacade;
import cn.brararia.educationalconnector.card.facade.local.IReissueCardLocalFacade;
import cn.brararia.educationalconnector.deal.facade.impl.DealFacadeImpl;
import cn.brararia.educationalconnector.deal.facade.impl.VolumeStatisticsFacadeImpl;
import cn.brararia.educationalconnector.deal.facade.local.IDealLocalFacade;
import cn.brararia.educationalconnector.deal.facade.local.IVolumeStatisticsLocalFacade;
import cn.brararia.educationalconnector.message.facade.impl.MessageAttachFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageCategoryFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageCategoryRoleLimitFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageCategoryUserLimitFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageCategoryUserTypeLimitFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageInfoFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageLikeFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageReceiverFacadeImpl;
import cn.brararia.educationalconnector.message.facade.impl.MessageReplyFacadeImpl;
import cn.brararia.educationalconnector.message.facade.local.IMessageAttachLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageCategoryLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageCategoryRoleLimitLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageCategoryUserLimitLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageCategoryUserTypeLimitLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageInfoLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageLikeLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageReceiverLocalFacade;
import cn.brararia.educationalconnector.message.facade.local.IMessageReplyLocalFacade;
import cn.brararia.educationalconnector.shop.facade.impl.CreditRecordFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.impl.GoodsAttachmentFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.impl.GoodsCategoryFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.impl.GoodsCommentFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.impl.GoodsFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.impl.ShopFacadeImpl;
import cn.brararia.educationalconnector.shop.facade.local.ICreditRecordLocalFacade;
import cn.brararia.educationalconnector.shop.facade.local.IGoodsAttachmentLocalFacade;
import cn.brararia.educationalconnector.shop.facade.local.IGoodsCategoryLocalFacade;
import cn.brararia.educationalconnector.shop.facade.local.IGoodsCommentLocalFacade;
import cn.brararia.educationalconnector.shop.facade.local.IGoodsLocalFacade;
import cn.brararia.educationalconnector.shop.facade.local.IShopLocalFacade;
import cn.brararia.educationalconnector.wallet.facade.impl.MoneyDetailsFacadeImpl;
import cn.brararia.educationalconnector.wallet.facade.local.IMoneyDetailsLocalFacade;

/**
 * All members are static and no instance state exists, so callers use the class name directly;
 * constructing an instance gives access to nothing extra.
 */
public class EjbInvoke {
	/**
	 * None of these fields is final, and this class assigns them only inside the static block
	 * below. Each starts as null, the static reference default, so each null check there passes
	 * the first time it is evaluated. Adding a facade takes three matching edits: a field here, a
	 * lookup block in the static initializer and a getter. If the lookup block is left out, the
	 * getter compiles and silently returns null.
	 */
	private static IRoleLocalFacade roleLocalFacade;
	private static ISystemResourceLocalFacade systemResourceLocalFacade;
	private static IUserLocalFacade userLocalFacade;
	private static IClassPreparationLocalFacade classPreparationLocalFacade;
	private static IStuParentRelationLocalFacade stuParentRelationLocalFacade;
	private static IFileStorageLocalFacade fileStorageLocalFacade;
	private static IOrgMemberLocalFacade orgMemberLocalFacade;
	private static IOrgMemberHistoryLocalFacade orgMemberHistoryLocalFacade;
	private static ITermYearLocalFacade termYearLocalFacade;
	private static ITermLocalFacade termLocalFacade;
	private static IOrganizationLocalFacade organizationLocalFacade;
	private static IFileInfoLocalFacade fileInfoLocalFacade;
	private static ISchoolYearLocalFacade schoolYearLocalFacade;
	private static ISchoolLocalFacade schoolLocalFacade;
	private static ICardSupplierLocalFacade cardSupplierLocalFacade;
	private static IReissueCardLocalFacade reissueCardLocalFacade;
	private static ICardMachineLocalFacade cardMachineLocalFacade;
	private static ICardMappingLocalFacade cardMappingLocalFacade;
	private static IDealLocalFacade dealLocalFacade;
	private static IMessageReceiverLocalFacade messageReceiverLocalFacade;
	private static IMessageCategoryUserTypeLimitLocalFacade messageCategoryUserTypeLimitLocalFacade;
	private static IMessageLikeLocalFacade messageLikeLocalFacade;
	private static IMessageReplyLocalFacade messageReplyLocalFacade;
	private static IMessageAttachLocalFacade messageAttachLocalFacade;
	private static IMessageCategoryLocalFacade messageCategoryLocalFacade;
	private static IMessageInfoLocalFacade messageInfoLocalFacade;
	private static ICardScanDetailsLocalFacade cardScanDetailsLocalFacade;
	private static IMoneyDetailsLocalFacade moneyDetailsLocalFacade ;
	private static ICodeTableLocalFacade codeTableLocalFacade;
	private static IRoleMemberRelationLocalFacade roleMemberRelationLocalFacade;
	private static IMessageCategoryRoleLimitLocalFacade messageCategoryRoleLimitLocalFacade;
	private static IMessageCategoryUserLimitLocalFacade messageCategoryUserLimitLocalFacade;
	private static IResourceFunctionsLocalFacade resourceFunctionsLocalFacade;
	private static IRolePrivilegesLocalFacade rolePrivilegesLocalFacade;
	private static IUserPrivilegesLocalFacade userPrivilegesLocalFacade;
	private static IUserRoleRelationLocalFacade userRoleRelationLocalFacade;
	private static IMessagePushUserIdRelationLocalFacade messagePushUserIdRelationLocalFacade;
	private static ICreditRecordLocalFacade creditRecordLocalFacade;
	private static IGoodsLocalFacade goodsLocalFacade;
	private static IGoodsAttachmentLocalFacade goodsAttachmentLocalFacade;
	private static IGoodsCategoryLocalFacade goodsCategoryLocalFacade;
	private static IGoodsCommentLocalFacade goodsCommentLocalFacade;
	private static IShopLocalFacade shopLocalFacade;
	/**
	 * Declared last, yet its lookup sits between the second deal block and the shop blocks, and
	 * its getter is the final one in the class. Field order, lookup order and getter order do not
	 * follow one another, so find a facade by name rather than position.
	 */
	private static IVolumeStatisticsLocalFacade volumeStatisticsLocalFacade;

	static {
		// Lookups run in the order written, and no block reads any field other than its own, so no
		// lookup's arguments depend on an earlier result. If getEjb returns null, the cast accepts
		// it and the field stays null. If getEjb throws, or returns an object that does not
		// implement the interface so the cast throws ClassCastException, the whole static block
		// aborts with ExceptionInInitializerError. Fields after that point then stay unassigned,
		// and later uses of EjbInvoke in the same class loader fail with NoClassDefFoundError.
		if (messagePushUserIdRelationLocalFacade == null)
			messagePushUserIdRelationLocalFacade = (IMessagePushUserIdRelationLocalFacade) EjbUtil.getEjb(
					MessagePushUserIdRelationFacadeImpl.class.getSimpleName(),
					IMessagePushUserIdRelationLocalFacade.class.getName());

		// The two arguments come from class names: the implementation's simple name and the
		// interface's fully qualified name. For this pair they are "CodeTableFacadeImpl" and
		// "cn.brararia.educationalconnector.base.facade.local.ICodeTableLocalFacade". Renaming the
		// implementation class or moving the interface to another package changes what is passed
		// to getEjb. Renaming the field or its getter does not.
		if (codeTableLocalFacade == null)
			codeTableLocalFacade = (ICodeTableLocalFacade) EjbUtil.getEjb(CodeTableFacadeImpl.class.getSimpleName(),
					ICodeTableLocalFacade.class.getName());
		// This starts a run of message-module lookups: receiver, user type limit, like, reply,
		// attach, category and info. The role limit and user limit message facades are looked up
		// much later, next to the privilege lookups, so a change meant for every message facade
		// must be made in both places.
		if (messageReceiverLocalFacade == null)
			messageReceiverLocalFacade = (IMessageReceiverLocalFacade) EjbUtil.getEjb(
					MessageReceiverFacadeImpl.class.getSimpleName(), IMessageReceiverLocalFacade.class.getName());
		if (messageCategoryUserTypeLimitLocalFacade == null)
			messageCategoryUserTypeLimitLocalFacade = (IMessageCategoryUserTypeLimitLocalFacade) EjbUtil.getEjb(
					MessageCategoryUserTypeLimitFacadeImpl.class.getSimpleName(),
					IMessageCategoryUserTypeLimitLocalFacade.class.getName());
		if (messageLikeLocalFacade == null)
			messageLikeLocalFacade = (IMessageLikeLocalFacade) EjbUtil.getEjb(MessageLikeFacadeImpl.class.getSimpleName(),
					IMessageLikeLocalFacade.class.getName());
		if (messageReplyLocalFacade == null)
			messageReplyLocalFacade = (IMessageReplyLocalFacade) EjbUtil.getEjb(
					MessageReplyFacadeImpl.class.getSimpleName(), IMessageReplyLocalFacade.class.getName());
		if (messageAttachLocalFacade == null)
			messageAttachLocalFacade = (IMessageAttachLocalFacade) EjbUtil.getEjb(
					MessageAttachFacadeImpl.class.getSimpleName(), IMessageAttachLocalFacade.class.getName());
		if (messageCategoryLocalFacade == null)
			messageCategoryLocalFacade = (IMessageCategoryLocalFacade) EjbUtil.getEjb(
					MessageCategoryFacadeImpl.class.getSimpleName(), IMessageCategoryLocalFacade.class.getName());
		if (messageInfoLocalFacade == null)
			messageInfoLocalFacade = (IMessageInfoLocalFacade) EjbUtil.getEjb(MessageInfoFacadeImpl.class.getSimpleName(),
					IMessageInfoLocalFacade.class.getName());
		// First of two lookup blocks for dealLocalFacade. The later block runs getEjb again only
		// if this call left the field null.
		if (dealLocalFacade == null)
			dealLocalFacade = (IDealLocalFacade) EjbUtil.getEjb(DealFacadeImpl.class.getSimpleName(),
					IDealLocalFacade.class.getName());
		// For this pair the arguments are "CardSupplierFacadeImpl" and
		// "cn.brararia.educationalconnector.card.facade.local.ICardSupplierLocalFacade". Only the
		// second argument carries the module package (base, card, deal, message, shop or wallet).
		// The first is a bare simple name, so two implementation classes sharing a simple name in
		// different modules would pass the same first argument.
		if (cardSupplierLocalFacade == null)
			cardSupplierLocalFacade = (ICardSupplierLocalFacade) EjbUtil.getEjb(CardSupplierFacadeImpl.class.getSimpleName(),
					ICardSupplierLocalFacade.class.getName());
		if (reissueCardLocalFacade == null)
			reissueCardLocalFacade = (IReissueCardLocalFacade) EjbUtil.getEjb(ReissueCardFacadeImpl.class.getSimpleName(),
					IReissueCardLocalFacade.class.getName());
		if (cardMachineLocalFacade == null)
			cardMachineLocalFacade = (ICardMachineLocalFacade) EjbUtil.getEjb(CardMachineFacadeImpl.class.getSimpleName(),
					ICardMachineLocalFacade.class.getName());
		if (cardMappingLocalFacade == null)
			cardMappingLocalFacade = (ICardMappingLocalFacade) EjbUtil.getEjb(CardMappingFacadeImpl.class.getSimpleName(),
					ICardMappingLocalFacade.class.getName());
		// The base-module lookups start here: role, system resource, user, class preparation,
		// student–parent relation, file storage, organization members and their history, terms,
		// organization, file info, school year and school. They share the base facade.local
		// package in their second argument.
		if (roleLocalFacade == null)
			roleLocalFacade = (IRoleLocalFacade) EjbUtil.getEjb(RoleFacadeImpl.class.getSimpleName(),
					IRoleLocalFacade.class.getName());
		if (systemResourceLocalFacade == null)
			systemResourceLocalFacade = (ISystemResourceLocalFacade) EjbUtil.getEjb(SystemResourceFacadeImpl.class.getSimpleName(),
					ISystemResourceLocalFacade.class.getName());
		if (userLocalFacade == null)
			userLocalFacade = (IUserLocalFacade) EjbUtil.getEjb(UserFacadeImpl.class.getSimpleName(),
					IUserLocalFacade.class.getName());
		if (classPreparationLocalFacade == null)
			classPreparationLocalFacade = (IClassPreparationLocalFacade) EjbUtil.getEjb(ClassPreparationFacadeImpl.class
					.getSimpleName(), IClassPreparationLocalFacade.class.getName());
		if (stuParentRelationLocalFacade == null)
			stuParentRelationLocalFacade = (IStuParentRelationLocalFacade) EjbUtil.getEjb(StuParentRelationFacadeImpl.class
					.getSimpleName(), IStuParentRelationLocalFacade.class.getName());
		if (fileStorageLocalFacade == null)
			fileStorageLocalFacade = (IFileStorageLocalFacade) EjbUtil.getEjb(FileStorageFacadeImpl.class.getSimpleName(),
					IFileStorageLocalFacade.class.getName());
		if (orgMemberLocalFacade == null)
			orgMemberLocalFacade = (IOrgMemberLocalFacade) EjbUtil.getEjb(OrgMemberFacadeImpl.class.getSimpleName(),
					IOrgMemberLocalFacade.class.getName());
		if (orgMemberHistoryLocalFacade == null)
			orgMemberHistoryLocalFacade = (IOrgMemberHistoryLocalFacade) EjbUtil.getEjb(
					OrgMemberHistoryFacadeImpl.class.getSimpleName(), IOrgMemberHistoryLocalFacade.class.getName());
		if (termYearLocalFacade == null)
			termYearLocalFacade = (ITermYearLocalFacade) EjbUtil.getEjb(TermYearFacadeImpl.class.getSimpleName(),
					ITermYearLocalFacade.class.getName());
		if (termLocalFacade == null)
			termLocalFacade = (ITermLocalFacade) EjbUtil.getEjb(TermFacadeImpl.class.getSimpleName(),
					ITermLocalFacade.class.getName());
		if (organizationLocalFacade == null)
			organizationLocalFacade = (IOrganizationLocalFacade) EjbUtil.getEjb(OrganizationFacadeImpl.class.getSimpleName(),
					IOrganizationLocalFacade.class.getName());
		if (fileInfoLocalFacade == null)
			fileInfoLocalFacade = (IFileInfoLocalFacade) EjbUtil.getEjb(FileInfoFacadeImpl.class.getSimpleName(),
					IFileInfoLocalFacade.class.getName());
		if (schoolYearLocalFacade == null)
			schoolYearLocalFacade = (ISchoolYearLocalFacade) EjbUtil.getEjb(SchoolYearFacadeImpl.class.getSimpleName(),
					ISchoolYearLocalFacade.class.getName());
		if (schoolLocalFacade == null)
			schoolLocalFacade = (ISchoolLocalFacade) EjbUtil.getEjb(SchoolFacadeImpl.class.getSimpleName(),
					ISchoolLocalFacade.class.getName());
		// The card scan details lookup sits apart from the other card facades, after the base
		// group. Its arguments still follow the same rule: simple name of the card impl class and
		// the card facade.local interface name.
		if (cardScanDetailsLocalFacade == null)
			cardScanDetailsLocalFacade = (ICardScanDetailsLocalFacade) EjbUtil.getEjb(
					CardScanDetailsFacadeImpl.class.getSimpleName(), ICardScanDetailsLocalFacade.class.getName());
		// The only lookup from the wallet package. Its arguments are "MoneyDetailsFacadeImpl" and
		// "cn.brararia.educationalconnector.wallet.facade.local.IMoneyDetailsLocalFacade".
		if (moneyDetailsLocalFacade == null)
			moneyDetailsLocalFacade = (IMoneyDetailsLocalFacade) EjbUtil.getEjb(MoneyDetailsFacadeImpl.class
					.getSimpleName(), IMoneyDetailsLocalFacade.class.getName());
		// Here and in the next few blocks, the argument expressions are split across lines only
		// for layout. Each still evaluates to one simple name and one fully qualified interface
		// name.
		if (roleMemberRelationLocalFacade == null)
			roleMemberRelationLocalFacade = (IRoleMemberRelationLocalFacade) EjbUtil.getEjb(
					RoleMemberRelationFacadeImpl.class.getSimpleName(), IRoleMemberRelationLocalFacade.class
					.getName());
		if (messageCategoryRoleLimitLocalFacade == null)
			messageCategoryRoleLimitLocalFacade = (IMessageCategoryRoleLimitLocalFacade) EjbUtil.getEjb(
					MessageCategoryRoleLimitFacadeImpl.class.getSimpleName(),
					IMessageCategoryRoleLimitLocalFacade.class.getName());

		if (messageCategoryUserLimitLocalFacade == null)
			messageCategoryUserLimitLocalFacade = (IMessageCategoryUserLimitLocalFacade) EjbUtil.getEjb(
					MessageCategoryUserLimitFacadeImpl.class.getSimpleName(),
					IMessageCategoryUserLimitLocalFacade.class.getName());
		if (resourceFunctionsLocalFacade == null)
			resourceFunctionsLocalFacade = (IResourceFunctionsLocalFacade) EjbUtil.getEjb(
					ResourceFunctionsFacadeImpl.class.getSimpleName(),
					IResourceFunctionsLocalFacade.class.getName());

		if (rolePrivilegesLocalFacade == null)
			rolePrivilegesLocalFacade = (IRolePrivilegesLocalFacade) EjbUtil.getEjb(
					RolePrivilegesFacadeImpl.class.getSimpleName(),
					IRolePrivilegesLocalFacade.class.getName());

		if (userPrivilegesLocalFacade == null)
			userPrivilegesLocalFacade = (IUserPrivilegesLocalFacade) EjbUtil.getEjb(
					UserPrivilegesFacadeImpl.class.getSimpleName(),
					IUserPrivilegesLocalFacade.class.getName());

		if (userRoleRelationLocalFacade == null)
			userRoleRelationLocalFacade = (IUserRoleRelationLocalFacade) EjbUtil.getEjb(
					UserRoleRelationFacadeImpl.class.getSimpleName(),
					IUserRoleRelationLocalFacade.class.getName());
		// Second dealLocalFacade block. When it is reached, the field holds whatever the first
		// deal lookup returned. If that was non-null, this block is skipped. If it was null,
		// getEjb is called again with the same two arguments and its result replaces the null.
		if (dealLocalFacade == null)
			dealLocalFacade = (IDealLocalFacade) EjbUtil.getEjb(DealFacadeImpl.class.getSimpleName(),
					IDealLocalFacade.class.getName());

		if (volumeStatisticsLocalFacade == null)
			volumeStatisticsLocalFacade = (IVolumeStatisticsLocalFacade) EjbUtil.getEjb(VolumeStatisticsFacadeImpl.class.getSimpleName(),
					IVolumeStatisticsLocalFacade.class.getName());

		// Start of the shop-module lookups. For this pair the second argument is
		// "cn.brararia.educationalconnector.shop.facade.local.ICreditRecordLocalFacade", paired
		// with the simple name "CreditRecordFacadeImpl".
		if (creditRecordLocalFacade == null)
			creditRecordLocalFacade = (ICreditRecordLocalFacade) EjbUtil.getEjb(CreditRecordFacadeImpl.class.getSimpleName(),
					ICreditRecordLocalFacade.class.getName());
		if (goodsLocalFacade == null)
			goodsLocalFacade = (IGoodsLocalFacade) EjbUtil.getEjb(GoodsFacadeImpl.class.getSimpleName(),
					IGoodsLocalFacade.class.getName());
		if (goodsAttachmentLocalFacade == null)
			goodsAttachmentLocalFacade = (IGoodsAttachmentLocalFacade) EjbUtil.getEjb(GoodsAttachmentFacadeImpl.class.getSimpleName(),
					IGoodsAttachmentLocalFacade.class.getName());
		if (goodsCategoryLocalFacade == null)
			goodsCategoryLocalFacade = (IGoodsCategoryLocalFacade) EjbUtil.getEjb(GoodsCategoryFacadeImpl.class.getSimpleName(),
					IGoodsCategoryLocalFacade.class.getName());
		if (goodsCommentLocalFacade == null)
			goodsCommentLocalFacade = (IGoodsCommentLocalFacade) EjbUtil.getEjb(GoodsCommentFacadeImpl.class.getSimpleName(),
					IGoodsCommentLocalFacade.class.getName());
		// Last lookup in the block. Only when this finishes without an exception is class
		// initialization complete and the getters below usable. Concurrent first callers wait on
		// the JVM's class initialization lock, so none of them sees the fields half filled.
		if (shopLocalFacade == null)
			shopLocalFacade = (IShopLocalFacade) EjbUtil.getEjb(ShopFacadeImpl.class.getSimpleName(),
					IShopLocalFacade.class.getName());
	}

	/**
	 * Returns the reference stored at class initialization. If EjbInvoke has not been used yet,
	 * this call triggers the whole static block. The first caller of any getter therefore waits
	 * for every lookup in the block, not just this one.
	 */
	public static ICreditRecordLocalFacade getCreditRecordFacade() {
		return creditRecordLocalFacade;
	}

	public static IGoodsLocalFacade getGoodsFacade() {
		return goodsLocalFacade;
	}

	public static IGoodsAttachmentLocalFacade getGoodsAttachmentFacade() {
		return goodsAttachmentLocalFacade;
	}

	public static IGoodsCategoryLocalFacade getGoodsCategoryFacade() {
		return goodsCategoryLocalFacade;
	}

	public static IGoodsCommentLocalFacade getGoodsCommentFacade() {
		return goodsCommentLocalFacade;
	}

	public static IShopLocalFacade getShopFacade() {
		return shopLocalFacade;
	}

	/**
	 * No null check and no retry. A null result from the lookup reaches the caller unchanged, and
	 * the NullPointerException only appears when the caller first invokes a method on it.
	 */
	public static IMessagePushUserIdRelationLocalFacade getMessagePushUserIdRelationFacade() {
		return messagePushUserIdRelationLocalFacade;
	}
	
	public static IUserPrivilegesLocalFacade getUserPrivilegesFacade() {
		return userPrivilegesLocalFacade;
	}
	public static IRolePrivilegesLocalFacade getRolePrivilegesFacade() {
		return rolePrivilegesLocalFacade;
	}
	
	public static IResourceFunctionsLocalFacade getResourceFunctionsFacade() {
		return resourceFunctionsLocalFacade;
	}

	public static IMessageCategoryRoleLimitLocalFacade getMessageCategoryRoleLimitFacade() {
		return messageCategoryRoleLimitLocalFacade;
	}

	public static IMessageCategoryUserLimitLocalFacade getMessageCategoryUserLimitFacade() {
		return messageCategoryUserLimitLocalFacade;
	}
	
	/**
	 * Returns the object obtained with the two names described in the static block's comment. The
	 * value cannot change after initialization because nothing in this class assigns the field
	 * again.
	 */
	public static ICodeTableLocalFacade getCodeTableFacade() {
		return codeTableLocalFacade;
	}

	public static ICardSupplierLocalFacade getCardSupplierFacade() {
		return cardSupplierLocalFacade;
	}

	public static IReissueCardLocalFacade getReissueCardFacade() {
		return reissueCardLocalFacade;
	}

	public static ICardMachineLocalFacade getCardMachineFacade() {
		return cardMachineLocalFacade;
	}

	public static ICardScanDetailsLocalFacade getCardScanDetailsFacade() {
		return cardScanDetailsLocalFacade;
	}

	public static ICardMappingLocalFacade getCardMappingFacade() {
		return cardMappingLocalFacade;
	}

	/**
	 * Each class loader that loads EjbInvoke runs its own static block and holds its own set of
	 * lookups. Callers in the same loader share this single reference.
	 */
	public static IRoleLocalFacade getRoleFacade() {
		return roleLocalFacade;
	}

	public static ISystemResourceLocalFacade getSystemResourceFacade() {
		return systemResourceLocalFacade;
	}

	/**
	 * Returns the same reference to every caller for the life of the class. Whether a caller may
	 * keep it or must fetch it again depends only on what getEjb returned, which this class does
	 * not check.
	 */
	public static IUserLocalFacade getUserFacade() {
		return userLocalFacade;
	}

	public static IClassPreparationLocalFacade getClassPreparationFacade() {
		return classPreparationLocalFacade;
	}

	public static IStuParentRelationLocalFacade getStuParentRelationFacade() {
		return stuParentRelationLocalFacade;
	}

	public static IFileStorageLocalFacade getFileStorageFacade() {
		return fileStorageLocalFacade;
	}

	public static IOrgMemberLocalFacade getOrgMemberFacade() {
		return orgMemberLocalFacade;
	}

	public static IOrgMemberHistoryLocalFacade getOrgMemberHistoryFacade() {
		return orgMemberHistoryLocalFacade;
	}

	public static ITermYearLocalFacade getTermYearFacade() {
		return termYearLocalFacade;
	}

	public static ITermLocalFacade getTermFacade() {
		return termLocalFacade;
	}

	public static IOrganizationLocalFacade getOrganizationFacade() {
		return organizationLocalFacade;
	}
	
	/**
	 * Same pattern as the other getters: it reads the field and nothing else, so calling it
	 * repeatedly costs no further lookups.
	 */
	public static IFileInfoLocalFacade getFileInfoFacade(){
		return fileInfoLocalFacade;
	}
	
	public static ISchoolYearLocalFacade getSchoolYearFacade() {
		return schoolYearLocalFacade;
	}
	
	public static ISchoolLocalFacade getSchoolFacade(){
		return schoolLocalFacade;
	}
	
	/**
	 * The message getters appear in the same order as their lookups in the first message group.
	 * The role limit and user limit getters are placed earlier in the class.
	 */
	public static IMessageReceiverLocalFacade getMessageReceiverFacade(){
		return messageReceiverLocalFacade;
	}

	public static IMessageCategoryUserTypeLimitLocalFacade getMessageCategoryUserTypeLimitFacade() {
		return messageCategoryUserTypeLimitLocalFacade;
	}
	
	public static IMessageLikeLocalFacade getMessageLikeFacade(){
		return messageLikeLocalFacade;
	}
	
	public static IMessageReplyLocalFacade getMessageReplyFacade(){
		return messageReplyLocalFacade;
	}
	
	public static IMessageAttachLocalFacade getMessageAttachFacade(){
		return messageAttachLocalFacade;
	}
	
	public static IMessageCategoryLocalFacade getMessageCategoryFacade(){
		return messageCategoryLocalFacade;
	}
	
	public static IMessageInfoLocalFacade getMessageInfoFacade(){
		return messageInfoLocalFacade;
	}

	/**
	 * Returns the single wallet-module facade looked up in the static block.
	 */
	public static IMoneyDetailsLocalFacade getMoneyDetailsFacade(){
		return moneyDetailsLocalFacade;
	}

	public static IRoleMemberRelationLocalFacade getRoleMemberRelationFacade() {
		return roleMemberRelationLocalFacade;
	}

	public static IUserRoleRelationLocalFacade getUserRoleRelationFacade() {
		return userRoleRelationLocalFacade;
	}
	/**
	 * Returns whichever result the two dealLocalFacade lookups ended with. That is the first
	 * call's result if it was non-null, otherwise the second call's result, which may itself be
	 * null.
	 */
	public static IDealLocalFacade getDealFacade() {
		return dealLocalFacade;
	}

	/**
	 * Like every getter here, it returns the field directly. A null lookup result for volume
	 * statistics surfaces only when the caller uses the returned reference.
	 */
	public static IVolumeStatisticsLocalFacade getVolumeStatisticsFacade() {
		return volumeStatisticsLocalFacade;
	}

	
}
