/*
 * Local view of the remote attendance record facade; adds no methods.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.local;

import com.elrinix.app.pspmsaoa.attendance.facade.remote.IAttendanceRecordFacade;

public interface IAttendanceRecordLocalFacade extends IAttendanceRecordFacade {

}
