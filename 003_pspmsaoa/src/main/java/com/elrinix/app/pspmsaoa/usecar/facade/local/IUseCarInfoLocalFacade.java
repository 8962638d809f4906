/*
 * Local business view of the car-use facade, identical to the remote one.
 */
package com.elrinix.app.pspmsaoa.usecar.facade.local;

import com.elrinix.app.pspmsaoa.usecar.facade.remote.IUseCarInfoFacade;

public interface IUseCarInfoLocalFacade extends IUseCarInfoFacade {
}
