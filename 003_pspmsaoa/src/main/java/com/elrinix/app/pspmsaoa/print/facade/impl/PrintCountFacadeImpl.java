/*
 * Exposes add, update, delete and get for PrintCount records to remote and local EJB clients. Each
 * call goes unchanged to the injected IPrintCountService. The bean keeps no state of its own, so
 * every result and exception comes straight from that service.
 */
package com.elrinix.app.pspmsaoa.print.facade.impl;

import com.elrinix.app.pspmsaoa.print.entity.PrintCount;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintCountLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintCountFacade;
import com.elrinix.app.pspmsaoa.print.service.IPrintCountService;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrintCountFacade.class)
@Local(IPrintCountLocalFacade.class)
public class PrintCountFacadeImpl implements IPrintCountFacade, IPrintCountLocalFacade {
    /**
     * This service is the only collaborator the bean has, and all four methods forward to it.
     */
    @EJB
    private IPrintCountService printCountService;

    @Override
    public PrintCount add(PrintCount obj) throws Exception {
        return printCountService.add(obj);
    }

    @Override
    public PrintCount update(PrintCount obj) throws Exception {
        return printCountService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        printCountService.delete(objkey);
    }

    @Override
    public PrintCount get(Object primaryKey) throws Exception {
        return printCountService.get(primaryKey);
    }
}
