/*
 * Local view of IScExamSubjectFacade, with no added methods.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScExamSubjectFacade;

public interface IScExamSubjectLocalFacade extends IScExamSubjectFacade {

}
