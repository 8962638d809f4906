/*
 * Gives the ISmsTemplateTypeFacade methods a local EJB view without adding any.
 */
package com.elrinix.app.pspmsaoa.sms.facade.local;

import com.elrinix.app.pspmsaoa.sms.facade.remote.ISmsTemplateTypeFacade;

public interface ISmsTemplateTypeLocalFacade extends ISmsTemplateTypeFacade {

}
