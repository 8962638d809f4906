/*
 * Local business view of IScConfigureFacade with no extra methods.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScConfigureFacade;

public interface IScConfigureLocalFacade extends IScConfigureFacade {

}
