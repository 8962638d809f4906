/*
 * Keeps one shared reference to each local EJB facade of the platform. Each reference is looked up
 * once through EjbUtil.getEjb in the static initializer and handed out by static getters. The
 * initializer runs when a getter is first called, and every lookup name uses the appName,
 * moduleName and distinctName EjbUtil holds at that moment. So EjbUtil.init must run before
 * EjbInvoke is first touched, or its new names are never used here. A lookup that fails leaves its
 * field null, and nothing in this class repeats it. Class initialization makes the stored fields
 * visible to every thread, so the getters need no locking.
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
import com.elrinix.platform.facade.impl.Jcxx0102FacadeImpl;
import com.elrinix.platform.facade.impl.LoginRecordFacadeImpl;
import com.elrinix.platform.facade.impl.MessagePushUserIdRelationFacadeImpl;
import com.elrinix.platform.facade.impl.OrganizationFacadeImpl;
import com.elrinix.platform.facade.impl.ParentsFacadeImpl;
import com.elrinix.platform.facade.impl.RoleFacadeImpl;
import com.elrinix.platform.facade.impl.SchoolYearFacadeImpl;
import com.elrinix.platform.facade.impl.SysRegistryFacadeImpl;
import com.elrinix.platform.facade.impl.TermFacadeImpl;
import com.elrinix.platform.facade.impl.TermyearFacadeImpl;
import com.elrinix.platform.facade.impl.ToolInfoFacadeImpl;
import com.elrinix.platform.facade.impl.UnitHistoryFacadeImpl;
import com.elrinix.platform.facade.impl.UserFacadeImpl;
import com.elrinix.platform.facade.impl.UserOrgRoleRelationFacadeImpl;
import com.elrinix.platform.facade.impl.Zxjx01FacadeImpl;
import com.elrinix.platform.facade.impl.Zxjx02FacadeImpl;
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
import com.elrinix.platform.facade.local.IJcxx0102LocalFacade;
import com.elrinix.platform.facade.local.ILoginRecordLocalFacade;
import com.elrinix.platform.facade.local.IMessageGroupLocalFacade;
import com.elrinix.platform.facade.local.IMessageGroupReadUserLocalFacade;
import com.elrinix.platform.facade.local.IMessageLocalFacade;
import com.elrinix.platform.facade.local.IMessagePushUserIdRelationLocalFacade;
import com.elrinix.platform.facade.local.IOrganizationLocalFacade;
import com.elrinix.platform.facade.local.IParentsLocalFacade;
import com.elrinix.platform.facade.local.IRoleLocalFacade;
import com.elrinix.platform.facade.local.ISchoolYearLocalFacade;
import com.elrinix.platform.facade.local.ISysRegistryLocalFacade;
import com.elrinix.platform.facade.local.ITermLocalFacade;
import com.elrinix.platform.facade.local.ITermyearLocalFacade;
import com.elrinix.platform.facade.local.IToolInfoLocalFacade;
import com.elrinix.platform.facade.local.IUnitHistoryLocalFacade;
import com.elrinix.platform.facade.local.IUserLocalFacade;
import com.elrinix.platform.facade.local.IUserOrgRoleRelationLocalFacade;
import com.elrinix.platform.facade.local.IZxjx01LocalFacade;
import com.elrinix.platform.facade.local.IZxjx02LocalFacade;
import com.elrinix.platform.facade.local.IZxjz0101LocalFacade;
import com.elrinix.platform.facade.local.IZxxs0101LocalFacade;
import com.elrinix.platform.facade.local.IZxxs0101ParentsRelationLocalFacade;
import com.elrinix.platform.facade.local.IZxxx03LocalFacade;

/**
 * 
 * 
 * Description: EJB服务调用类，在静态块中查找并保存各EJB服务对象。
 * 
 */
public class EjbInvoke {

