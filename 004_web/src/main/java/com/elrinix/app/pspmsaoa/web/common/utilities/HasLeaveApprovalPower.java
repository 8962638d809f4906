/*
 * Static helper that delegates the approval check for one leave id to the leave-info facade.
 */
package com.elrinix.app.pspmsaoa.web.common.utilities;

import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;

public class HasLeaveApprovalPower
{  
	public static boolean hasPower(Long leaveId) throws Exception
    {
        return OAEjbInvoke.getLeaveInfoFacade().hasApprovalPower(leaveId) ;
    } 
}
