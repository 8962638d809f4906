/*
 * Local business view of IScExamQuestionScoreFacade, adding no methods.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionScoreFacade;

public interface IScExamQuestionScoreLocalFacade extends IScExamQuestionScoreFacade {

}
