/*
 * Declares SysRegistry operations: value lookup by SysRegistryKeys, and listing and deletion by
 * SysRegistryType. It also covers initialization stages, remote port setup and the handshake
 * answer.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.entity.SysRegistry;

import java.util.List;

public interface ISysRegistryFacade extends IBaseFacade<SysRegistry>{
	String getSysRegistryValue(SysRegistryKeys sysRegistryKeys) throws Exception;
	/**
	 * The four init methods are separate no-argument calls; this interface does not enforce the
	 * order in which they run.
	 */
	void initToFirst();
	void initToSecond();
	void initToThird();
	void initComplete();

	List<SysRegistry> getSysRegistrysByType(SysRegistryType sysRegistryType) throws Exception;

	void delSysRegistrysByType(SysRegistryType sysRegistryType) throws Exception;

	void initRemotePort();

	void modifyRemotePort(String domain) throws Exception;

	void handshakeAgree()throws Exception;

	void handshakeDisagree()throws Exception;
}
