/*
 * Exposes PrintPermission records to remote and local EJB clients. The usual add, update, delete
 * and get sit beside a list lookup by type and a bulk update that assigns roles to a type. Every
 * call forwards unchanged to the injected IPrintPermissionService, which owns all validation and
 * persistence.
 */
package com.elrinix.app.pspmsaoa.print.facade.impl;

import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;
import com.elrinix.app.pspmsaoa.print.facade.local.IPrintPermissionLocalFacade;
import com.elrinix.app.pspmsaoa.print.facade.remote.IPrintPermissionFacade;
import com.elrinix.app.pspmsaoa.print.service.IPrintPermissionService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrintPermissionFacade.class)
@Local(IPrintPermissionLocalFacade.class)
public class PrintPermissionFacadeImpl implements IPrintPermissionFacade, IPrintPermissionLocalFacade {
    @EJB
    private IPrintPermissionService printPermissionService;

    @Override
    public PrintPermission add(PrintPermission obj) throws Exception {
        return printPermissionService.add(obj);
    }

    @Override
    public PrintPermission update(PrintPermission obj) throws Exception {
        return printPermissionService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        printPermissionService.delete(objkey);
    }

    @Override
    public PrintPermission get(Object primaryKey) throws Exception {
        return printPermissionService.get(primaryKey);
    }

    @Override
    public List<PrintPermission> getPrintPermissionListByType(Integer type) {
        return printPermissionService.getPrintPermissionListByType(type);
    }

    @Override
    public void doUpdatePrintPermissionByType(String roleIds, String type) throws Exception {
        printPermissionService.doUpdatePrintPermissionByType(roleIds, type);
    }

}
