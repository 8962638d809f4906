/*
 * Exposes IZxjz0101Facade's operations under a local interface, declaring no members.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxjz0101Facade;

public interface IZxjz0101LocalFacade extends IZxjz0101Facade{
	
}
