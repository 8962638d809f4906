/*
 * Adds no methods; it exposes the IDiskFileFacade file operations under a separate local type.
 */
package com.elrinix.app.pspmsaoa.disk.facade.local;

import com.elrinix.app.pspmsaoa.disk.facade.remote.IDiskFileFacade;

public interface IDiskFileLocalFacade extends IDiskFileFacade {

}
