/*
 * Local EJB view that inherits every schedule operation from the remote interface.
 */
package com.elrinix.app.pspmsaoa.schedule.facade.local;

import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleFacade;

public interface IScheduleLocalFacade extends IScheduleFacade{

}
