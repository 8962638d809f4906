/*
 * Remote contract for PrintUse that adds a single list of all uses to IBaseFacade.
 */
package com.elrinix.app.pspmsaoa.print.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;

import java.util.List;

public interface IPrintUseFacade extends IBaseFacade<PrintUse> {
    public List<PrintUse> getAllPrintUse();
}
