/*
 * Gives the ISmsTemplateFacade methods a local EJB view without adding any.
 */
package com.elrinix.app.pspmsaoa.sms.facade.local;

import com.elrinix.app.pspmsaoa.sms.facade.remote.ISmsTemplateFacade;

public interface ISmsTemplateLocalFacade extends ISmsTemplateFacade {

}