    /**
     * Every field below is static and assigned only in the static initializer at the end of the
     * class. A null value means EjbUtil.getEjb caught a NamingException for that bean and returned
     * null.
     */
    private static ICommonLocalFacade commonFacade;

    private static IUserLocalFacade userFacade;

    private static IOrganizationLocalFacade organizationFacade;

    private static IApplicationLocalFacade applicationFacade;

    private static ILoginRecordLocalFacade loginRecordFacade;

    private static ISysRegistryLocalFacade sysRegistryFacade;

    private static ICodeTableLocalFacade codeTableFacade;

    private static IToolInfoLocalFacade toolInfoFacade;

    private static IFileInfoLocalFacade fileInfoFacade;

    private static IFileStorageInfoLocalFacade fileStorageInfoFacade;

    /**
     * Fields whose names are made of letters and digits follow the same rule as the others: the
     * getter returns exactly what the matching lookup stored.
     */
    private static IZxxx03LocalFacade zxxx03Facade;
    
    private static IZxjx01LocalFacade zxjx01Facade;
    
    private static IRoleLocalFacade roleFacade;
    
    private static ITermLocalFacade termFacade;
    
    private static ISchoolYearLocalFacade schoolYearFacade;

    private static ITermyearLocalFacade termyearFacade;
    
    private static IParentsLocalFacade parentsFacade;
    
    private static IAppPermissionLocalFacade appPermissionFacade;
    
    private static IZxxs0101LocalFacade zxxs0101Facade;
    
    /**
     * The implementation class behind this field is IMessageFacadeImpl, while its view interface
     * is IMessageLocalFacade. Both names feed the lookup string, so renaming either one changes
     * which JNDI name is resolved.
     */
    private static IMessageLocalFacade imessageFacade;
    
    private static IMessageGroupLocalFacade imessageGroupFacade;
    
    private static IMessageGroupReadUserLocalFacade imessageGroupReadUserFacade;
    
    private static IUserOrgRoleRelationLocalFacade userOrgRoleRelationFacade;
    
    private static IZxjz0101LocalFacade zxjz0101Facade;
    
    private static IZxxs0101ParentsRelationLocalFacade zxxs0101ParentsRelationFacade;
    
    private static IFriendContactLocalFacade friendContactFacade;
    
    /**
     * This field keeps Local in its name, but its getter is getJcxx0102Facade. When tracing
     * callers, search for the getter rather than the field name.
     */
    private static IJcxx0102LocalFacade jcxx0102LocalFacade;
    
    private static IUnitHistoryLocalFacade unitHistoryFacade;
    
    /**
     * Like jcxx0102LocalFacade, this field name differs from its getter name, getZxjx02Facade.
     */
    private static IZxjx02LocalFacade zxjx02LocalFacade;
    
    /**
     * Its getter is getMessagePushUserIdRelationFacade, without the Local part, and it is filled
     * by the last lookup in the static initializer.
     */
    private static IMessagePushUserIdRelationLocalFacade messagePushUserIdRelationLocalFacade;
    
    /**
     * Returns the instance stored during class initialization, or null if that lookup failed. A
     * caller that calls a method on a null result gets a NullPointerException.
     */
    public static IJcxx0102LocalFacade getJcxx0102Facade() {
        return jcxx0102LocalFacade;
    }

    /**
     * This field is filled by the first lookup in the static initializer.
     */
    public static IZxjx02LocalFacade getZxjx02Facade() {
        return zxjx02LocalFacade;
    }

    /**
     * Get friendContactFacade
     *
     * @return IFriendContactLocalFacade
     */
    public static IFriendContactLocalFacade getFriendContactFacade() {
        return friendContactFacade;
    }
    
    /**
     * Get commonFacade
     * 
     * @return ICommonLocalFacade
     */
    public static ICommonLocalFacade getCommonFacade() {
        // GroupUtil reads its domain and port fallbacks through this getter. If this lookup
        // failed, those GroupUtil methods log the resulting exception and return an empty string.
        return commonFacade;
    }

