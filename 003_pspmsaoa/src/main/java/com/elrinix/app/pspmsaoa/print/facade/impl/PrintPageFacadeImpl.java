/*
 * Exposes PrintPage records to remote and local EJB clients. The usual add, update, delete and get
 * sit beside two list queries, one for all pages and one filtered by type. Each method forwards to
 * the injected IPrintPageService, and the bean keeps no state between calls.
 */
package com.elrinix.app.pspmsaoa.print.facade.impl;

import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintPageLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintPageFacade;
import com.elrinix.app.pspmsaoa.print.service.IPrintPageService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrintPageFacade.class)
@Local(IPrintPageLocalFacade.class)
public class PrintPageFacadeImpl implements IPrintPageFacade, IPrintPageLocalFacade {
    @EJB
    private IPrintPageService printPageService;

    @Override
    public PrintPage add(PrintPage obj) throws Exception {
        return printPageService.add(obj);
    }

    @Override
    public PrintPage update(PrintPage obj) throws Exception {
        return printPageService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        printPageService.delete(objkey);
    }

    @Override
    public PrintPage get(Object primaryKey) throws Exception {
        return printPageService.get(primaryKey);
    }

    @Override
    public List<PrintPage> getAllPrintPage() {
        return printPageService.getAllPrintPage();
    }

    @Override
    public List<PrintPage> getPrintPageByType(Integer type) {
        return printPageService.getPrintPageByType(type);
    }

}
