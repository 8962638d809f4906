/*
 * Local view of IScStatisticsFacade, which ScStatisticsFacadeImpl also implements.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IScStatisticsFacade;

public interface IScStatisticsLocalFacade extends IScStatisticsFacade{

}
