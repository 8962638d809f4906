/*
 * Exposes ICodeTableFacade's operations under a local interface, declaring no members.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ICodeTableFacade;

public interface ICodeTableLocalFacade extends ICodeTableFacade{
	
}
