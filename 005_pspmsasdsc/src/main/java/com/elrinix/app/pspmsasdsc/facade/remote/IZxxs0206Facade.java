/*
 * Adds a lookup by composite Zxxs0206Id whose implementation also initializes examSubject before
 * returning.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;

public interface IZxxs0206Facade extends IBaseFacade<Zxxs0206> {
	Zxxs0206 getLazyExamSubject(Zxxs0206Id id);
}
