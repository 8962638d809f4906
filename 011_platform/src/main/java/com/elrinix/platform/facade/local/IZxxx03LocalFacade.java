/*
 * Exposes IZxxx03Facade's operations under a local interface, declaring no members.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxxx03Facade;

public interface IZxxx03LocalFacade extends IZxxx03Facade{
	
}
