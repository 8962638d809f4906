/*
 * Exposes PrintUse records to remote and local EJB clients. It offers the usual add, update,
 * delete and get plus a list of all uses. Each method forwards directly to the injected
 * IPrintUseService and keeps no state of its own.
 */
package com.elrinix.app.pspmsaoa.print.facade.impl;

import com.elrinix.app.pspmsaoa.print.entity.PrintUse;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintUseLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintUseFacade;
import com.elrinix.app.pspmsaoa.print.service.IPrintUseService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrintUseFacade.class)
@Local(IPrintUseLocalFacade.class)
public class PrintUseFacadeImpl implements IPrintUseFacade, IPrintUseLocalFacade {
    @EJB
    private IPrintUseService printUseService;

    @Override
    public PrintUse add(PrintUse obj) throws Exception {
        return printUseService.add(obj);
    }

    @Override
    public PrintUse update(PrintUse obj) throws Exception {
        return printUseService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        printUseService.delete(objkey);
    }

    @Override
    public PrintUse get(Object primaryKey) throws Exception {
        return printUseService.get(primaryKey);
    }

    @Override
    public List<PrintUse> getAllPrintUse() {
        return printUseService.getAllPrintUse();
    }

}
