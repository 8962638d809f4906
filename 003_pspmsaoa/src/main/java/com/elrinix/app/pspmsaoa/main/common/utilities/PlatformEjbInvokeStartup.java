package com.elrinix.app.pspmsaoa.main.common.utilities;

import com.elrinix.platform.utilities.EjbInvoke;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;
import javax.ejb.Startup;

/**
 * Resolves the platform's facades (EjbInvoke) when this module starts, before anything can use
 * OAEjbInvoke. EjbInvoke looks its facades up once, with the app and module names EjbUtil holds at
 * that moment, and OAEjbInvoke switches those names to this module's for good. This module carries
 * its own copy of the utilities package, so the switch stays inside it; started after the platform
 * (META-INF/jboss-all.xml of the EAR), this copy of EjbInvoke finds the platform's beans.
 */
@Startup
@Singleton
public class PlatformEjbInvokeStartup {

	@PostConstruct
	void resolvePlatformFacades() {
		// Any static member initialises the class, which runs all its lookups.
		EjbInvoke.getCommonFacade();
	}
}
