/*
 * Remote contract for PrintCount that offers only the inherited IBaseFacade operations.
 */
package com.elrinix.app.pspmsaoa.print.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;

public interface IPrintCountFacade extends IBaseFacade<PrintCount> {

}
