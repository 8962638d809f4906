/*
 * Local-side facade contract that inherits every IUnitHistoryFacade operation and adds none.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IUnitHistoryFacade;

public interface IUnitHistoryLocalFacade extends IUnitHistoryFacade {

}
