package com.elrinix.app.pspmsaoa.buy.facade.local;

import com.elrinix.app.pspmsaoa.buy.facade.remote.IBuyInfoFacade;

/**
 * 功能：申购单 facade local
 */
public interface IBuyInfoLocalFacade extends IBuyInfoFacade {
}
