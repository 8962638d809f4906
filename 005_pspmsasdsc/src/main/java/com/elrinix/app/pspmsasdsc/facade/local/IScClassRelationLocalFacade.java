/*
 * Local view of IScClassRelationFacade; it declares no methods of its own.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScClassRelationFacade;

public interface IScClassRelationLocalFacade extends IScClassRelationFacade{
	

}
