/*
 * Service contract for PrintCount entities that adds nothing beyond the generic IBaseService
 * operations.
 */
package com.elrinix.app.pspmsaoa.print.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;

public interface IPrintCountService extends IBaseService<PrintCount> {
}
