/*
 * Local view of the power facade, identical to the remote interface.
 */
package com.elrinix.app.pspmsaoa.repair.facade.local;

import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairPowerFacade;

public interface IRepairPowerLocalFacade extends IRepairPowerFacade {

}
