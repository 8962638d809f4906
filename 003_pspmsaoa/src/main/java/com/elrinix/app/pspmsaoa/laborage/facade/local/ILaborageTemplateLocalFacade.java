/*
 * Local-interface variant of the labour template facade, adding nothing of its own.
 */
package com.elrinix.app.pspmsaoa.laborage.facade.local;

import com.elrinix.app.pspmsaoa.laborage.facade.remote.ILaborageTemplateFacade;

public interface ILaborageTemplateLocalFacade extends ILaborageTemplateFacade{

}