    /**
     * Get userFacade
     * 
     * @return IUserLocalFacade
     */
    public static IUserLocalFacade getUserFacade() {
        return userFacade;
    }

    /**
     * Get organizationFacade
     * 
     * @return IOrganizationLocalFacade
     */
    public static IOrganizationLocalFacade getOrganizationFacade() {
        return organizationFacade;
    }

    /**
     * Get applicationFacade
     * 
     * @return IApplicationLocalFacade
     */
    public static IApplicationLocalFacade getApplicationFacade() {
        return applicationFacade;
    }

    /**
     * Get loginRecordFacade
     * 
     * @return ILoginRecordLocalFacade
     */
    public static ILoginRecordLocalFacade getLoginRecordFacade() {
        return loginRecordFacade;
    }

    /**
     * Get sysRegistryFacade
     * 
     * @return ISysRegistryLocalFacade
     */
    public static ISysRegistryLocalFacade getSysRegistryFacade() {
        // GroupUtil asks the registry facade first and falls back to the common facade only when
        // the registry value is empty.
        return sysRegistryFacade;
    }

    /**
     * Get codeTableFacade
     * 
     * @return ICodeTableLocalFacade
     */
    public static ICodeTableLocalFacade getCodeTableFacade() {
        return codeTableFacade;
    }

    /**
     * Get toolInfoFacade
     * 
     * @return IToolInfoLocalFacade
     */
    public static IToolInfoLocalFacade getToolInfoFacade() {
        return toolInfoFacade;
    }


    /**
     * Get fileInfoFacade
     *
     * @return IFileInfoLocalFacade
     */
    public static IFileInfoLocalFacade getFileInfoFacade() {
        return fileInfoFacade;
    }

    /**
     * Get fileStorageInfoFacade
     *
     * @return IFileStorageInfoLocalFacade
     */
    public static IFileStorageInfoLocalFacade getFileStorageInfoFacade() {
        return fileStorageInfoFacade;
    }

    /**
     * Get zxjx01Facade
     *
     * @return IZxjx01LocalFacade
     */
    public static IZxjx01LocalFacade getZxjx01Facade() {
        return zxjx01Facade;
    }

    /**
     * 
     * Get roleFacade
     * 
     * @return IRoleLocalFacade
     */
    public static IRoleLocalFacade getRoleFacade() {
        return roleFacade;
    }

    /**
     * No copy or wrapper is made. Every call returns the same object obtained once during class
     * initialization.
     */
    public static ITermLocalFacade getTermFacade() {
        return termFacade;
    }

    /**
     * Has no null handling of its own, so a failed lookup is only noticed when the caller uses the
     * result.
     */
    public static ITermyearLocalFacade getTermyearFacade() {
        return termyearFacade;
    }

    /**
     * Same contract as the other getters: it returns the value the static initializer assigned and
     * never triggers a second lookup.
     */
    public static ISchoolYearLocalFacade getSchoolYearFacade() {
        return schoolYearFacade;
    }

    /**
     * Get parentsFacade
     *
     * @return IParentsLocalFacade
     */
    public static IParentsLocalFacade getParentsFacade() {
        return parentsFacade;
    }
    
    /**
     * Get zxxx03Facade
     *
     * @return IZxxx03LocalFacade
     */
    public static IZxxx03LocalFacade getZxxx03Facade() {
        return zxxx03Facade;
    }

    /**
     * Get appPermissionFacade
     *
     * @return appPermissionFacade
     */
    public static IAppPermissionLocalFacade getAppPermissionFacade() {
        return appPermissionFacade;
    }

    /**
     * Returns the facade resolved from Zxxs0101FacadeImpl and IZxxs0101LocalFacade.
     */
    public static IZxxs0101LocalFacade getZxxs0101Facade() {
        return zxxs0101Facade;
    }


