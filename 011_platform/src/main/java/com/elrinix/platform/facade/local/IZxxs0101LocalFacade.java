/*
 * Exposes IZxxs0101Facade's operations under a local interface, declaring no members.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxxs0101Facade;

public interface IZxxs0101LocalFacade extends IZxxs0101Facade{
	
}
