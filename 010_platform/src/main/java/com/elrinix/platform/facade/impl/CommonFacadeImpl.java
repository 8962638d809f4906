/*
 * Exposes platform-wide settings and batch persistence through a stateless session bean reachable
 * remotely and locally. Registry getters read one SysRegistryKeys entry each through
 * ISysRegistryService; any exception is logged and turned into "", so callers never see a failure.
 * The parent-domain helpers chain onto getParentBodyDomain, stripping the scheme and then the port
 * with NetworkUtil. createDefaultAdministrator is the one method that rethrows, and it grants
 * permissions before it creates the user.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.common.enums.HandShakeAgreeType;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.facade.local.ICommonLocalFacade;
import com.elrinix.platform.facade.remote.ICommonFacade;
import com.elrinix.platform.service.IAppPermissionService;
import com.elrinix.platform.service.ICommonService;
import com.elrinix.platform.service.ISysRegistryService;
import com.elrinix.platform.service.IUserService;
import com.elrinix.platform.utilities.NetworkUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.HashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * <p>
 * Title: CommonFacadeImpl.java
 * </p>
 * <p>
 * Description: 公共服务接口实现类
 * </p>
 */
@Stateless
@Remote(ICommonFacade.class)
@Local(ICommonLocalFacade.class)
public class CommonFacadeImpl implements ICommonFacade, ICommonLocalFacade {

    /**
     * Shared by all instances; used only to record exceptions before the fallback values below are
     * returned.
     */
    private static Logger logger = LogManager.getLogger(CommonFacadeImpl.class);

    @EJB
    private ICommonService commonService;

    @EJB
    private ISysRegistryService sysRegistryService;
    
    @EJB
    private IUserService userService;
    
    @EJB
    private IAppPermissionService appPermissionService;

    @Override
    public HashMap<String, String> getCodeTableMap(String strCodeType) throws Exception {
        return commonService.getCodeTableMap(strCodeType);
    }

    @Override
    public String getLocalUnitName() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.UNIT_NAME);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }

    @Override
    public String getLocalUnitCode() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.UNIT_CODE);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }

    @Override
    public String getPlatformDomain() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.PLATFORM_DOMAIN);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }

    /**
     * The stored domain is lower-cased. A null registry value makes toLowerCase throw, and the
     * catch then returns "".
     */
    @Override
    public String getParentBodyDomain() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.HANDSHAKE_DOMAIN).toLowerCase();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }
    
    /**
     * Chains two strips: getParentBodyDomain lower-cases, getParentBodyDomainWithoutHttp removes
     * the scheme, and this removes the port.
     */
    @Override
    public String getParentBodyDomainWithoutHttpAndPort() {
        return NetworkUtil.getUrlWithoutHttpAndPort(this.getParentBodyDomainWithoutHttp());
    }

	@Override
	public String getParentBodyDomainWithoutHttp() {
		
		return NetworkUtil.getUrlWithoutHttp(this.getParentBodyDomain());
	}
	
    @Override
    public String getParentBodyRemotePort() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.HANDSHAKE_PORT);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }

    @Override
    public String getPlatformRemotePort() {
        try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.PLATFORM_REMOTE_PORT);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
    }

    @Override
    public boolean initComplete() {
        return commonService.initComplete();
    }

    @Override
    public String getInitStep() {
        return commonService.getInitStep();
    }

    /**
     * Administrator permissions for all applications are added before the user itself. Any failure
     * is logged and rethrown unchecked; an unchecked exception from an EJB method is a system
     * exception, so under the default container-managed transaction the work is rolled back.
     */
    @Override
    public void createDefaultAdministrator(Jctb0201 user) {
        try {
            // 初始化创建管理员账户并添加所有应用的管理员权限
        	appPermissionService.addPermissionToAdministratorForAllApps();
            userService.addDefaultUser(user);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void batchUpdate(List<?> objs) throws Exception {
        commonService.batchUpdate(objs);
    }

    /**
     * Returns the service's string instead of throwing, unlike batchUpdate above.
     */
    @Override
    public String batchUpdateCatchErrors(List<?> objs) {
    	return commonService.batchUpdateCatchErrors(objs);
    }

    @Override
    public void batchAdd(List<?> objs) throws Exception {
        commonService.batchAdd(objs);
    }

	/**
	 * Because a failed registry read yields "", an unreadable setting also counts as having no
	 * parent body.
	 */
	@Override
	public boolean hasParentBody() {
		return !StringUtils.isEmpty(this.getParentBodyDomain());
	}

	@Override
	public boolean agreeHandshake() {
		// Calling equals on the enum's code means a null stored value gives false instead of an
		// exception.
		return HandShakeAgreeType.YES.getCode().equals(this.getAgreeHandshakeType());
	}

	@Override
	public String getAgreeHandshakeType() {
		try {
            return sysRegistryService.getSysRegistryValue(SysRegistryKeys.HANDSHAKE_AGREE);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "";
        }
	}
}
