package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ISysRegistryFacade;

/**
 * 门户注册表服务接口
 */
public interface ISysRegistryLocalFacade  extends ISysRegistryFacade{
	/**
	 * 修改机构代码
	 * @param unitCode 新的机构代码
	 * @throws Exception
	 */
    void modifyUnitCode(String unitCode) throws Exception;
    
    /**
     * 修改单位名称
     * @param unitName 新的单位名称
     * @throws Exception
     */
    void modifyUnitName(String unitName) throws Exception;
    
    /**
     * 修改机构域名
     * @param unitDomain 新的机构域名
     * @throws Exception
     */
    void modifyUnitDomain(String unitDomain) throws Exception;
    
    /**
     * 修改平台名称
     * @param platform 新的平台名称
     * @throws Exception
     */
    void modifyPlatForm(String platform) throws Exception;
}
