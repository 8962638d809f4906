/*
 * Local view of the print-count facade that adds nothing to IPrintCountFacade.
 */
package com.elrinix.app.pspmsaoa.print.facade.local;

import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintCountFacade;

public interface IPrintCountLocalFacade extends IPrintCountFacade {

}
