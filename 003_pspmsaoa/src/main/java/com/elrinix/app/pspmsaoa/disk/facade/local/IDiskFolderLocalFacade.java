/*
 * Adds no methods; it exposes the IDiskFolderFacade folder operations under a separate local type.
 */
package com.elrinix.app.pspmsaoa.disk.facade.local;

import com.elrinix.app.pspmsaoa.disk.facade.remote.IDiskFolderFacade;

public interface IDiskFolderLocalFacade extends IDiskFolderFacade {

}
