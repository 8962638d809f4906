/*
 * Local view that adds init to the remote classification operations, keeping init away from remote
 * clients.
 */
package com.elrinix.app.pspmsaoa.repair.facade.local;

import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairClassificationFacade;

public interface IRepairClassificationLocalFacade extends
		IRepairClassificationFacade {
	public void init() throws Exception;
}
