/*
 * Holds one shared reference for each platform local facade. Each reference is looked up once
 * while the class is initialized and is then handed out by static getters, so callers such as
 * AppXmlUtil reach the application, common and permission facades without their own lookups. The
 * static initializer calls EjbUtil.getEjb with the simple name of the implementation class and the
 * fully qualified name of the local interface, then casts the result. The fields are written
 * nowhere else, so every getter returns what was found then, or null if the lookup returned null.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.facade.impl.AppPermissionFacadeImpl;
import com.elrinix.platform.facade.impl.ApplicationFacadeImpl;
import com.elrinix.platform.facade.impl.CodeTableFacadeImpl;
import com.elrinix.platform.facade.impl.CommonFacadeImpl;
import com.elrinix.platform.facade.impl.FileInfoFacadeImpl;
import com.elrinix.platform.facade.impl.FileStorageInfoFacadeImpl;
import com.elrinix.platform.facade.impl.FriendContactFacadeImpl;
import com.elrinix.platform.facade.impl.IMessageFacadeImpl;
import com.elrinix.platform.facade.impl.IMessageGroupFacadeImpl;
import com.elrinix.platform.facade.impl.IMessageGroupReadUserFacadeImpl;
import com.elrinix.platform.facade.impl.LoginRecordFacadeImpl;
import com.elrinix.platform.facade.impl.OrganizationFacadeImpl;
import com.elrinix.platform.facade.impl.ParentsFacadeImpl;
import com.elrinix.platform.facade.impl.RoleFacadeImpl;
import com.elrinix.platform.facade.impl.SchoolYearFacadeImpl;
import com.elrinix.platform.facade.impl.SysRegistryFacadeImpl;
import com.elrinix.platform.facade.impl.TermFacadeImpl;
import com.elrinix.platform.facade.impl.TermyearFacadeImpl;
import com.elrinix.platform.facade.impl.ToolInfoFacadeImpl;
import com.elrinix.platform.facade.impl.UserFacadeImpl;
import com.elrinix.platform.facade.impl.UserOrgRoleRelationFacadeImpl;
import com.elrinix.platform.facade.impl.Zxjx01FacadeImpl;
import com.elrinix.platform.facade.impl.Zxjz0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxs0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxs0101ParentsRelationFacadeImpl;
import com.elrinix.platform.facade.impl.Zxxx03FacadeImpl;
import com.elrinix.platform.facade.local.IAppPermissionLocalFacade;
import com.elrinix.platform.facade.local.IApplicationLocalFacade;
import com.elrinix.platform.facade.local.ICodeTableLocalFacade;
import com.elrinix.platform.facade.local.ICommonLocalFacade;
import com.elrinix.platform.facade.local.IFileInfoLocalFacade;
import com.elrinix.platform.facade.local.IFileStorageInfoLocalFacade;
import com.elrinix.platform.facade.local.IFriendContactLocalFacade;
import com.elrinix.platform.facade.local.ILoginRecordLocalFacade;
import com.elrinix.platform.facade.local.IMessageGroupLocalFacade;
import com.elrinix.platform.facade.local.IMessageGroupReadUserLocalFacade;
import com.elrinix.platform.facade.local.IMessageLocalFacade;
import com.elrinix.platform.facade.local.IOrganizationLocalFacade;
import com.elrinix.platform.facade.local.IParentsLocalFacade;
import com.elrinix.platform.facade.local.IRoleLocalFacade;
import com.elrinix.platform.facade.local.ISchoolYearLocalFacade;
import com.elrinix.platform.facade.local.ISysRegistryLocalFacade;
import com.elrinix.platform.facade.local.ITermLocalFacade;
import com.elrinix.platform.facade.local.ITermyearLocalFacade;
import com.elrinix.platform.facade.local.IToolInfoLocalFacade;
import com.elrinix.platform.facade.local.IUserLocalFacade;
import com.elrinix.platform.facade.local.IUserOrgRoleRelationLocalFacade;
import com.elrinix.platform.facade.local.IZxjx01LocalFacade;
import com.elrinix.platform.facade.local.IZxjz0101LocalFacade;
import com.elrinix.platform.facade.local.IZxxs0101LocalFacade;
import com.elrinix.platform.facade.local.IZxxs0101ParentsRelationLocalFacade;
import com.elrinix.platform.facade.local.IZxxx03LocalFacade;

public class EjbInvoke {

    /**
     * None of these fields has an initializer, so each holds its default null when the static
     * block runs. A field with an initializer declared after the block would run later and replace
     * the looked-up reference.
     */
    private static ICommonLocalFacade commonFacade;
    /**
     * Each field pairs with one getter of the same stem and one lookup in the static block; a
     * field left out of the block stays null and so does its getter.
     */
    private static IUserLocalFacade userFacade;
    private static IOrganizationLocalFacade organizationFacade;
    /**
     * AppXmlUtil reads stored applications through this reference, once for each imported record
     * that carries an id.
     */
    private static IApplicationLocalFacade applicationFacade;
    private static ILoginRecordLocalFacade loginRecordFacade;
    private static ISysRegistryLocalFacade sysRegistryFacade;
    private static ICodeTableLocalFacade codeTableFacade;
    private static IToolInfoLocalFacade toolInfoFacade;
    private static IFileInfoLocalFacade fileInfoFacade;
    private static IFileStorageInfoLocalFacade fileStorageInfoFacade;
    private static IZxxx03LocalFacade zxxx03Facade;
    private static IZxjx01LocalFacade zxjx01Facade;
    private static IRoleLocalFacade roleFacade;
    private static ITermLocalFacade termFacade;
    private static ISchoolYearLocalFacade schoolYearFacade;
    private static ITermyearLocalFacade termyearFacade;
    private static IParentsLocalFacade parentsFacade;
    /**
     * AppXmlUtil uses this reference to grant everyone-read permission on imported applications of
     * the two everyone-usable types.
     */
    private static IAppPermissionLocalFacade appPermissionFacade;
    private static IZxxs0101LocalFacade zxxs0101Facade;
    /**
     * The implementation class for this facade is named IMessageFacadeImpl, with a leading I, and
     * that simple name is the lookup key; the same holds for the two message-group facades below.
     */
    private static IMessageLocalFacade
           imessageFacade;
    private static IMessageGroupLocalFacade
           imessageGroupFacade;

    private static IMessageGroupReadUserLocalFacade
           imessageGroupReadUserFacade;
    private static IUserOrgRoleRelationLocalFacade userOrgRoleRelationFacade;
    private static IZxjz0101LocalFacade zxjz0101Facade;
    private static IZxxs0101ParentsRelationLocalFacade zxxs0101ParentsRelationFacade;
    /**
     * Declared last but looked up first in the static block; declaration order has no effect on
     * the order of the getEjb calls.
     */
    private static  IFriendContactLocalFacade
           friendContactFacade;

    /**
     * Placed before the static block, but no static method can return before the block has
     * finished, so this always reads the initialized value.
     */
    public static IFriendContactLocalFacade getFriendContactFacade() {
        return friendContactFacade;
    }
    static {
        // The block runs once, on first use of the class, and each null check is true then, so
        // every lookup runs exactly once. If any getEjb call throws, class initialization fails
        // with ExceptionInInitializerError and no facade becomes available. Here getEjb receives
        // "FriendContactFacadeImpl" and
        // "com.elrinix.platform.facade.local.IFriendContactLocalFacade".
        if (null == friendContactFacade)
            friendContactFacade = (IFriendContactLocalFacade) EjbUtil.getEjb(
                   FriendContactFacadeImpl.class.getSimpleName(), IFriendContactLocalFacade.class.getName());
        // For example getEjb("CommonFacadeImpl",
        // "com.elrinix.platform.facade.local.ICommonLocalFacade"); the cast that follows throws
        // ClassCastException during initialization if the returned object does not implement that
        // interface.
        if (null == commonFacade)
            commonFacade = (ICommonLocalFacade) EjbUtil.getEjb(CommonFacadeImpl.class.getSimpleName(),
                                                               ICommonLocalFacade.class.getName());
        if (null == userFacade)
            userFacade = (IUserLocalFacade) EjbUtil.getEjb(UserFacadeImpl.class.getSimpleName(),
                                                           IUserLocalFacade.class.getName());
        if (null == organizationFacade)
            organizationFacade = (IOrganizationLocalFacade) EjbUtil.getEjb(OrganizationFacadeImpl.class.getSimpleName(),
                                                                           IOrganizationLocalFacade.class.getName());
        // AppXmlUtil.doReadAppXml calls get on this facade and rethrows any exception, so the
        // import depends on this lookup for records that carry an id.
        if (null == applicationFacade)
            applicationFacade = (IApplicationLocalFacade) EjbUtil.getEjb(ApplicationFacadeImpl.class.getSimpleName(),
                                                                         IApplicationLocalFacade.class.getName());
        if (null == loginRecordFacade)
            loginRecordFacade = (ILoginRecordLocalFacade) EjbUtil.getEjb(LoginRecordFacadeImpl.class.getSimpleName(),
                                                                         ILoginRecordLocalFacade.class.getName());

        if (null == sysRegistryFacade)
            sysRegistryFacade = (ISysRegistryLocalFacade) EjbUtil.getEjb(SysRegistryFacadeImpl.class.getSimpleName(),
                                                                         ISysRegistryLocalFacade.class.getName());

        if (null == codeTableFacade)
            codeTableFacade = (ICodeTableLocalFacade) EjbUtil.getEjb(CodeTableFacadeImpl.class.getSimpleName(),
                                                                     ICodeTableLocalFacade.class.getName());
        if (null == toolInfoFacade)
            toolInfoFacade = (IToolInfoLocalFacade) EjbUtil.getEjb(ToolInfoFacadeImpl.class.getSimpleName(),
                                                                   IToolInfoLocalFacade.class.getName());
        if (null == fileInfoFacade)
            fileInfoFacade = (IFileInfoLocalFacade) EjbUtil.getEjb(FileInfoFacadeImpl.class.getSimpleName(),
                                                                   IFileInfoLocalFacade.class.getName());
        if (null == fileStorageInfoFacade)
            fileStorageInfoFacade = (IFileStorageInfoLocalFacade) EjbUtil.getEjb(FileStorageInfoFacadeImpl.class.getSimpleName(),
                                                                                 IFileStorageInfoLocalFacade.class.getName());
        if (null == zxjx01Facade)
            zxjx01Facade = (IZxjx01LocalFacade) EjbUtil.getEjb(Zxjx01FacadeImpl.class.getSimpleName(),
                                                               IZxjx01LocalFacade.class.getName());
        if (null == roleFacade)
            roleFacade = (IRoleLocalFacade) EjbUtil.getEjb(RoleFacadeImpl.class.getSimpleName(),
                                                           IRoleLocalFacade.class.getName());
        if (null == termFacade)
            termFacade = (ITermLocalFacade) EjbUtil.getEjb(TermFacadeImpl.class.getSimpleName(),
                                                           ITermLocalFacade.class.getName());
        if (null == schoolYearFacade)
            schoolYearFacade = (ISchoolYearLocalFacade) EjbUtil.getEjb(SchoolYearFacadeImpl.class.getSimpleName(),
                                                                       ISchoolYearLocalFacade.class.getName());
        if (null == termyearFacade)
            termyearFacade = (ITermyearLocalFacade) EjbUtil.getEjb(TermyearFacadeImpl.class.getSimpleName(),
                                                                   ITermyearLocalFacade.class.getName());
        if (null == parentsFacade)
            parentsFacade = (IParentsLocalFacade) EjbUtil.getEjb(ParentsFacadeImpl.class.getSimpleName(),
                                                                 IParentsLocalFacade.class.getName());
        // Declared before zxjx01Facade but looked up after it; only the order of statements in
        // this block decides the order of the getEjb calls.
        if (null == zxxx03Facade)
            zxxx03Facade = (IZxxx03LocalFacade) EjbUtil.getEjb(Zxxx03FacadeImpl.class.getSimpleName(),
                                                               IZxxx03LocalFacade.class.getName());
        // AppXmlUtil catches any exception from its call on this facade, so a failed grant there
        // only prints a stack trace.
        if (null == appPermissionFacade)
            appPermissionFacade = (IAppPermissionLocalFacade) EjbUtil.getEjb(AppPermissionFacadeImpl.class.getSimpleName(),
                                                                             IAppPermissionLocalFacade.class.getName());
        if (null == zxxs0101Facade)
            zxxs0101Facade = (IZxxs0101LocalFacade) EjbUtil.getEjb(Zxxs0101FacadeImpl.class.getSimpleName(),
                                                                   IZxxs0101LocalFacade.class.getName());

        // The key passed here is "IMessageFacadeImpl", the implementation's simple name, together
        // with the full name of IMessageLocalFacade.
        if (null == imessageFacade)
            imessageFacade = (IMessageLocalFacade) EjbUtil.getEjb(IMessageFacadeImpl.class.getSimpleName(),
                                                                  IMessageLocalFacade.class.getName());
        if (null == imessageGroupFacade)
            imessageGroupFacade = (IMessageGroupLocalFacade) EjbUtil.getEjb(IMessageGroupFacadeImpl.class.getSimpleName(),
                                                                            IMessageGroupLocalFacade.class.getName());
        if (null == imessageGroupReadUserFacade)
            imessageGroupReadUserFacade = (IMessageGroupReadUserLocalFacade) EjbUtil.getEjb(IMessageGroupReadUserFacadeImpl.class.getSimpleName(),
                                                                                            IMessageGroupReadUserLocalFacade.class.getName());

        if (null == userOrgRoleRelationFacade)
            userOrgRoleRelationFacade = (IUserOrgRoleRelationLocalFacade) EjbUtil.getEjb(UserOrgRoleRelationFacadeImpl.class.getSimpleName(),
                                                                                         IUserOrgRoleRelationLocalFacade.class.getName());
        if (null == zxjz0101Facade)
            zxjz0101Facade = (IZxjz0101LocalFacade) EjbUtil.getEjb(Zxjz0101FacadeImpl.class.getSimpleName(),
                                                                   IZxjz0101LocalFacade.class.getName());
        // This is the last lookup; once it returns, class initialization is complete and all
        // getters below return their final values.
        if (null == zxxs0101ParentsRelationFacade)
            zxxs0101ParentsRelationFacade = (IZxxs0101ParentsRelationLocalFacade) EjbUtil.getEjb(Zxxs0101ParentsRelationFacadeImpl.class.getSimpleName(),
                                                                                                 IZxxs0101ParentsRelationLocalFacade.class.getName());
    }

    /**
     * Like every getter here, this only reads its field and never retries the lookup, so a null
     * found at initialization stays null. AppXmlUtil calls it once per non-empty import to
     * batch-update the applications.
     */
    public static ICommonLocalFacade getCommonFacade() {
        return commonFacade;
    }

    public static IUserLocalFacade getUserFacade() {
        return userFacade;
    }

    public static IOrganizationLocalFacade getOrganizationFacade() {
        return organizationFacade;
    }

    /**
     * AppXmlUtil calls this for each imported application that has an id, to merge the stored
     * fields.
     */
    public static IApplicationLocalFacade getApplicationFacade() {
        return applicationFacade;
    }

    public static ILoginRecordLocalFacade getLoginRecordFacade() {
        return loginRecordFacade;
    }

    public static ISysRegistryLocalFacade getSysRegistryFacade() {
        return sysRegistryFacade;
    }

    public static ICodeTableLocalFacade getCodeTableFacade() {
        return codeTableFacade;
    }

    public static IToolInfoLocalFacade getToolInfoFacade() {
        return toolInfoFacade;
    }

    public static IFileInfoLocalFacade getFileInfoFacade() {
        return fileInfoFacade;
    }

    public static IFileStorageInfoLocalFacade getFileStorageInfoFacade() {
        return fileStorageInfoFacade;
    }

    public static IZxjx01LocalFacade getZxjx01Facade() {
        return zxjx01Facade;
    }

    public static IRoleLocalFacade getRoleFacade() {
        return roleFacade;
    }

    public static ITermLocalFacade getTermFacade() {
        return termFacade;
    }

    public static ITermyearLocalFacade getTermyearFacade() {
        return termyearFacade;
    }

    public static ISchoolYearLocalFacade getSchoolYearFacade() {
        return schoolYearFacade;
    }

    public static IParentsLocalFacade getParentsFacade() {
        return parentsFacade;
    }

    public static IZxxx03LocalFacade getZxxx03Facade() {
        return zxxx03Facade;
    }

    /**
     * AppXmlUtil calls this only for the two everyone-usable application types.
     */
    public static IAppPermissionLocalFacade getAppPermissionFacade() {
        return appPermissionFacade;
    }

    public static IZxxs0101LocalFacade getZxxs0101Facade() {
        return zxxs0101Facade;
    }

    public static IMessageLocalFacade getImessageFacade() {
        return imessageFacade;
    }

    public static IMessageGroupLocalFacade getImessageGroupFacade() {
        return imessageGroupFacade;
    }

    public static IMessageGroupReadUserLocalFacade getImessageGroupReadUserFacade() {
        return imessageGroupReadUserFacade;
    }

    public static IUserOrgRoleRelationLocalFacade getUserOrgRoleRelationFacade() {
        return userOrgRoleRelationFacade;
    }

    public static IZxjz0101LocalFacade getZxjz0101Facade() {
        return zxjz0101Facade;
    }

    /**
     * Every caller gets the same reference, the one set at initialization, since no getter creates
     * or copies a facade.
     */
    public static IZxxs0101ParentsRelationLocalFacade getZxxs0101ParentsRelationFacade() {
        return zxxs0101ParentsRelationFacade;
    }

}
