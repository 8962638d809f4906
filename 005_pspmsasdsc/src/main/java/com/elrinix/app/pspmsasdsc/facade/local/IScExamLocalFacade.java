/*
 * Local view of IScExamFacade; it adds no further operations.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade;

public interface IScExamLocalFacade extends IScExamFacade {



}
