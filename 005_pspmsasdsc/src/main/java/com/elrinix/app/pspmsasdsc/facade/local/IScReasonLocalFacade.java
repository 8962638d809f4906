/*
 * Local view of IScReasonFacade; ScReasonFacadeImpl implements both views.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScReasonFacade;

public interface IScReasonLocalFacade extends IScReasonFacade {

}
