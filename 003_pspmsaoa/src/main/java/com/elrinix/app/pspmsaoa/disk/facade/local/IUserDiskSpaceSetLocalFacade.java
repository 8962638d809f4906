/*
 * Adds no methods; it exposes the IUserDiskSpaceSetFacade quota operations under a separate local
 * type.
 */
package com.elrinix.app.pspmsaoa.disk.facade.local;

import com.elrinix.app.pspmsaoa.disk.facade.remote.IUserDiskSpaceSetFacade;

public interface IUserDiskSpaceSetLocalFacade extends IUserDiskSpaceSetFacade {

}
