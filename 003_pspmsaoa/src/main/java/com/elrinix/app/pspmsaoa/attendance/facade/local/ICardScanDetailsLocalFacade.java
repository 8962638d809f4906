/*
 * Local view of the remote card scan details facade; adds no methods.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.local;

import com.elrinix.app.pspmsaoa.attendance.facade.remote.ICardScanDetailsFacade;

public interface ICardScanDetailsLocalFacade extends ICardScanDetailsFacade {
}
