/*
 * Local view of the select options facade; it declares no extra members.
 */
package com.elrinix.app.pspmsaoa.main.facade.local;

import com.elrinix.app.pspmsaoa.main.facade.remote.ISelectOptionsFacade;

public interface ISelectOptionsLocalFacade extends ISelectOptionsFacade {
}
