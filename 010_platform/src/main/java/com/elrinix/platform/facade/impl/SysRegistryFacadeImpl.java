/*
 * Serves system-registry reads and writes to local and remote EJB clients by forwarding to the
 * injected ISysRegistryService. The four init methods call initToNextStep with a fixed
 * InitializationStatus (FIRST, SECOND, THIRD and OVER) and, like initRemotePort, catch any
 * Exception and only log it, so their callers get no sign of failure. The other methods declare
 * throws Exception and let service failures propagate. Unit code, name, domain, platform type and
 * remote port are each changed through their own service call, and handshake agreement or refusal
 * is passed straight on.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.common.enums.InitializationStatus;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.facade.local.ISysRegistryLocalFacade;
import com.elrinix.platform.facade.remote.ISysRegistryFacade;
import com.elrinix.platform.service.ISysRegistryService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless
@Remote({ ISysRegistryFacade.class })
@Local({ ISysRegistryLocalFacade.class })
public class SysRegistryFacadeImpl implements ISysRegistryFacade, ISysRegistryLocalFacade {

	// Shared by all instances of the bean; used only by the methods that swallow exceptions,
	// logging the message together with the stack trace.
	private static Logger logger = LogManager.getLogger(SysRegistryFacadeImpl.class);

	@EJB
	private ISysRegistryService sysRegistryService;

	@Override
	public SysRegistry add(SysRegistry obj) throws Exception {
		return sysRegistryService.add(obj);
	}

	@Override
	public SysRegistry update(SysRegistry obj) throws Exception {
		return sysRegistryService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		sysRegistryService.delete(objkey);
	}

	@Override
	public SysRegistry get(Object primaryKey) throws Exception {
		return sysRegistryService.get(primaryKey);
	}

	@Override
	public String getSysRegistryValue(SysRegistryKeys keys) throws Exception {
		return sysRegistryService.getSysRegistryValue(keys);
	}

	@Override
	public void initToFirst() {
		try {
			// The step is fixed here; a caller cannot choose which status is applied, only which
			// of the four methods to invoke.
			this.sysRegistryService.initToNextStep(InitializationStatus.FIRST);
		} catch (Exception e) {
			// The exception is not rethrown, so a failed step leaves the caller unaware; check the
			// log when a step seems not to take effect.
			logger.error(e.getMessage(), e);
		}

	}

	@Override
	public void initToSecond() {
		try {
			this.sysRegistryService.initToNextStep(InitializationStatus.SECOND);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void initToThird() {
		try {
			this.sysRegistryService.initToNextStep(InitializationStatus.THIRD);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void initComplete() {
		try {
			this.sysRegistryService.initToNextStep(InitializationStatus.OVER);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void modifyUnitCode(String unitCode) throws Exception {
		this.sysRegistryService.modifyUnitCode(unitCode);
	}

	@Override
	public void modifyUnitName(String unitName) throws Exception {
		this.sysRegistryService.modifyUnitName(unitName);
	}

	@Override
	public void modifyUnitDomain(String domain) throws Exception {
		this.sysRegistryService.modifyUnitDomain(domain);
	}

	@Override
	public List<SysRegistry> getSysRegistrysByType(SysRegistryType type) throws Exception {
		return sysRegistryService.getSysRegistrysByType(type);
	}

	@Override
	public void modifyPlatForm(String type) throws Exception {
		this.sysRegistryService.modifyPlatForm(type);
	}

	// Removes entries by type; unlike the init methods, failures here are passed on to the caller.
	@Override
	public void delSysRegistrysByType(SysRegistryType type) throws Exception {
		sysRegistryService.delSysRegistrysByType(type);

	}

	@Override
	public void initRemotePort() {
		try {
			this.sysRegistryService.initRemotePort();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void modifyRemotePort(String port) throws Exception {
		this.sysRegistryService.modifyRemotePort(port);
	}

	@Override
	public void handshakeAgree() throws Exception {
		this.sysRegistryService.handshakeAgree();
	}

	@Override
	public void handshakeDisagree() throws Exception {
		this.sysRegistryService.handshakeDisagree();
	}

}
