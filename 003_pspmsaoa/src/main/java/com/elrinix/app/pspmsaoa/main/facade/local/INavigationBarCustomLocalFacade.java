/*
 * Local view of the navigation bar facade; it declares no extra members.
 */
package com.elrinix.app.pspmsaoa.main.facade.local;

import com.elrinix.app.pspmsaoa.main.facade.remote.INavigationBarCustomFacade;

public interface INavigationBarCustomLocalFacade extends INavigationBarCustomFacade {
}
