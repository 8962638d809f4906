/*
 * A local view that adds no methods to the remote facade's contract.
 */
package com.elrinix.app.pspmsaoa.overtime.facade.local;

import com.elrinix.app.pspmsaoa.overtime.facade.remote.IOvertimeInfoFacade;

public interface IOvertimeInfoLocalFacade extends IOvertimeInfoFacade {

}
