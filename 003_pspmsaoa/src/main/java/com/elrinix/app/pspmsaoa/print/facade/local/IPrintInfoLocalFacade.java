/*
 * Local view of the print-info facade that adds nothing to IPrintInfoFacade.
 */
package com.elrinix.app.pspmsaoa.print.facade.local;

import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintInfoFacade;

public interface IPrintInfoLocalFacade extends IPrintInfoFacade {

}
