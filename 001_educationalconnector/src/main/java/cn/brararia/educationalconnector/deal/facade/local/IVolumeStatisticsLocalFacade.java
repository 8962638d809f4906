/*
 * Local-side variant of the volume statistics facade contract; it adds no methods.
 */
package cn.brararia.educationalconnector.deal.facade.local;

import cn.brararia.educationalconnector.deal.facade.remote.IVolumeStatisticsFacade;

public interface IVolumeStatisticsLocalFacade extends IVolumeStatisticsFacade {

}