    /**
     * Get imessageFacade
     *
     * @return imessageFacade
     */
    public static IMessageLocalFacade getImessageFacade() {
        return imessageFacade;
    }


    /**
     * Get imessageGroupFacade
     *
     * @return imessageGroupFacade
     */
    public static IMessageGroupLocalFacade getImessageGroupFacade() {
        return imessageGroupFacade;
    }
    
    /**
     * Get userOrgRoleRelationFacade
     *
     * @return userOrgRoleRelationFacade
     */
    public static IUserOrgRoleRelationLocalFacade getUserOrgRoleRelationFacade() {
        return userOrgRoleRelationFacade;
    }

    /**
     * Get zxjz0101Facade
     *
     * @return zxjz0101Facade
     */
    public static IZxjz0101LocalFacade getZxjz0101Facade() {
        return zxjz0101Facade;
    }
    
    /**
     * Get zxxs0101ParentsRelationFacade
     *
     * @return IZxxs0101ParentsRelationLocalFacade
     */
    public static IZxxs0101ParentsRelationLocalFacade getZxxs0101ParentsRelationFacade() {
        return zxxs0101ParentsRelationFacade;
    }

    /**
     * Returns the facade resolved under the bean name IMessageGroupReadUserFacadeImpl.
     */
    public static IMessageGroupReadUserLocalFacade getImessageGroupReadUserFacade() {
        return imessageGroupReadUserFacade;
    }


    /**
     * Get unitHistoryFacade
     *
     * @return unitHistoryFacade
     */
    public static IUnitHistoryLocalFacade getUnitHistoryFacade() {
        return unitHistoryFacade;
    }


