/*
 * Local view of the meal facade; it adds nothing to the remote one.
 */
package com.elrinix.app.pspmsaoa.meal.facade.local;

import com.elrinix.app.pspmsaoa.meal.facade.remote.IMealInfoFacade;

public interface IMealInfoLocalFacade extends IMealInfoFacade {

}
