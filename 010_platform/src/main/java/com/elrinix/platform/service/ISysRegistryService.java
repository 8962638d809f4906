package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.InitializationStatus;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.entity.SysRegistry;

import java.util.List;

/**
 * Values are read by the SysRegistryKeys enum and grouped by SysRegistryType. Every method here
 * declares Exception.
 */
public interface ISysRegistryService  extends IBaseService<SysRegistry>{

	/**
	 * 根据键值获取注册记录的值
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public String getSysRegistryValue(SysRegistryKeys key)throws Exception;

	/**
	 * 将初始化步骤推倒下一步
	 * 
	 * @throws Exception
	 */
	public void initToNextStep(InitializationStatus step)throws Exception;

	/**
	 * 修改组织机构编码信息
	 * @param newUnitCode
	 */
	void modifyUnitCode(String newUnitCode) throws Exception;
	
	/**
	 * 修改组织机构名称
	 * @param unitName
	 */
	void modifyUnitName(String unitName) throws Exception;

	/**
	 * 修改网站的域名
	 * @param unitDomain
	 * @throws Exception 
	 */
	void modifyUnitDomain(String unitDomain) throws Exception;

	/**
	 * 修改远程接口的端口
	 * @param remotePort
	 */
	void modifyRemotePort(String remotePort) throws Exception;

	/**
	 * 修改网站的平台名称
	 * @param platform
	 */
	void modifyPlatForm(String platform) throws Exception;
	
	/**
	 * Takes a whole SysRegistryType rather than a single key.
	 */
	public List<SysRegistry>  getSysRegistrysByType(SysRegistryType type)throws Exception;
	
	/**
	 * Takes a SysRegistryType rather than an id, unlike delete in IBaseService.
	 */
	void delSysRegistrysByType(SysRegistryType type)throws Exception;
	
	/**
	 * 初始化远程接口的端口
	 * @throws Exception
	 */
	void initRemotePort() throws Exception; 
	
	/**
	 * 握手成功
	 */
	void handshakeAgree()throws Exception;
	
	/**
	 * 投反对票
	 * @throws Exception
	 */
	void handshakeDisagree()throws Exception;
}
