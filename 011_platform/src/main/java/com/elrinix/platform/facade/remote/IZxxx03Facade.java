/*
 * Declares no members beyond generic CRUD for Zxxx03 entities.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxxx03;

public interface IZxxx03Facade extends IBaseFacade<Zxxx03>{
	
}
