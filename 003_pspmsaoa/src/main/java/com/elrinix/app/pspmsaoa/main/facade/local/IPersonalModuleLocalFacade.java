/*
 * Local view of the personal module facade, adding no members of its own.
 */
package com.elrinix.app.pspmsaoa.main.facade.local;

import com.elrinix.app.pspmsaoa.main.facade.remote.IPersonalModuleFacade;

public interface IPersonalModuleLocalFacade extends IPersonalModuleFacade {
}
