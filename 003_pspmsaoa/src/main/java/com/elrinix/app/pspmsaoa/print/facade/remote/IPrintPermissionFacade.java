/*
 * Remote contract for PrintPermission that adds a lookup by Integer type and a bulk update that
 * takes role ids and type as strings.
 */
package com.elrinix.app.pspmsaoa.print.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;

import java.util.List;

public interface IPrintPermissionFacade extends IBaseFacade<PrintPermission> {
    public List<PrintPermission> getPrintPermissionListByType(Integer type);

    public void doUpdatePrintPermissionByType(String roleIds, String type) throws Exception;
}