    /**
     * Get messagePushUserIdRelationLocalFacade
     *
     * @return messagePushUserIdRelationLocalFacade
     */
    public static IMessagePushUserIdRelationLocalFacade getMessagePushUserIdRelationFacade() {
        return messagePushUserIdRelationLocalFacade;
    }

static {
        
        // Each block follows one pattern. The bean name is the implementation class's
        // getSimpleName and the view is the interface's fully qualified getName. With the default
        // names this block resolves
        // java:global/elrinix-platform/elrinix-platform-ejb/<distinctName>/Zxjx02FacadeImpl!com.elrinix.platform.facade.local.IZxjx02LocalFacade.
        if (zxjx02LocalFacade == null) {
            zxjx02LocalFacade = (IZxjx02LocalFacade) EjbUtil.getEjb(Zxjx02FacadeImpl.class.getSimpleName(),
                            IZxjx02LocalFacade.class.getName());
        }
        
        if (friendContactFacade == null) {
            friendContactFacade = (IFriendContactLocalFacade) EjbUtil.getEjb(
                    FriendContactFacadeImpl.class.getSimpleName(),
                    IFriendContactLocalFacade.class.getName());
        }

        // If the lookup returns an object that is not an ICommonLocalFacade, the cast throws
        // ClassCastException. That aborts the whole initializer with ExceptionInInitializerError,
        // and later uses of EjbInvoke then fail with NoClassDefFoundError.
        if (commonFacade == null) {
            commonFacade = (ICommonLocalFacade) EjbUtil.getEjb(
                    CommonFacadeImpl.class.getSimpleName(),
                    ICommonLocalFacade.class.getName());
        }

        // A NamingException is caught inside getEjb, so a missing bean does not stop the lookups
        // that follow. Only the affected field stays null.
        if (userFacade == null) {
            userFacade = (IUserLocalFacade) EjbUtil.getEjb(
                    UserFacadeImpl.class.getSimpleName(),
                    IUserLocalFacade.class.getName());
        }

        // No block reads another field, so the order of the blocks only decides which lookups have
        // already finished if one of them throws.
        if (organizationFacade == null) {
            organizationFacade = (IOrganizationLocalFacade) EjbUtil.getEjb(
                    OrganizationFacadeImpl.class.getSimpleName(),
                    IOrganizationLocalFacade.class.getName());
        }

        if (applicationFacade == null) {
            applicationFacade = (IApplicationLocalFacade) EjbUtil.getEjb(
                    ApplicationFacadeImpl.class.getSimpleName(),
                    IApplicationLocalFacade.class.getName());
        }

        if (loginRecordFacade == null) {
            loginRecordFacade = (ILoginRecordLocalFacade) EjbUtil.getEjb(
                    LoginRecordFacadeImpl.class.getSimpleName(),
                    ILoginRecordLocalFacade.class.getName());
        }

        // The registry facade is needed by GroupUtil.getRemoteUrl and getRemotePort before they
        // fall back to the common facade.
        if (sysRegistryFacade == null) {
            sysRegistryFacade = (ISysRegistryLocalFacade) EjbUtil.getEjb(
                    SysRegistryFacadeImpl.class.getSimpleName(),
                    ISysRegistryLocalFacade.class.getName());
        }

        if (codeTableFacade == null) {
            codeTableFacade = (ICodeTableLocalFacade) EjbUtil.getEjb(
                    CodeTableFacadeImpl.class.getSimpleName(),
                    ICodeTableLocalFacade.class.getName());
        }
        
        if (toolInfoFacade == null) {
            toolInfoFacade = (IToolInfoLocalFacade) EjbUtil.getEjb(
                    ToolInfoFacadeImpl.class.getSimpleName(),
                    IToolInfoLocalFacade.class.getName());
        }
        if (fileInfoFacade == null) {
            fileInfoFacade = (IFileInfoLocalFacade) EjbUtil.getEjb(
                    FileInfoFacadeImpl.class.getSimpleName(),
                    IFileInfoLocalFacade.class.getName());
        }
        if (fileStorageInfoFacade == null) {
            fileStorageInfoFacade = (IFileStorageInfoLocalFacade) EjbUtil.getEjb(
                    FileStorageInfoFacadeImpl.class.getSimpleName(),
                    IFileStorageInfoLocalFacade.class.getName());
        }

        if (zxjx01Facade == null) {
            zxjx01Facade = (IZxjx01LocalFacade) EjbUtil.getEjb(
                    Zxjx01FacadeImpl.class.getSimpleName(),
                    IZxjx01LocalFacade.class.getName());
        }

        if (roleFacade == null) {
            // The bean name is not a fixed string. It comes from RoleFacadeImpl's getSimpleName,
            // so renaming that class changes the JNDI name being looked up.
            roleFacade = (IRoleLocalFacade) EjbUtil.getEjb(RoleFacadeImpl.class.getSimpleName(),
                            IRoleLocalFacade.class.getName());
        }
        
        if( termFacade == null )
        {
        	// Resolves the name ending in
        	// TermFacadeImpl!com.elrinix.platform.facade.local.ITermLocalFacade, under the same
        	// app and module segments as every other block.
        	termFacade=(ITermLocalFacade)EjbUtil.getEjb(TermFacadeImpl.class.getSimpleName(),
        			ITermLocalFacade.class.getName());
        }
        
        if( schoolYearFacade == null )
        {
        	schoolYearFacade=(ISchoolYearLocalFacade)EjbUtil.getEjb(SchoolYearFacadeImpl.class.getSimpleName(),
        			ISchoolYearLocalFacade.class.getName());
        }
       
        if( termyearFacade == null )
        {
        	termyearFacade=(ITermyearLocalFacade)EjbUtil.getEjb(TermyearFacadeImpl.class.getSimpleName(),
        			ITermyearLocalFacade.class.getName());
        }

        if (parentsFacade == null) {
            parentsFacade = (IParentsLocalFacade) EjbUtil.getEjb(
                    ParentsFacadeImpl.class.getSimpleName(),
                    IParentsLocalFacade.class.getName());
        }

        if(zxxx03Facade == null){
            zxxx03Facade = (IZxxx03LocalFacade) EjbUtil.getEjb(
                    Zxxx03FacadeImpl.class.getSimpleName(),
                    IZxxx03LocalFacade.class.getName());
        }

        if(appPermissionFacade == null){
            appPermissionFacade = (IAppPermissionLocalFacade) EjbUtil.getEjb(
                    AppPermissionFacadeImpl.class.getSimpleName(),
                    IAppPermissionLocalFacade.class.getName());
        }
        
        
        if (zxxs0101Facade == null) {
            zxxs0101Facade = (IZxxs0101LocalFacade) EjbUtil.getEjb(
                    Zxxs0101FacadeImpl.class.getSimpleName(),
                    IZxxs0101LocalFacade.class.getName());
        }
     
        if (imessageFacade == null) {
            // The bean name here is IMessageFacadeImpl, even though the field holds an
            // IMessageLocalFacade.
            imessageFacade = (IMessageLocalFacade) EjbUtil.getEjb(
                            IMessageFacadeImpl.class.getSimpleName(),
                            IMessageLocalFacade.class.getName());
        }
        

        if (imessageGroupFacade == null) {
            imessageGroupFacade = (IMessageGroupLocalFacade) EjbUtil.getEjb(
                    IMessageGroupFacadeImpl.class.getSimpleName(),
                    IMessageGroupLocalFacade.class.getName());
        }

        if (imessageGroupReadUserFacade == null) {
            imessageGroupReadUserFacade = (IMessageGroupReadUserLocalFacade) EjbUtil.getEjb(
                    IMessageGroupReadUserFacadeImpl.class.getSimpleName(),
                    IMessageGroupReadUserLocalFacade.class.getName());
        }

        if (userOrgRoleRelationFacade == null) {
            userOrgRoleRelationFacade = (IUserOrgRoleRelationLocalFacade) EjbUtil.getEjb(
                            UserOrgRoleRelationFacadeImpl.class.getSimpleName(),
                            IUserOrgRoleRelationLocalFacade.class.getName());
        }
        
        if (zxjz0101Facade == null) {
            zxjz0101Facade = (IZxjz0101LocalFacade) EjbUtil.getEjb(
                    Zxjz0101FacadeImpl.class.getSimpleName(),
                    IZxjz0101LocalFacade.class.getName());
        }

        if (zxxs0101ParentsRelationFacade == null) {
            // Adding a facade takes three matching pieces: a field, a getter, and one block of
            // this shape. The block's cast and view name must both use the same interface.
            zxxs0101ParentsRelationFacade = (IZxxs0101ParentsRelationLocalFacade) EjbUtil.getEjb(
        		    Zxxs0101ParentsRelationFacadeImpl.class.getSimpleName(),
        			IZxxs0101ParentsRelationLocalFacade.class.getName());
        }
        
        if (jcxx0102LocalFacade == null) {
            jcxx0102LocalFacade = (IJcxx0102LocalFacade) EjbUtil.getEjb(
                    Jcxx0102FacadeImpl.class.getSimpleName(),
                    IJcxx0102LocalFacade.class.getName());
        }
        if (unitHistoryFacade == null) {
            unitHistoryFacade = (IUnitHistoryLocalFacade) EjbUtil.getEjb(
                    UnitHistoryFacadeImpl.class.getSimpleName(),
                    IUnitHistoryLocalFacade.class.getName());
        }
        if( messagePushUserIdRelationLocalFacade == null )
        {
        	// getEjb is synchronized on EjbUtil, so this lookup and all the earlier ones run one
        	// after another under that class lock.
        	messagePushUserIdRelationLocalFacade = ( IMessagePushUserIdRelationLocalFacade )
        			EjbUtil.getEjb( MessagePushUserIdRelationFacadeImpl.class.getSimpleName(),
        					IMessagePushUserIdRelationLocalFacade.class.getName() );
        }
    }
}
