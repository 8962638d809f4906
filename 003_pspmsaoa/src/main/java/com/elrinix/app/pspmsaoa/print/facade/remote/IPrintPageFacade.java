/*
 * Remote contract for PrintPage that adds two lists to IBaseFacade: all pages, and the pages of
 * one Integer type.
 */
package com.elrinix.app.pspmsaoa.print.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;

import java.util.List;

public interface IPrintPageFacade extends IBaseFacade<PrintPage> {
    public List<PrintPage> getAllPrintPage();

    public List<PrintPage> getPrintPageByType(Integer type);
}
