/*
 * Adds no methods, so local callers get exactly the classification facade's operations.
 */
package com.elrinix.app.pspmsaoa.message.facade.local;

import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageClassificationFacade;

public interface IMessageClassificationLocalFacade extends
		IMessageClassificationFacade {

}
