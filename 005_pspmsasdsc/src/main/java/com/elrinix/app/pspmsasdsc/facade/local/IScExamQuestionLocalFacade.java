/*
 * Local view of IScExamQuestionFacade; it declares nothing new.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScExamQuestionFacade;

public interface IScExamQuestionLocalFacade extends IScExamQuestionFacade {

}
