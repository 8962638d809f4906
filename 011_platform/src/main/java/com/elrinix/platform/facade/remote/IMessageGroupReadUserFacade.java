/*
 * Declares no members beyond generic CRUD for IMessageGroupReadUser entities.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.IMessageGroupReadUser;

public interface IMessageGroupReadUserFacade extends IBaseFacade<IMessageGroupReadUser>{
}
