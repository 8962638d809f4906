/*
 * Volume statistics contract built on the base facade, adding a single query that returns a Long
 * total for the given VolumeSearchCriteria.
 */
package cn.brararia.educationalconnector.deal.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.deal.entity.VolumeStatistics;
import cn.brararia.educationalconnector.vo.VolumeSearchCriteria;

public interface IVolumeStatisticsFacade extends IBaseFacade<VolumeStatistics> {
	public Long getVolume(VolumeSearchCriteria vsc);
}
