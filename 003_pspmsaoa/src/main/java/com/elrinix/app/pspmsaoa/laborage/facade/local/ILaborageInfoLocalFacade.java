/*
 * Local-interface variant of the labour info facade, adding nothing of its own.
 */
package com.elrinix.app.pspmsaoa.laborage.facade.local;

import com.elrinix.app.pspmsaoa.laborage.facade.remote.ILaborageInfoFacade;

public interface ILaborageInfoLocalFacade extends ILaborageInfoFacade{

}
