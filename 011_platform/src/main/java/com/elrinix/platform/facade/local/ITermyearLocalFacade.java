/*
 * Exposes ITermyearFacade's operations under a local interface, declaring no members.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ITermyearFacade;

public interface ITermyearLocalFacade  extends ITermyearFacade{
	
}
